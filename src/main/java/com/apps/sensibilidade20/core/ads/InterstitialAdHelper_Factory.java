/*
 * Dagger factory for InterstitialAdHelper; get() pulls a Context from the stored provider and
 * passes it to newInstance, so every call returns a newly constructed helper rather than a cached
 * one.
 */
package com.apps.sensibilidade20.core.ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InterstitialAdHelper_Factory implements Factory<InterstitialAdHelper> {
  private final Provider<Context> contextProvider;

  public InterstitialAdHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static InterstitialAdHelper_Factory create(Provider<Context> contextProvider) {
    return new InterstitialAdHelper_Factory(contextProvider);
  }

  /**
   * Overload for javax.inject providers, converted with Providers.asDaggerProvider before reaching
   * the constructor.
   */
  public static InterstitialAdHelper_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new InterstitialAdHelper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static InterstitialAdHelper newInstance(Context context) {
    return new InterstitialAdHelper(context);
  }

  @Override
  public InterstitialAdHelper get() {
    return newInstance(contextProvider.get());
  }
}
