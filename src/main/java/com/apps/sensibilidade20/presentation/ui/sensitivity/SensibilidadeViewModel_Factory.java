/*
 * Builds SensibilidadeViewModel instances for Dagger from five use-case providers held as fields.
 * Either create overload wraps the providers, with the javax.inject one first adapting each
 * through Providers.asDaggerProvider. get() then pulls one value from every provider and hands
 * them to newInstance, which calls the view-model constructor. The providers are stored once and
 * read on every get(), so how each use case is shared depends on the provider passed in, not on
 * this class.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity;

import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase;
import com.apps.sensibilidade20.domain.usecase.sensitivity.GetSensibilidadeDpiUseCase;
import com.apps.sensibilidade20.domain.usecase.sensitivity.GetSensibilidadeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SensibilidadeViewModel_Factory implements Factory<SensibilidadeViewModel> {
  /**
   * Each of the five provider fields is final and set once in the constructor, and get() asks
   * every one of them for a value on each call.
   */
  private final Provider<GetSensibilidadeUseCase> getSensibilidadeUseCaseProvider;

  private final Provider<GetSensibilidadeDpiUseCase> getSensibilidadeDpiUseCaseProvider;

  private final Provider<VerifyCountUseCase> verifyCountUseCaseProvider;

  private final Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider;

  private final Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider;

  public SensibilidadeViewModel_Factory(
      Provider<GetSensibilidadeUseCase> getSensibilidadeUseCaseProvider,
      Provider<GetSensibilidadeDpiUseCase> getSensibilidadeDpiUseCaseProvider,
      Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    // The providers are stored as given with no null checks, so a null provider only fails later,
    // with a NullPointerException when get() dereferences it.
    this.getSensibilidadeUseCaseProvider = getSensibilidadeUseCaseProvider;
    this.getSensibilidadeDpiUseCaseProvider = getSensibilidadeDpiUseCaseProvider;
    this.verifyCountUseCaseProvider = verifyCountUseCaseProvider;
    this.loadInterstitialAdUseCaseProvider = loadInterstitialAdUseCaseProvider;
    this.showInterstitialAdUseCaseProvider = showInterstitialAdUseCaseProvider;
  }

  @Override
  public SensibilidadeViewModel get() {
    // Providers are read in constructor-argument order, the sensitivity use case first and the
    // show-interstitial one last. Each call constructs a new view model, so two calls return two
    // distinct objects even if the providers hand back the same use cases.
    return newInstance(getSensibilidadeUseCaseProvider.get(), getSensibilidadeDpiUseCaseProvider.get(), verifyCountUseCaseProvider.get(), loadInterstitialAdUseCaseProvider.get(), showInterstitialAdUseCaseProvider.get());
  }

  public static SensibilidadeViewModel_Factory create(
      Provider<GetSensibilidadeUseCase> getSensibilidadeUseCaseProvider,
      Provider<GetSensibilidadeDpiUseCase> getSensibilidadeDpiUseCaseProvider,
      Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    return new SensibilidadeViewModel_Factory(getSensibilidadeUseCaseProvider, getSensibilidadeDpiUseCaseProvider, verifyCountUseCaseProvider, loadInterstitialAdUseCaseProvider, showInterstitialAdUseCaseProvider);
  }

  /**
   * The javax.inject providers are adapted with Providers.asDaggerProvider before reaching the
   * constructor, so both create methods yield the same kind of factory.
   */
  public static SensibilidadeViewModel_Factory create(
      javax.inject.Provider<GetSensibilidadeUseCase> getSensibilidadeUseCaseProvider,
      javax.inject.Provider<GetSensibilidadeDpiUseCase> getSensibilidadeDpiUseCaseProvider,
      javax.inject.Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      javax.inject.Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      javax.inject.Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    return new SensibilidadeViewModel_Factory(Providers.asDaggerProvider(getSensibilidadeUseCaseProvider), Providers.asDaggerProvider(getSensibilidadeDpiUseCaseProvider), Providers.asDaggerProvider(verifyCountUseCaseProvider), Providers.asDaggerProvider(loadInterstitialAdUseCaseProvider), Providers.asDaggerProvider(showInterstitialAdUseCaseProvider));
  }

  /**
   * Builds the view model from ready use cases without touching any provider. get() delegates
   * here, so a change to the constructor's parameters must be matched in this call.
   */
  public static SensibilidadeViewModel newInstance(GetSensibilidadeUseCase getSensibilidadeUseCase,
      GetSensibilidadeDpiUseCase getSensibilidadeDpiUseCase,
      VerifyCountUseCase verifyCountUseCase, LoadInterstitialAdUseCase loadInterstitialAdUseCase,
      ShowInterstitialAdUseCase showInterstitialAdUseCase) {
    return new SensibilidadeViewModel(getSensibilidadeUseCase, getSensibilidadeDpiUseCase, verifyCountUseCase, loadInterstitialAdUseCase, showInterstitialAdUseCase);
  }
}
