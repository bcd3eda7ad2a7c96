/*
 * Builds DetailsPremiumViewModel instances for dependency injection. It holds one provider per
 * constructor dependency. Each get() pulls a banner-loading use case, an ads manager and a
 * favorite-saving use case from those providers and passes them, in constructor order, to
 * newInstance. The two create overloads accept either Dagger's own Provider or
 * javax.inject.Provider, so the stored fields are always Dagger providers.
 */
package com.apps.sensibilidade20.presentation.ui.premium;

import com.apps.sensibilidade20.core.ads.AdsManager;
import com.apps.sensibilidade20.domain.usecase.ads.LoadBannerUseCase;
import com.apps.sensibilidade20.domain.usecase.favorite.SaveFavoriteUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DetailsPremiumViewModel_Factory implements Factory<DetailsPremiumViewModel> {
  private final Provider<LoadBannerUseCase> loadBannerUseCaseProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider;

  public DetailsPremiumViewModel_Factory(Provider<LoadBannerUseCase> loadBannerUseCaseProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider) {
    this.loadBannerUseCaseProvider = loadBannerUseCaseProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.saveFavoriteUseCaseProvider = saveFavoriteUseCaseProvider;
  }

  @Override
  public DetailsPremiumViewModel get() {
    // Each call asks all three providers again and no instance is kept here, so whether view
    // models share dependencies depends on how those providers are scoped.
    return newInstance(loadBannerUseCaseProvider.get(), adsManagerProvider.get(), saveFavoriteUseCaseProvider.get());
  }

  public static DetailsPremiumViewModel_Factory create(
      Provider<LoadBannerUseCase> loadBannerUseCaseProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider) {
    return new DetailsPremiumViewModel_Factory(loadBannerUseCaseProvider, adsManagerProvider, saveFavoriteUseCaseProvider);
  }

  public static DetailsPremiumViewModel_Factory create(
      javax.inject.Provider<LoadBannerUseCase> loadBannerUseCaseProvider,
      javax.inject.Provider<AdsManager> adsManagerProvider,
      javax.inject.Provider<SaveFavoriteUseCase> saveFavoriteUseCaseProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider, so this overload ends up with
    // the same field types as the other.
    return new DetailsPremiumViewModel_Factory(Providers.asDaggerProvider(loadBannerUseCaseProvider), Providers.asDaggerProvider(adsManagerProvider), Providers.asDaggerProvider(saveFavoriteUseCaseProvider));
  }

  public static DetailsPremiumViewModel newInstance(LoadBannerUseCase loadBannerUseCase,
      AdsManager adsManager, SaveFavoriteUseCase saveFavoriteUseCase) {
    return new DetailsPremiumViewModel(loadBannerUseCase, adsManager, saveFavoriteUseCase);
  }
}
