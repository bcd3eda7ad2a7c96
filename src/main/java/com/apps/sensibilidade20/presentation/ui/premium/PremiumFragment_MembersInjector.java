/*
 * Fills the AdsConsentManager field of a PremiumFragment that is created elsewhere, not by this
 * class. injectMembers fetches a manager from the stored provider and assigns it through
 * injectAdsConsentManager.
 */
package com.apps.sensibilidade20.presentation.ui.premium;

import com.apps.sensibilidade20.core.ads.AdsConsentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PremiumFragment_MembersInjector implements MembersInjector<PremiumFragment> {
  private final Provider<AdsConsentManager> adsConsentManagerProvider;

  public PremiumFragment_MembersInjector(Provider<AdsConsentManager> adsConsentManagerProvider) {
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  public static MembersInjector<PremiumFragment> create(
      Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new PremiumFragment_MembersInjector(adsConsentManagerProvider);
  }

  public static MembersInjector<PremiumFragment> create(
      javax.inject.Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new PremiumFragment_MembersInjector(Providers.asDaggerProvider(adsConsentManagerProvider));
  }

  @Override
  public void injectMembers(PremiumFragment instance) {
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  public static void injectAdsConsentManager(PremiumFragment instance,
      AdsConsentManager adsConsentManager) {
    // Writes the field directly, so adsConsentManager must be accessible from this package; any
    // value already in the field is replaced on each injection.
    instance.adsConsentManager = adsConsentManager;
  }
}
