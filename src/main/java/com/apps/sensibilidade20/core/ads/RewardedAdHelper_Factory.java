/*
 * Dagger factory for RewardedAdHelper that keeps one Context provider and, on each get(), creates
 * a new helper from a freshly provided Context.
 */
package com.apps.sensibilidade20.core.ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RewardedAdHelper_Factory implements Factory<RewardedAdHelper> {
  private final Provider<Context> contextProvider;

  public RewardedAdHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RewardedAdHelper_Factory create(Provider<Context> contextProvider) {
    return new RewardedAdHelper_Factory(contextProvider);
  }

  public static RewardedAdHelper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new RewardedAdHelper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Static entry point for building a helper from a Context already in hand, without going through
   * any provider.
   */
  public static RewardedAdHelper newInstance(Context context) {
    return new RewardedAdHelper(context);
  }

  @Override
  public RewardedAdHelper get() {
    return newInstance(contextProvider.get());
  }
}
