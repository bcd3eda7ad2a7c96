/*
 * Sets the adsConsentManager field of a DetailsSensibilidadeDpiFragment that already exists,
 * taking the value from a stored provider. injectMembers resolves the provider and delegates to
 * the static injectAdsConsentManager, which does the assignment.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity;

import com.apps.sensibilidade20.core.ads.AdsConsentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DetailsSensibilidadeDpiFragment_MembersInjector implements MembersInjector<DetailsSensibilidadeDpiFragment> {
  private final Provider<AdsConsentManager> adsConsentManagerProvider;

  public DetailsSensibilidadeDpiFragment_MembersInjector(
      Provider<AdsConsentManager> adsConsentManagerProvider) {
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  public static MembersInjector<DetailsSensibilidadeDpiFragment> create(
      Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new DetailsSensibilidadeDpiFragment_MembersInjector(adsConsentManagerProvider);
  }

  public static MembersInjector<DetailsSensibilidadeDpiFragment> create(
      javax.inject.Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new DetailsSensibilidadeDpiFragment_MembersInjector(Providers.asDaggerProvider(adsConsentManagerProvider));
  }

  @Override
  public void injectMembers(DetailsSensibilidadeDpiFragment instance) {
    // The provider is resolved on every call, so each injected fragment gets whatever the provider
    // returns at that moment.
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  public static void injectAdsConsentManager(DetailsSensibilidadeDpiFragment instance,
      AdsConsentManager adsConsentManager) {
    // Assigns the field directly, so it must be visible within this package. A null instance fails
    // here with NullPointerException.
    instance.adsConsentManager = adsConsentManager;
  }
}
