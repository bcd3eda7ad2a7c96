/*
 * Builds GenerateViewModel objects from four dependencies: a favorite-saving use case, use cases
 * to load and show rewarded ads, and a Prefs object. The providers are stored once, through the
 * constructor or either create overload, and are queried only when get() runs. Each get() call
 * therefore yields a new view model wired with whatever the providers return at that moment.
 * newInstance is the only place the view model constructor is called, so a change to its parameter
 * list must be mirrored there and in get().
 */
package com.apps.sensibilidade20.presentation.ui.generator;

import com.apps.sensibilidade20.data.local.Prefs;
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase;
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GenerateViewModel_Factory implements Factory<GenerateViewModel> {
  private final Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider;

  private final Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider;

  private final Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider;

  private final Provider<Prefs> preferencesHelperProvider;

  /**
   * Stores the providers without calling them or checking for null; a null provider fails with a
   * NullPointerException only when get() is invoked.
   */
  public GenerateViewModel_Factory(Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider,
      Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider,
      Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider,
      Provider<Prefs> preferencesHelperProvider) {
    this.saveFavoriteUseCaseProvider = saveFavoriteUseCaseProvider;
    this.loadRewardedAdUseCaseProvider = loadRewardedAdUseCaseProvider;
    this.showRewardedAdUseCaseProvider = showRewardedAdUseCaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static GenerateViewModel_Factory create(
      Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider,
      Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider,
      Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider,
      Provider<Prefs> preferencesHelperProvider) {
    return new GenerateViewModel_Factory(saveFavoriteUseCaseProvider, loadRewardedAdUseCaseProvider, showRewardedAdUseCaseProvider, preferencesHelperProvider);
  }

  public static GenerateViewModel_Factory create(
      javax.inject.Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider,
      javax.inject.Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider,
      javax.inject.Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider,
      javax.inject.Provider<Prefs> preferencesHelperProvider) {
    // Adapts each javax.inject.Provider with Providers.asDaggerProvider, so both create overloads
    // reach the same constructor and fields of one provider type.
    return new GenerateViewModel_Factory(Providers.asDaggerProvider(saveFavoriteUseCaseProvider), Providers.asDaggerProvider(loadRewardedAdUseCaseProvider), Providers.asDaggerProvider(showRewardedAdUseCaseProvider), Providers.asDaggerProvider(preferencesHelperProvider));
  }

  public static GenerateViewModel newInstance(SaveFavoriteUseCase saveFavoriteUseCase,
      LoadRewardedAdUseCase loadRewardedAdUseCase, ShowRewardedAdUseCase showRewardedAdUseCase,
      Prefs preferencesHelper) {
    return new GenerateViewModel(saveFavoriteUseCase, loadRewardedAdUseCase, showRewardedAdUseCase, preferencesHelper);
  }

  @Override
  public GenerateViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order: favorite use case, load ad, show ad, then Prefs.
    return newInstance(saveFavoriteUseCaseProvider.get(), loadRewardedAdUseCaseProvider.get(), showRewardedAdUseCaseProvider.get(), preferencesHelperProvider.get());
  }
}
