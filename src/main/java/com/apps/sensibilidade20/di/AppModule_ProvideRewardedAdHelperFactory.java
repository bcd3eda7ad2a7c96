/*
 * Creates a RewardedAdHelper from a Context through AppModule.provideRewardedAdHelper. get() pulls
 * the Context from the stored provider and routes it through the static provideRewardedAdHelper,
 * which holds the module call and its null check.
 */
package com.apps.sensibilidade20.di;

import android.content.Context;

import com.apps.sensibilidade20.core.ads.RewardedAdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideRewardedAdHelperFactory implements Factory<RewardedAdHelper> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideRewardedAdHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardedAdHelper get() {
    // The provider is asked again on every call, not cached by this factory.
    return provideRewardedAdHelper(contextProvider.get());
  }

  public static AppModule_ProvideRewardedAdHelperFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideRewardedAdHelperFactory(contextProvider);
  }

  public static AppModule_ProvideRewardedAdHelperFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Overload for javax.inject providers. They are wrapped by Providers.asDaggerProvider before
    // reaching the constructor.
    return new AppModule_ProvideRewardedAdHelperFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static RewardedAdHelper provideRewardedAdHelper(Context context) {
    // If the module yields null, a NullPointerException is thrown rather than returning null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRewardedAdHelper(context));
  }
}
