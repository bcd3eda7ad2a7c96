/*
 * Supplies an AdsConsentManager to a SensitivityListFragment after the fragment has been
 * constructed. injectMembers takes one value from the stored provider and passes it to the static
 * injectAdsConsentManager, which writes the fragment's field directly.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity;

import com.apps.sensibilidade20.core.ads.AdsConsentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SensitivityListFragment_MembersInjector implements MembersInjector<SensitivityListFragment> {
  private final Provider<AdsConsentManager> adsConsentManagerProvider;

  public SensitivityListFragment_MembersInjector(
      Provider<AdsConsentManager> adsConsentManagerProvider) {
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  public static MembersInjector<SensitivityListFragment> create(
      Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new SensitivityListFragment_MembersInjector(adsConsentManagerProvider);
  }

  public static MembersInjector<SensitivityListFragment> create(
      javax.inject.Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new SensitivityListFragment_MembersInjector(Providers.asDaggerProvider(adsConsentManagerProvider));
  }

  @Override
  public void injectMembers(SensitivityListFragment instance) {
    // The field is written only when this runs, so until then the fragment's adsConsentManager
    // keeps its earlier value.
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  public static void injectAdsConsentManager(SensitivityListFragment instance,
      AdsConsentManager adsConsentManager) {
    // This direct assignment needs the field to be visible from this package, so making it private
    // would break this line.
    instance.adsConsentManager = adsConsentManager;
  }
}
