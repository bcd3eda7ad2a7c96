/*
 * Sets a ContentViewFragment's consent-manager field from a provider. injectMembers asks the
 * provider for one AdsConsentManager and passes it to the static injectAdsConsentManager, which
 * writes the field directly, so that field cannot be private. Both create overloads build the same
 * injector, and the javax.inject one wraps its provider first.
 */
package com.apps.sensibilidade20.presentation.ui.contentview;

import com.apps.sensibilidade20.core.ads.AdsConsentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentViewFragment_MembersInjector implements MembersInjector<ContentViewFragment> {
  private final Provider<AdsConsentManager> adsConsentManagerProvider;

  public ContentViewFragment_MembersInjector(Provider<AdsConsentManager> adsConsentManagerProvider) {
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  public static MembersInjector<ContentViewFragment> create(
      Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new ContentViewFragment_MembersInjector(adsConsentManagerProvider);
  }

  public static MembersInjector<ContentViewFragment> create(
      javax.inject.Provider<AdsConsentManager> adsConsentManagerProvider) {
    return new ContentViewFragment_MembersInjector(Providers.asDaggerProvider(adsConsentManagerProvider));
  }

  @Override
  public void injectMembers(ContentViewFragment instance) {
    // A new get() call is made on every injection, so whether fragments share one manager depends
    // on how the provider scopes it.
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  public static void injectAdsConsentManager(ContentViewFragment instance,
      AdsConsentManager adsConsentManager) {
    instance.adsConsentManager = adsConsentManager;
  }
}
