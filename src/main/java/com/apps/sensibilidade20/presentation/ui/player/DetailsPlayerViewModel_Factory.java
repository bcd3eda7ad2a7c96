/*
 * Creates DetailsPlayerViewModel instances from three providers: a banner-loading use case, the
 * AdsManager, and a favorite-saving use case. The factory only keeps the providers. get() resolves
 * all three and hands them to newInstance, which calls the view model constructor. Every get()
 * therefore returns a fresh view model, while the dependencies themselves are whatever the
 * providers supply.
 */
package com.apps.sensibilidade20.presentation.ui.player;

import com.apps.sensibilidade20.core.ads.AdsManager;
import com.apps.sensibilidade20.domain.usecase.ads.LoadBannerUseCase;
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DetailsPlayerViewModel_Factory implements Factory<DetailsPlayerViewModel> {
  private final Provider<LoadBannerUseCase> loadBannerUseCaseProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider;

  public DetailsPlayerViewModel_Factory(Provider<LoadBannerUseCase> loadBannerUseCaseProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider) {
    this.loadBannerUseCaseProvider = loadBannerUseCaseProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.saveFavoriteUseCaseProvider = saveFavoriteUseCaseProvider;
  }

  public static DetailsPlayerViewModel_Factory create(
      Provider<LoadBannerUseCase> loadBannerUseCaseProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider) {
    return new DetailsPlayerViewModel_Factory(loadBannerUseCaseProvider, adsManagerProvider, saveFavoriteUseCaseProvider);
  }

  public static DetailsPlayerViewModel_Factory create(
      javax.inject.Provider<LoadBannerUseCase> loadBannerUseCaseProvider,
      javax.inject.Provider<AdsManager> adsManagerProvider,
      javax.inject.Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider) {
    // Each javax.inject.Provider is wrapped by Providers.asDaggerProvider before reaching the same
    // constructor that the other overload uses.
    return new DetailsPlayerViewModel_Factory(Providers.asDaggerProvider(loadBannerUseCaseProvider), Providers.asDaggerProvider(adsManagerProvider), Providers.asDaggerProvider(saveFavoriteUseCaseProvider));
  }

  /**
   * Static, so callers that already hold the three dependencies can build the view model directly
   * without any provider.
   */
  public static DetailsPlayerViewModel newInstance(LoadBannerUseCase loadBannerUseCase,
      AdsManager adsManager, SaveFavoriteUseCase saveFavoriteUseCase) {
    return new DetailsPlayerViewModel(loadBannerUseCase, adsManager, saveFavoriteUseCase);
  }

  @Override
  public DetailsPlayerViewModel get() {
    // Providers are resolved in argument order: banner use case, then AdsManager, then favorite
    // use case.
    return newInstance(loadBannerUseCaseProvider.get(), adsManagerProvider.get(), saveFavoriteUseCaseProvider.get());
  }
}
