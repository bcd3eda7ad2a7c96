/*
 * Dagger factory for BannerAdHelper: it holds only a Context provider, and each get() fetches a
 * Context from it and constructs a new helper through newInstance.
 */
package com.apps.sensibilidade20.core.ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BannerAdHelper_Factory implements Factory<BannerAdHelper> {
  private final Provider<Context> contextProvider;

  public BannerAdHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BannerAdHelper_Factory create(Provider<Context> contextProvider) {
    return new BannerAdHelper_Factory(contextProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so it can be stored in the same
   * field.
   */
  public static BannerAdHelper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new BannerAdHelper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static BannerAdHelper newInstance(Context context) {
    return new BannerAdHelper(context);
  }

  @Override
  public BannerAdHelper get() {
    return newInstance(contextProvider.get());
  }
}
