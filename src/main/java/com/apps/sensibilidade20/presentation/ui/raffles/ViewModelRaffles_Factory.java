/*
 * Creates ViewModelRaffles objects for Dagger injection. It keeps one provider for each of the
 * five constructor dependencies, and on every get() it draws one value from each provider and
 * hands all five to the constructor through newInstance. The two create overloads build the same
 * factory and differ only in the provider type they accept. The only state is the final provider
 * fields, so one factory can serve any number of get() calls.
 */
package com.apps.sensibilidade20.presentation.ui.raffles;

import com.apps.sensibilidade20.data.local.Prefs;
import com.apps.sensibilidade20.domain.raffles.SentIdUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase;
import com.apps.sensibilidade20.domain.usecase.remoteconfig.YoutubeUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ViewModelRaffles_Factory implements Factory<ViewModelRaffles> {
  private final Provider<YoutubeUrlUseCase> youtubeUrlUseCaseProvider;

  private final Provider<SentIdUseCase> idUseCaseProvider;

  private final Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider;

  private final Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider;

  private final Provider<Prefs> preferencesHelperProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get() runs.
   */
  public ViewModelRaffles_Factory(Provider<YoutubeUrlUseCase> youtubeUrlUseCaseProvider,
      Provider<SentIdUseCase> idUseCaseProvider,
      Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider,
      Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider,
      Provider<Prefs> preferencesHelperProvider) {
    this.youtubeUrlUseCaseProvider = youtubeUrlUseCaseProvider;
    this.idUseCaseProvider = idUseCaseProvider;
    this.loadRewardedAdUseCaseProvider = loadRewardedAdUseCaseProvider;
    this.showRewardedAdUseCaseProvider = showRewardedAdUseCaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ViewModelRaffles get() {
    // Asks all five providers again on every call, in constructor order. Whether two
    // ViewModelRaffles objects share a dependency therefore depends on how each provider is bound,
    // not on this factory.
    return newInstance(youtubeUrlUseCaseProvider.get(), idUseCaseProvider.get(), loadRewardedAdUseCaseProvider.get(), showRewardedAdUseCaseProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Entry point for callers that already hold dagger.internal.Provider values; it is equivalent to
   * calling the constructor.
   */
  public static ViewModelRaffles_Factory create(
      Provider<YoutubeUrlUseCase> youtubeUrlUseCaseProvider,
      Provider<SentIdUseCase> idUseCaseProvider,
      Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider,
      Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider,
      Provider<Prefs> preferencesHelperProvider) {
    return new ViewModelRaffles_Factory(youtubeUrlUseCaseProvider, idUseCaseProvider, loadRewardedAdUseCaseProvider, showRewardedAdUseCaseProvider, preferencesHelperProvider);
  }

  public static ViewModelRaffles_Factory create(
      javax.inject.Provider<YoutubeUrlUseCase> youtubeUrlUseCaseProvider,
      javax.inject.Provider<SentIdUseCase> idUseCaseProvider,
      javax.inject.Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider,
      javax.inject.Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider,
      javax.inject.Provider<Prefs> preferencesHelperProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider, because the constructor
    // accepts only the dagger.internal.Provider type.
    return new ViewModelRaffles_Factory(Providers.asDaggerProvider(youtubeUrlUseCaseProvider), Providers.asDaggerProvider(idUseCaseProvider), Providers.asDaggerProvider(loadRewardedAdUseCaseProvider), Providers.asDaggerProvider(showRewardedAdUseCaseProvider), Providers.asDaggerProvider(preferencesHelperProvider));
  }

  /**
   * Builds the view model straight from ready-made dependencies without touching any provider;
   * get() also routes through here, so both paths construct it the same way.
   */
  public static ViewModelRaffles newInstance(YoutubeUrlUseCase youtubeUrlUseCase,
      SentIdUseCase idUseCase, LoadRewardedAdUseCase loadRewardedAdUseCase,
      ShowRewardedAdUseCase showRewardedAdUseCase, Prefs preferencesHelper) {
    return new ViewModelRaffles(youtubeUrlUseCase, idUseCase, loadRewardedAdUseCase, showRewardedAdUseCase, preferencesHelper);
  }
}
