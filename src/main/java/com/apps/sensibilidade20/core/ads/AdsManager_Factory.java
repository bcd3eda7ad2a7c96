/*
 * Dagger factory that assembles an AdsManager from a Context and its rewarded, banner and
 * interstitial ad helpers. Each dependency comes from its own provider. get() resolves all four
 * and hands them to newInstance, which calls the constructor, so every get() builds a new
 * AdsManager. Whether the Context and helpers are shared between managers depends on the providers
 * passed in, not on this class.
 */
package com.apps.sensibilidade20.core.ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdsManager_Factory implements Factory<AdsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RewardedAdHelper> rewardedAdHelperProvider;

  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  private final Provider<InterstitialAdHelper> interstitialAdHelperProvider;

  public AdsManager_Factory(Provider<Context> contextProvider,
      Provider<RewardedAdHelper> rewardedAdHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<InterstitialAdHelper> interstitialAdHelperProvider) {
    this.contextProvider = contextProvider;
    this.rewardedAdHelperProvider = rewardedAdHelperProvider;
    this.bannerAdHelperProvider = bannerAdHelperProvider;
    this.interstitialAdHelperProvider = interstitialAdHelperProvider;
  }

  public static AdsManager_Factory create(Provider<Context> contextProvider,
      Provider<RewardedAdHelper> rewardedAdHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<InterstitialAdHelper> interstitialAdHelperProvider) {
    return new AdsManager_Factory(contextProvider, rewardedAdHelperProvider, bannerAdHelperProvider, interstitialAdHelperProvider);
  }

  /**
   * Same as the other create, but each javax.inject provider is first wrapped by
   * Providers.asDaggerProvider.
   */
  public static AdsManager_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RewardedAdHelper> rewardedAdHelperProvider,
      javax.inject.Provider<BannerAdHelper> bannerAdHelperProvider,
      javax.inject.Provider<InterstitialAdHelper> interstitialAdHelperProvider) {
    return new AdsManager_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(rewardedAdHelperProvider), Providers.asDaggerProvider(bannerAdHelperProvider), Providers.asDaggerProvider(interstitialAdHelperProvider));
  }

  /**
   * Builds a manager from dependencies already resolved, without touching any provider; arguments
   * are passed straight through in constructor order.
   */
  public static AdsManager newInstance(Context context, RewardedAdHelper rewardedAdHelper,
      BannerAdHelper bannerAdHelper, InterstitialAdHelper interstitialAdHelper) {
    return new AdsManager(context, rewardedAdHelper, bannerAdHelper, interstitialAdHelper);
  }

  /**
   * Providers are queried in constructor-argument order: Context, rewarded, banner, then
   * interstitial helper.
   */
  @Override
  public AdsManager get() {
    return newInstance(contextProvider.get(), rewardedAdHelperProvider.get(), bannerAdHelperProvider.get(), interstitialAdHelperProvider.get());
  }
}
