/*
 * Supplies PremiumViewModel instances to the injection graph from four providers: a
 * premium-fetching use case, a count-verification use case, and the interstitial-ad load and show
 * use cases. get() resolves all four and forwards them to newInstance, which calls the view model
 * constructor with them in that order. Building the factory through create or the public
 * constructor only stores providers; no dependency is resolved until get() is called.
 */
package com.apps.sensibilidade20.presentation.ui.premium;

import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase;
import com.apps.sensibilidade20.domain.usecase.premium.GetPremiumUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
  /**
   * Providers are kept instead of resolved objects, so each view model is built with whatever the
   * graph yields at the moment get() runs.
   */
  private final Provider<GetPremiumUseCase> getPremiumUseCaseProvider;

  private final Provider<VerifyCountUseCase> verifyCountUseCaseProvider;

  private final Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider;

  private final Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider;

  public PremiumViewModel_Factory(Provider<GetPremiumUseCase> getPremiumUseCaseProvider,
      Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    this.getPremiumUseCaseProvider = getPremiumUseCaseProvider;
    this.verifyCountUseCaseProvider = verifyCountUseCaseProvider;
    this.loadInterstitialAdUseCaseProvider = loadInterstitialAdUseCaseProvider;
    this.showInterstitialAdUseCaseProvider = showInterstitialAdUseCaseProvider;
  }

  @Override
  public PremiumViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order and
    // any side effects of resolving them happen in that order.
    return newInstance(getPremiumUseCaseProvider.get(), verifyCountUseCaseProvider.get(), loadInterstitialAdUseCaseProvider.get(), showInterstitialAdUseCaseProvider.get());
  }

  public static PremiumViewModel_Factory create(
      Provider<GetPremiumUseCase> getPremiumUseCaseProvider,
      Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    return new PremiumViewModel_Factory(getPremiumUseCaseProvider, verifyCountUseCaseProvider, loadInterstitialAdUseCaseProvider, showInterstitialAdUseCaseProvider);
  }

  public static PremiumViewModel_Factory create(
      javax.inject.Provider<GetPremiumUseCase> getPremiumUseCaseProvider,
      javax.inject.Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      javax.inject.Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      javax.inject.Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider, so both create overloads
    // yield a factory that holds the same Dagger provider types.
    return new PremiumViewModel_Factory(Providers.asDaggerProvider(getPremiumUseCaseProvider), Providers.asDaggerProvider(verifyCountUseCaseProvider), Providers.asDaggerProvider(loadInterstitialAdUseCaseProvider), Providers.asDaggerProvider(showInterstitialAdUseCaseProvider));
  }

  /**
   * Static, so a caller that already holds the four use-case objects can build the view model
   * without creating a factory or any providers.
   */
  public static PremiumViewModel newInstance(GetPremiumUseCase getPremiumUseCase,
      VerifyCountUseCase verifyCountUseCase, LoadInterstitialAdUseCase loadInterstitialAdUseCase,
      ShowInterstitialAdUseCase showInterstitialAdUseCase) {
    return new PremiumViewModel(getPremiumUseCase, verifyCountUseCase, loadInterstitialAdUseCase, showInterstitialAdUseCase);
  }
}
