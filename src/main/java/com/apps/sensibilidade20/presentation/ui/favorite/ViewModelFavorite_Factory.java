/*
 * Produces ViewModelFavorite objects from six providers of favorite-list, deletion, count and
 * interstitial-ad use cases. Construction only stores the providers. get() resolves each one in
 * the order of the constructor's parameters and hands the results to newInstance, which is where
 * the ViewModelFavorite constructor is called. Of the two create overloads, one takes
 * dagger.internal providers and the other takes javax.inject providers, which are first wrapped
 * with Providers.asDaggerProvider. The factory holds no mutable state, so one instance can serve
 * repeated get() calls.
 */
package com.apps.sensibilidade20.presentation.ui.favorite;

import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase;
import com.apps.sensibilidade20.domain.usecase.favorite.DeleteFavoriteAllUseCase;
import com.apps.sensibilidade20.domain.usecase.favorite.DeleteFavoriteUseCase;
import com.apps.sensibilidade20.domain.usecase.favorite.GetFavoriteListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider per constructor argument of ViewModelFavorite. A change to that constructor
 * means changing a field, both create overloads, get() and newInstance together.
 */
public final class ViewModelFavorite_Factory implements Factory<ViewModelFavorite> {
  private final Provider<GetFavoriteListUseCase> getFavoriteListUseCaseProvider;

  private final Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider;

  private final Provider<DeleteFavoriteAllUseCase> deleteFavoriteAllUseCaseProvider;

  private final Provider<VerifyCountUseCase> verifyCountUseCaseProvider;

  private final Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider;

  private final Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider;

  /**
   * Keeps the references as given without checking them, so a null shows up later as a
   * NullPointerException in get().
   */
  public ViewModelFavorite_Factory(Provider<GetFavoriteListUseCase> getFavoriteListUseCaseProvider,
      Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider,
      Provider<DeleteFavoriteAllUseCase> deleteFavoriteAllUseCaseProvider,
      Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    this.getFavoriteListUseCaseProvider = getFavoriteListUseCaseProvider;
    this.deleteFavoriteUseCaseProvider = deleteFavoriteUseCaseProvider;
    this.deleteFavoriteAllUseCaseProvider = deleteFavoriteAllUseCaseProvider;
    this.verifyCountUseCaseProvider = verifyCountUseCaseProvider;
    this.loadInterstitialAdUseCaseProvider = loadInterstitialAdUseCaseProvider;
    this.showInterstitialAdUseCaseProvider = showInterstitialAdUseCaseProvider;
  }

  @Override
  public ViewModelFavorite get() {
    // All six providers are queried on every call, so two calls yield two separate view models.
    // They still share use-case objects if the providers return cached ones.
    return newInstance(getFavoriteListUseCaseProvider.get(), deleteFavoriteUseCaseProvider.get(), deleteFavoriteAllUseCaseProvider.get(), verifyCountUseCaseProvider.get(), loadInterstitialAdUseCaseProvider.get(), showInterstitialAdUseCaseProvider.get());
  }

  public static ViewModelFavorite_Factory create(
      Provider<GetFavoriteListUseCase> getFavoriteListUseCaseProvider,
      Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider,
      Provider<DeleteFavoriteAllUseCase> deleteFavoriteAllUseCaseProvider,
      Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    return new ViewModelFavorite_Factory(getFavoriteListUseCaseProvider, deleteFavoriteUseCaseProvider, deleteFavoriteAllUseCaseProvider, verifyCountUseCaseProvider, loadInterstitialAdUseCaseProvider, showInterstitialAdUseCaseProvider);
  }

  /**
   * Wraps every javax.inject provider separately and keeps the parameter order, so the resulting
   * factory behaves like one built from the other overload.
   */
  public static ViewModelFavorite_Factory create(
      javax.inject.Provider<GetFavoriteListUseCase> getFavoriteListUseCaseProvider,
      javax.inject.Provider<DeleteFavoriteUseCase> deleteFavoriteUseCaseProvider,
      javax.inject.Provider<DeleteFavoriteAllUseCase> deleteFavoriteAllUseCaseProvider,
      javax.inject.Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      javax.inject.Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      javax.inject.Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    return new ViewModelFavorite_Factory(Providers.asDaggerProvider(getFavoriteListUseCaseProvider), Providers.asDaggerProvider(deleteFavoriteUseCaseProvider), Providers.asDaggerProvider(deleteFavoriteAllUseCaseProvider), Providers.asDaggerProvider(verifyCountUseCaseProvider), Providers.asDaggerProvider(loadInterstitialAdUseCaseProvider), Providers.asDaggerProvider(showInterstitialAdUseCaseProvider));
  }

  /**
   * Takes use cases that are already resolved, so code that has them can skip the providers. The
   * arguments pass straight through to the constructor in the same order.
   */
  public static ViewModelFavorite newInstance(GetFavoriteListUseCase getFavoriteListUseCase,
      DeleteFavoriteUseCase deleteFavoriteUseCase,
      DeleteFavoriteAllUseCase deleteFavoriteAllUseCase, VerifyCountUseCase verifyCountUseCase,
      LoadInterstitialAdUseCase loadInterstitialAdUseCase,
      ShowInterstitialAdUseCase showInterstitialAdUseCase) {
    return new ViewModelFavorite(getFavoriteListUseCase, deleteFavoriteUseCase, deleteFavoriteAllUseCase, verifyCountUseCase, loadInterstitialAdUseCase, showInterstitialAdUseCase);
  }
}
