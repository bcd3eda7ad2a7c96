/*
 * Fills the adsConsentManager field of an existing DetailsSensibilidadeFragment. The stored
 * provider is resolved in injectMembers, and the result is written by the static
 * injectAdsConsentManager, which callers holding a value can also use directly.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity;

import com.apps.sensibilidade20.core.ads.AdsConsentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DetailsSensibilidadeFragment_MembersInjector implements MembersInjector<DetailsSensibilidadeFragment> {
  private final Provider<AdsConsentManager> adsConsentManagerProvider;

  public DetailsSensibilidadeFragment_MembersInjector(
      Provider<AdsConsentManager> adsConsentManagerProvider) {
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  public static MembersInjector<DetailsSensibilidadeFragment> create(
      Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new DetailsSensibilidadeFragment_MembersInjector(adsConsentManagerProvider);
  }

  public static MembersInjector<DetailsSensibilidadeFragment> create(
      javax.inject.Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new DetailsSensibilidadeFragment_MembersInjector(Providers.asDaggerProvider(adsConsentManagerProvider));
  }

  @Override
  public void injectMembers(DetailsSensibilidadeFragment instance) {
    // Resolves the provider again for each fragment injected, rather than reusing an earlier
    // value.
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  public static void injectAdsConsentManager(DetailsSensibilidadeFragment instance,
      AdsConsentManager adsConsentManager) {
    // The direct field write needs the field to be accessible from this package. The value is
    // stored exactly as passed, and no null check is made.
    instance.adsConsentManager = adsConsentManager;
  }
}
