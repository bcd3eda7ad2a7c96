/*
 * Fills the adsConsentManager field of a PlayersFragment after the fragment already exists, rather
 * than through its constructor. injectMembers draws one AdsConsentManager from the stored provider
 * on each call and delegates the write to the static injectAdsConsentManager.
 */
package com.apps.sensibilidade20.presentation.ui.player;

import com.apps.sensibilidade20.core.ads.AdsConsentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PlayersFragment_MembersInjector implements MembersInjector<PlayersFragment> {
  private final Provider<AdsConsentManager> adsConsentManagerProvider;

  public PlayersFragment_MembersInjector(Provider<AdsConsentManager> adsConsentManagerProvider) {
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  public static MembersInjector<PlayersFragment> create(
      Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new PlayersFragment_MembersInjector(adsConsentManagerProvider);
  }

  public static MembersInjector<PlayersFragment> create(
      javax.inject.Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new PlayersFragment_MembersInjector(Providers.asDaggerProvider(adsConsentManagerProvider));
  }

  @Override
  public void injectMembers(PlayersFragment instance) {
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  public static void injectAdsConsentManager(PlayersFragment instance,
      AdsConsentManager adsConsentManager) {
    // Writes the field directly, so it must stay visible from this package; injecting a second
    // time replaces the earlier value.
    instance.adsConsentManager = adsConsentManager;
  }
}
