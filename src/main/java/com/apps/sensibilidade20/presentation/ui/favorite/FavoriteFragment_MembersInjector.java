/*
 * Injects an AdsConsentManager into a FavoriteFragment that already exists. injectMembers takes
 * one instance from the stored provider, and the static injectAdsConsentManager assigns it to the
 * fragment's package-visible field. Either create overload yields an equivalent injector, the
 * javax.inject variant after wrapping its provider.
 */
package com.apps.sensibilidade20.presentation.ui.favorite;

import com.apps.sensibilidade20.core.ads.AdsConsentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<AdsConsentManager> adsConsentManagerProvider;

  public FavoriteFragment_MembersInjector(Provider<AdsConsentManager> adsConsentManagerProvider) {
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  public static MembersInjector<FavoriteFragment> create(
      Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new FavoriteFragment_MembersInjector(adsConsentManagerProvider);
  }

  public static MembersInjector<FavoriteFragment> create(
      javax.inject.Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new FavoriteFragment_MembersInjector(Providers.asDaggerProvider(adsConsentManagerProvider));
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  /**
   * Static, so the assignment can be made with a manager already in hand and no provider. It
   * overwrites any earlier value.
   */
  public static void injectAdsConsentManager(FavoriteFragment instance,
      AdsConsentManager adsConsentManager) {
    instance.adsConsentManager = adsConsentManager;
  }
}
