/*
 * Creates an InterstitialAdHelper from a Context by delegating to
 * AppModule.provideInterstitialAdHelper. The Context provider is held unresolved and read only
 * when get() runs. The static method carries the module call, so it can also be invoked with a
 * Context directly.
 */
package com.apps.sensibilidade20.di;

import android.content.Context;

import com.apps.sensibilidade20.core.ads.InterstitialAdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideInterstitialAdHelperFactory implements Factory<InterstitialAdHelper> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideInterstitialAdHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InterstitialAdHelper get() {
    // Each call resolves the Context again and asks the module for a helper.
    return provideInterstitialAdHelper(contextProvider.get());
  }

  public static AppModule_ProvideInterstitialAdHelperFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideInterstitialAdHelperFactory(contextProvider);
  }

  public static AppModule_ProvideInterstitialAdHelperFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider to fit the constructor.
    return new AppModule_ProvideInterstitialAdHelperFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static InterstitialAdHelper provideInterstitialAdHelper(Context context) {
    // A null from the module becomes a NullPointerException, so any helper returned here is
    // non-null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInterstitialAdHelper(context));
  }
}
