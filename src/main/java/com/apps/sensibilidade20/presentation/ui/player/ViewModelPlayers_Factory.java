/*
 * Constructs ViewModelPlayers instances from five providers: a count-verification use case, use
 * cases to get and send players, and use cases to load and show interstitial ads. The factory
 * stores the providers at construction, through the constructor or either create overload, and
 * defers all lookups to get(). get() resolves the five dependencies and routes them through
 * newInstance, the only call to the view model constructor, so each call returns a new view model.
 * Adding or reordering a ViewModelPlayers constructor parameter requires matching edits to the
 * fields, both create overloads, newInstance and get().
 */
package com.apps.sensibilidade20.presentation.ui.player;

import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase;
import com.apps.sensibilidade20.domain.usecase.players.GetPlayersUseCase;
import com.apps.sensibilidade20.domain.usecase.players.SendPlayerUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ViewModelPlayers_Factory implements Factory<ViewModelPlayers> {
  private final Provider<VerifyCountUseCase> verifyCountUseCaseProvider;

  private final Provider<GetPlayersUseCase> getPlayersUseCaseProvider;

  private final Provider<SendPlayerUserCase> sendPlayerUserCaseProvider;

  private final Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider;

  private final Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider;

  /**
   * No argument is checked here; a null provider surfaces as a NullPointerException only when
   * get() reaches it.
   */
  public ViewModelPlayers_Factory(Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      Provider<GetPlayersUseCase> getPlayersUseCaseProvider,
      Provider<SendPlayerUserCase> sendPlayerUserCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    this.verifyCountUseCaseProvider = verifyCountUseCaseProvider;
    this.getPlayersUseCaseProvider = getPlayersUseCaseProvider;
    this.sendPlayerUserCaseProvider = sendPlayerUserCaseProvider;
    this.loadInterstitialAdUseCaseProvider = loadInterstitialAdUseCaseProvider;
    this.showInterstitialAdUseCaseProvider = showInterstitialAdUseCaseProvider;
  }

  public static ViewModelPlayers_Factory create(
      Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      Provider<GetPlayersUseCase> getPlayersUseCaseProvider,
      Provider<SendPlayerUserCase> sendPlayerUserCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    return new ViewModelPlayers_Factory(verifyCountUseCaseProvider, getPlayersUseCaseProvider, sendPlayerUserCaseProvider, loadInterstitialAdUseCaseProvider, showInterstitialAdUseCaseProvider);
  }

  public static ViewModelPlayers_Factory create(
      javax.inject.Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      javax.inject.Provider<GetPlayersUseCase> getPlayersUseCaseProvider,
      javax.inject.Provider<SendPlayerUserCase> sendPlayerUserCaseProvider,
      javax.inject.Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      javax.inject.Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider) {
    // Wraps each of the five javax.inject.Provider values with Providers.asDaggerProvider, keeping
    // the argument order identical to the other overload.
    return new ViewModelPlayers_Factory(Providers.asDaggerProvider(verifyCountUseCaseProvider), Providers.asDaggerProvider(getPlayersUseCaseProvider), Providers.asDaggerProvider(sendPlayerUserCaseProvider), Providers.asDaggerProvider(loadInterstitialAdUseCaseProvider), Providers.asDaggerProvider(showInterstitialAdUseCaseProvider));
  }

  /**
   * Static entry point for building the view model from dependencies that are already resolved;
   * get() uses it, and it also works without any provider.
   */
  public static ViewModelPlayers newInstance(VerifyCountUseCase verifyCountUseCase,
      GetPlayersUseCase getPlayersUseCase, SendPlayerUserCase sendPlayerUserCase,
      LoadInterstitialAdUseCase loadInterstitialAdUseCase,
      ShowInterstitialAdUseCase showInterstitialAdUseCase) {
    return new ViewModelPlayers(verifyCountUseCase, getPlayersUseCase, sendPlayerUserCase, loadInterstitialAdUseCase, showInterstitialAdUseCase);
  }

  @Override
  public ViewModelPlayers get() {
    // Arguments are evaluated left to right, so the count-verification provider is queried first
    // and the interstitial-show provider last. If one throws, the later providers are not called
    // and no view model is created.
    return newInstance(verifyCountUseCaseProvider.get(), getPlayersUseCaseProvider.get(), sendPlayerUserCaseProvider.get(), loadInterstitialAdUseCaseProvider.get(), showInterstitialAdUseCaseProvider.get());
  }
}
