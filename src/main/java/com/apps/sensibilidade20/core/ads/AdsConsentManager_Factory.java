/*
 * Dagger factory that builds an AdsConsentManager from a Context provider; each get() asks the
 * provider for a Context and constructs a new manager, with nothing cached in this class.
 */
package com.apps.sensibilidade20.core.ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdsConsentManager_Factory implements Factory<AdsConsentManager> {
  private final Provider<Context> contextProvider;

  public AdsConsentManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AdsConsentManager_Factory create(Provider<Context> contextProvider) {
    return new AdsConsentManager_Factory(contextProvider);
  }

  /**
   * Adapts a javax.inject provider into Dagger's own Provider type, so both create overloads end
   * in the same constructor.
   */
  public static AdsConsentManager_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AdsConsentManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static AdsConsentManager newInstance(Context context) {
    return new AdsConsentManager(context);
  }

  @Override
  public AdsConsentManager get() {
    return newInstance(contextProvider.get());
  }
}
