/*
 * Builds a VerifyCountUseCase from Prefs. get() reads Prefs from prefsProvider and hands it to
 * PrefsModule's provideVerifyCountUseCase. Only the provider is stored, so the Prefs used is
 * whatever the provider yields at call time.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.local.Prefs;
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrefsModule_ProvideVerifyCountUseCaseFactory implements Factory<VerifyCountUseCase> {
  /**
   * Not read in the constructor, so Prefs is first requested on the first get() call.
   */
  private final Provider<Prefs> prefsProvider;

  public PrefsModule_ProvideVerifyCountUseCaseFactory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public VerifyCountUseCase get() {
    return provideVerifyCountUseCase(prefsProvider.get());
  }

  public static PrefsModule_ProvideVerifyCountUseCaseFactory create(
      Provider<Prefs> prefsProvider) {
    return new PrefsModule_ProvideVerifyCountUseCaseFactory(prefsProvider);
  }

  public static PrefsModule_ProvideVerifyCountUseCaseFactory create(
      javax.inject.Provider<Prefs> prefsProvider) {
    // Adapts a javax.inject.Provider so it can fill the same field as the dagger Provider
    // overload.
    return new PrefsModule_ProvideVerifyCountUseCaseFactory(Providers.asDaggerProvider(prefsProvider));
  }

  public static VerifyCountUseCase provideVerifyCountUseCase(Prefs prefs) {
    // Delegates to the module's single INSTANCE. If that returns null, checkNotNullFromProvides
    // throws NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.provideVerifyCountUseCase(prefs));
  }
}
