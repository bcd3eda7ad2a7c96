/*
 * Supplies RequestViewModel objects to Dagger. The factory holds a provider for each of the five
 * constructor arguments. get() resolves every provider and passes the results, in the
 * constructor's order, to newInstance, which calls the RequestViewModel constructor. The
 * javax.inject overload of create adapts its providers before building an otherwise identical
 * factory.
 */
package com.apps.sensibilidade20.presentation.ui.request;

import com.apps.sensibilidade20.data.local.Prefs;
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase;
import com.apps.sensibilidade20.domain.usecase.remoteconfig.CommentUseCase;
import com.apps.sensibilidade20.domain.usecase.request.SentRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestViewModel_Factory implements Factory<RequestViewModel> {
  private final Provider<SentRequestUseCase> sentRequestUseCaseProvider;

  private final Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider;

  private final Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider;

  private final Provider<Prefs> preferencesHelperProvider;

  private final Provider<CommentUseCase> commentUseCaseProvider;

  /**
   * The constructor keeps the providers as given. Nothing is resolved here, so a provider whose
   * value cannot yet be produced only fails later, when get() is called.
   */
  public RequestViewModel_Factory(Provider<SentRequestUseCase> sentRequestUseCaseProvider,
      Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider,
      Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider,
      Provider<Prefs> preferencesHelperProvider, Provider<CommentUseCase> commentUseCaseProvider) {
    this.sentRequestUseCaseProvider = sentRequestUseCaseProvider;
    this.loadRewardedAdUseCaseProvider = loadRewardedAdUseCaseProvider;
    this.showRewardedAdUseCaseProvider = showRewardedAdUseCaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.commentUseCaseProvider = commentUseCaseProvider;
  }

  @Override
  public RequestViewModel get() {
    // Each call fetches fresh values from all five providers, in parameter order. The Prefs value
    // goes fourth and the CommentUseCase value fifth, matching the constructor.
    return newInstance(sentRequestUseCaseProvider.get(), loadRewardedAdUseCaseProvider.get(), showRewardedAdUseCaseProvider.get(), preferencesHelperProvider.get(), commentUseCaseProvider.get());
  }

  /**
   * This overload stores the dagger.internal.Provider arguments unchanged.
   */
  public static RequestViewModel_Factory create(
      Provider<SentRequestUseCase> sentRequestUseCaseProvider,
      Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider,
      Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider,
      Provider<Prefs> preferencesHelperProvider, Provider<CommentUseCase> commentUseCaseProvider) {
    return new RequestViewModel_Factory(sentRequestUseCaseProvider, loadRewardedAdUseCaseProvider, showRewardedAdUseCaseProvider, preferencesHelperProvider, commentUseCaseProvider);
  }

  public static RequestViewModel_Factory create(
      javax.inject.Provider<SentRequestUseCase> sentRequestUseCaseProvider,
      javax.inject.Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider,
      javax.inject.Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider,
      javax.inject.Provider<Prefs> preferencesHelperProvider,
      javax.inject.Provider<CommentUseCase> commentUseCaseProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider, so the resulting
    // factory behaves like one built by the other create overload.
    return new RequestViewModel_Factory(Providers.asDaggerProvider(sentRequestUseCaseProvider), Providers.asDaggerProvider(loadRewardedAdUseCaseProvider), Providers.asDaggerProvider(showRewardedAdUseCaseProvider), Providers.asDaggerProvider(preferencesHelperProvider), Providers.asDaggerProvider(commentUseCaseProvider));
  }

  /**
   * Lets a caller that already has the five dependencies build a RequestViewModel directly. Every
   * argument type differs, so passing them in the wrong order fails to compile rather than mixing
   * them up at run time.
   */
  public static RequestViewModel newInstance(SentRequestUseCase sentRequestUseCase,
      LoadRewardedAdUseCase loadRewardedAdUseCase, ShowRewardedAdUseCase showRewardedAdUseCase,
      Prefs preferencesHelper, CommentUseCase commentUseCase) {
    return new RequestViewModel(sentRequestUseCase, loadRewardedAdUseCase, showRewardedAdUseCase, preferencesHelper, commentUseCase);
  }
}
