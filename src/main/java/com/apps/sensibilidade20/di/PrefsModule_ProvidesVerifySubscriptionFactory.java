/*
 * Produces a VerifySubscriptionUseCase. get() pulls Prefs from prefsProvider and passes it to
 * PrefsModule.INSTANCE.providesVerifySubscription. No result is kept, so each get() asks the
 * provider and the module again, and whether instances repeat depends on them.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.local.Prefs;
import com.apps.sensibilidade20.domain.usecase.subscritions.VerifySubscriptionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrefsModule_ProvidesVerifySubscriptionFactory implements Factory<VerifySubscriptionUseCase> {
  /**
   * The only dependency. It is resolved lazily, on each get() rather than when the factory is
   * built.
   */
  private final Provider<Prefs> prefsProvider;

  public PrefsModule_ProvidesVerifySubscriptionFactory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public VerifySubscriptionUseCase get() {
    return providesVerifySubscription(prefsProvider.get());
  }

  public static PrefsModule_ProvidesVerifySubscriptionFactory create(
      Provider<Prefs> prefsProvider) {
    return new PrefsModule_ProvidesVerifySubscriptionFactory(prefsProvider);
  }

  public static PrefsModule_ProvidesVerifySubscriptionFactory create(
      javax.inject.Provider<Prefs> prefsProvider) {
    // Lets a javax.inject.Provider be used. After wrapping, get() behaves the same as with the
    // dagger Provider overload.
    return new PrefsModule_ProvidesVerifySubscriptionFactory(Providers.asDaggerProvider(prefsProvider));
  }

  public static VerifySubscriptionUseCase providesVerifySubscription(Prefs prefs) {
    // Usable without a factory instance when Prefs is already at hand. A null module result ends
    // in NullPointerException.
    return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.providesVerifySubscription(prefs));
  }
}
