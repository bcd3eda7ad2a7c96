/*
 * Builds DetailsViewModel objects for Dagger injection from five providers. These supply a
 * sensitivity lookup by id, a button-count check, a favorite saver, and interstitial ad loading
 * and showing. get() resolves each provider in constructor order and passes the values through
 * newInstance. Apart from the sensitivity lookup type, the dependencies are the same ones used by
 * the DPI detail view model factory.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity;

import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountButtonUseCase;
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase;
import com.apps.sensibilidade20.domain.usecase.sensitivity.GetSensitivityByIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only the final provider fields, so a single instance can be reused for any number of
 * DetailsViewModel creations.
 */
public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  private final Provider<GetSensitivityByIdUseCase> getSensitivityByIdUseCaseProvider;

  private final Provider<VerifyCountButtonUseCase> verifyCountUseCaseProvider;

  private final Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider;

  private final Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider;

  private final Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider;

  /**
   * Stores the providers without resolving them. Any failure to produce a dependency shows up only
   * when get() runs.
   */
  public DetailsViewModel_Factory(
      Provider<GetSensitivityByIdUseCase> getSensitivityByIdUseCaseProvider,
      Provider<VerifyCountButtonUseCase> verifyCountUseCaseProvider,
      Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    this.getSensitivityByIdUseCaseProvider = getSensitivityByIdUseCaseProvider;
    this.verifyCountUseCaseProvider = verifyCountUseCaseProvider;
    this.saveFavoriteUseCaseProvider = saveFavoriteUseCaseProvider;
    this.loadInterstitialAdUseCaseProvider = loadInterstitialAdUseCaseProvider;
    this.showInterstitialAdUseCaseProvider = showInterstitialAdUseCaseProvider;
  }

  @Override
  public DetailsViewModel get() {
    // Every call resolves all five providers in the same order as the constructor parameters and
    // returns a new DetailsViewModel. Sharing of the underlying use cases depends entirely on the
    // providers' bindings.
    return newInstance(getSensitivityByIdUseCaseProvider.get(), verifyCountUseCaseProvider.get(), saveFavoriteUseCaseProvider.get(), loadInterstitialAdUseCaseProvider.get(), showInterstitialAdUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor, for callers that already hold dagger.internal.Provider values.
   */
  public static DetailsViewModel_Factory create(
      Provider<GetSensitivityByIdUseCase> getSensitivityByIdUseCaseProvider,
      Provider<VerifyCountButtonUseCase> verifyCountUseCaseProvider,
      Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    return new DetailsViewModel_Factory(getSensitivityByIdUseCaseProvider, verifyCountUseCaseProvider, saveFavoriteUseCaseProvider, loadInterstitialAdUseCaseProvider, showInterstitialAdUseCaseProvider);
  }

  public static DetailsViewModel_Factory create(
      javax.inject.Provider<GetSensitivityByIdUseCase> getSensitivityByIdUseCaseProvider,
      javax.inject.Provider<VerifyCountButtonUseCase> verifyCountUseCaseProvider,
      javax.inject.Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider,
      javax.inject.Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      javax.inject.Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider so the same constructor and
    // fields can be used.
    return new DetailsViewModel_Factory(Providers.asDaggerProvider(getSensitivityByIdUseCaseProvider), Providers.asDaggerProvider(verifyCountUseCaseProvider), Providers.asDaggerProvider(saveFavoriteUseCaseProvider), Providers.asDaggerProvider(loadInterstitialAdUseCaseProvider), Providers.asDaggerProvider(showInterstitialAdUseCaseProvider));
  }

  /**
   * Static constructor path for callers holding the dependencies themselves. All five parameter
   * types differ, so the compiler rejects arguments passed in the wrong order.
   */
  public static DetailsViewModel newInstance(
      GetSensitivityByIdUseCase getSensitivityByIdUseCase, VerifyCountButtonUseCase verifyCountUseCase,
      SaveFavoriteUseCase saveFavoriteUseCase,
      LoadInterstitialAdUseCase loadInterstitialAdUseCase,
      ShowInterstitialAdUseCase showInterstitialAdUseCase) {
    return new DetailsViewModel(getSensitivityByIdUseCase, verifyCountUseCase, saveFavoriteUseCase, loadInterstitialAdUseCase, showInterstitialAdUseCase);
  }
}
