/*
 * Builds an AdsManager for the dependency graph from a Context and the rewarded, banner and
 * interstitial ad helpers, each taken from its own provider. The constructor only stores the four
 * providers, and they are read inside get(), so nothing is resolved until an AdsManager is
 * requested. The static provideAdsManager holds the actual call to AppModule, so it can also be
 * used without a factory instance. The two create overloads differ only in the provider type they
 * accept.
 */
package com.apps.sensibilidade20.di;

import android.content.Context;

import com.apps.sensibilidade20.core.ads.AdsManager;
import com.apps.sensibilidade20.core.ads.BannerAdHelper;
import com.apps.sensibilidade20.core.ads.InterstitialAdHelper;
import com.apps.sensibilidade20.core.ads.RewardedAdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideAdsManagerFactory implements Factory<AdsManager> {
  /**
   * The providers stay unresolved. Each get() call asks all four of them again, so whether the
   * helpers are shared depends on how those providers are scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RewardedAdHelper> rewardedAdHelperProvider;

  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  private final Provider<InterstitialAdHelper> interstitialAdHelperProvider;

  public AppModule_ProvideAdsManagerFactory(Provider<Context> contextProvider,
      Provider<RewardedAdHelper> rewardedAdHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<InterstitialAdHelper> interstitialAdHelperProvider) {
    this.contextProvider = contextProvider;
    this.rewardedAdHelperProvider = rewardedAdHelperProvider;
    this.bannerAdHelperProvider = bannerAdHelperProvider;
    this.interstitialAdHelperProvider = interstitialAdHelperProvider;
  }

  @Override
  public AdsManager get() {
    // Arguments are fetched in parameter order: context, rewarded, banner, interstitial. If a
    // provider throws, the providers after it are never asked.
    return provideAdsManager(contextProvider.get(), rewardedAdHelperProvider.get(), bannerAdHelperProvider.get(), interstitialAdHelperProvider.get());
  }

  public static AppModule_ProvideAdsManagerFactory create(Provider<Context> contextProvider,
      Provider<RewardedAdHelper> rewardedAdHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<InterstitialAdHelper> interstitialAdHelperProvider) {
    return new AppModule_ProvideAdsManagerFactory(contextProvider, rewardedAdHelperProvider, bannerAdHelperProvider, interstitialAdHelperProvider);
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the single
   * constructor, which takes dagger.internal.Provider, can be reused.
   */
  public static AppModule_ProvideAdsManagerFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RewardedAdHelper> rewardedAdHelperProvider,
      javax.inject.Provider<BannerAdHelper> bannerAdHelperProvider,
      javax.inject.Provider<InterstitialAdHelper> interstitialAdHelperProvider) {
    return new AppModule_ProvideAdsManagerFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(rewardedAdHelperProvider), Providers.asDaggerProvider(bannerAdHelperProvider), Providers.asDaggerProvider(interstitialAdHelperProvider));
  }

  public static AdsManager provideAdsManager(Context context, RewardedAdHelper rewardedAdHelper,
      BannerAdHelper bannerAdHelper, InterstitialAdHelper interstitialAdHelper) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // a null AdsManager is never returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdsManager(context, rewardedAdHelper, bannerAdHelper, interstitialAdHelper));
  }
}
