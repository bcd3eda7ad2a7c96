/*
 * Sets the adsConsentManager field on a PublishPlayersFragment that already exists. The provider
 * is held until injectMembers runs. Each run fetches one AdsConsentManager and passes it to the
 * static injectAdsConsentManager, which performs the assignment.
 */
package com.apps.sensibilidade20.presentation.ui.player;

import com.apps.sensibilidade20.core.ads.AdsConsentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PublishPlayersFragment_MembersInjector implements MembersInjector<PublishPlayersFragment> {
  private final Provider<AdsConsentManager> adsConsentManagerProvider;

  public PublishPlayersFragment_MembersInjector(
      Provider<AdsConsentManager> adsConsentManagerProvider) {
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  public static MembersInjector<PublishPlayersFragment> create(
      Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new PublishPlayersFragment_MembersInjector(adsConsentManagerProvider);
  }

  public static MembersInjector<PublishPlayersFragment> create(
      javax.inject.Provider<AdsConsentManager> adsConsentManagerProvider) {
    // The javax.inject overload wraps the provider with Providers.asDaggerProvider, so the same
    // constructor serves both overloads.
    return new PublishPlayersFragment_MembersInjector(Providers.asDaggerProvider(adsConsentManagerProvider));
  }

  @Override
  public void injectMembers(PublishPlayersFragment instance) {
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  public static void injectAdsConsentManager(PublishPlayersFragment instance,
      AdsConsentManager adsConsentManager) {
    // Direct assignment requires the field to be visible from this package; a repeat injection
    // overwrites it.
    instance.adsConsentManager = adsConsentManager;
  }
}
