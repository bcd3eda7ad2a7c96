/*
 * Builds SubscriptionRepositoryImpl objects for dependency injection. Each get() call pulls a
 * Context from the stored provider and passes it to newInstance, so every call makes a new
 * repository rather than reusing one.
 */
package com.apps.sensibilidade20.data.repository.subscritions;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SubscriptionRepositoryImpl_Factory implements Factory<SubscriptionRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public SubscriptionRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SubscriptionRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new SubscriptionRepositoryImpl_Factory(contextProvider);
  }

  /**
   * This overload takes a javax.inject provider and adapts it with Providers.asDaggerProvider, so
   * both kinds of provider end up in the same field.
   */
  public static SubscriptionRepositoryImpl_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new SubscriptionRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static SubscriptionRepositoryImpl newInstance(Context context) {
    return new SubscriptionRepositoryImpl(context);
  }
}
