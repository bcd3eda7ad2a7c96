/*
 * Provides DetailsDpiViewModel objects for Dagger injection. It stores a provider for each of the
 * five constructor dependencies, which look up a DPI-specific sensitivity by id, check a button
 * count, save a favorite, and load and show an interstitial ad. A call to get() resolves every
 * provider in that order and forwards the values through newInstance to the DetailsDpiViewModel
 * constructor. The create overloads differ only in whether the providers are dagger.internal or
 * javax.inject types.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity;

import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountButtonUseCase;
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase;
import com.apps.sensibilidade20.domain.usecase.sensitivity.GetSensitivityDpiByIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The factory is immutable after construction and holds nothing but providers, so repeated get()
 * calls never affect each other.
 */
public final class DetailsDpiViewModel_Factory implements Factory<DetailsDpiViewModel> {
  private final Provider<GetSensitivityDpiByIdUseCase> getSensitivityDpiByIdUseCaseProvider;

  private final Provider<VerifyCountButtonUseCase> verifyCountUseCaseProvider;

  private final Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider;

  private final Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider;

  private final Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider;

  /**
   * Provider order here matches the view model's constructor. get() and newInstance rely on that
   * order when forwarding arguments.
   */
  public DetailsDpiViewModel_Factory(
      Provider<GetSensitivityDpiByIdUseCase> getSensitivityDpiByIdUseCaseProvider,
      Provider<VerifyCountButtonUseCase> verifyCountUseCaseProvider,
      Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    this.getSensitivityDpiByIdUseCaseProvider = getSensitivityDpiByIdUseCaseProvider;
    this.verifyCountUseCaseProvider = verifyCountUseCaseProvider;
    this.saveFavoriteUseCaseProvider = saveFavoriteUseCaseProvider;
    this.loadInterstitialAdUseCaseProvider = loadInterstitialAdUseCaseProvider;
    this.showInterstitialAdUseCaseProvider = showInterstitialAdUseCaseProvider;
  }

  @Override
  public DetailsDpiViewModel get() {
    // No value is cached: every call asks each provider again, so a fresh DetailsDpiViewModel is
    // built each time. Its dependencies are shared only if their providers are scoped that way.
    return newInstance(getSensitivityDpiByIdUseCaseProvider.get(), verifyCountUseCaseProvider.get(), saveFavoriteUseCaseProvider.get(), loadInterstitialAdUseCaseProvider.get(), showInterstitialAdUseCaseProvider.get());
  }

  /**
   * This overload takes dagger.internal.Provider arguments and passes them straight to the
   * constructor.
   */
  public static DetailsDpiViewModel_Factory create(
      Provider<GetSensitivityDpiByIdUseCase> getSensitivityDpiByIdUseCaseProvider,
      Provider<VerifyCountButtonUseCase> verifyCountUseCaseProvider,
      Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    return new DetailsDpiViewModel_Factory(getSensitivityDpiByIdUseCaseProvider, verifyCountUseCaseProvider, saveFavoriteUseCaseProvider, loadInterstitialAdUseCaseProvider, showInterstitialAdUseCaseProvider);
  }

  public static DetailsDpiViewModel_Factory create(
      javax.inject.Provider<GetSensitivityDpiByIdUseCase> getSensitivityDpiByIdUseCaseProvider,
      javax.inject.Provider<VerifyCountButtonUseCase> verifyCountUseCaseProvider,
      javax.inject.Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider,
      javax.inject.Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      javax.inject.Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    // For javax.inject providers, each one is wrapped with Providers.asDaggerProvider first,
    // because the fields and constructor accept only dagger.internal.Provider.
    return new DetailsDpiViewModel_Factory(Providers.asDaggerProvider(getSensitivityDpiByIdUseCaseProvider), Providers.asDaggerProvider(verifyCountUseCaseProvider), Providers.asDaggerProvider(saveFavoriteUseCaseProvider), Providers.asDaggerProvider(loadInterstitialAdUseCaseProvider), Providers.asDaggerProvider(showInterstitialAdUseCaseProvider));
  }

  /**
   * Static builder that skips the providers, for callers that already have instances of all five
   * dependencies. get() delegates here too, so construction logic lives in one place.
   */
  public static DetailsDpiViewModel newInstance(
      GetSensitivityDpiByIdUseCase getSensitivityDpiByIdUseCase,
      VerifyCountButtonUseCase verifyCountUseCase, SaveFavoriteUseCase saveFavoriteUseCase,
      LoadInterstitialAdUseCase loadInterstitialAdUseCase,
      ShowInterstitialAdUseCase showInterstitialAdUseCase) {
    return new DetailsDpiViewModel(getSensitivityDpiByIdUseCase, verifyCountUseCase, saveFavoriteUseCase, loadInterstitialAdUseCase, showInterstitialAdUseCase);
  }
}
