/*
 * Builds ContentViewModel instances from six use-case providers. The constructor, or either create
 * overload, only stores the providers. Each get() then pulls one value from every provider, in
 * constructor order, and passes them to newInstance, which calls the ContentViewModel constructor.
 * The javax.inject create overload adapts each provider with Providers.asDaggerProvider, so both
 * entry points produce the same kind of factory. No state is kept beyond the six provider
 * references.
 */
package com.apps.sensibilidade20.presentation.ui.contentview;

import com.apps.sensibilidade20.domain.usecase.ads.LoadInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.ShowInterstitialAdUseCase;
import com.apps.sensibilidade20.domain.usecase.count.VerifyCountUseCase;
import com.apps.sensibilidade20.domain.usecase.phone.GetPhoneModelsUseCase;
import com.apps.sensibilidade20.domain.usecase.sensitivity.SensitivityDpiUseCase;
import com.apps.sensibilidade20.domain.usecase.sensitivity.SensitivityUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds providers rather than use-case instances, so nothing is resolved until get() is called.
 */
public final class ContentViewModel_Factory implements Factory<ContentViewModel> {
  private final Provider<VerifyCountUseCase> verifyCountUseCaseProvider;

  private final Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider;

  private final Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider;

  private final Provider<GetPhoneModelsUseCase> getPhoneModelsUseCaseProvider;

  private final Provider<SensitivityUseCase> sensitivityUseCaseProvider;

  private final Provider<SensitivityDpiUseCase> sensitivityDpiUseCaseProvider;

  /**
   * Stores the providers without calling them, so a null provider is only noticed when get()
   * dereferences it.
   */
  public ContentViewModel_Factory(Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider,
      Provider<GetPhoneModelsUseCase> getPhoneModelsUseCaseProvider,
      Provider<SensitivityUseCase> sensitivityUseCaseProvider,
      Provider<SensitivityDpiUseCase> sensitivityDpiUseCaseProvider) {
    this.verifyCountUseCaseProvider = verifyCountUseCaseProvider;
    this.loadInterstitialAdUseCaseProvider = loadInterstitialAdUseCaseProvider;
    this.showInterstitialAdUseCaseProvider = showInterstitialAdUseCaseProvider;
    this.getPhoneModelsUseCaseProvider = getPhoneModelsUseCaseProvider;
    this.sensitivityUseCaseProvider = sensitivityUseCaseProvider;
    this.sensitivityDpiUseCaseProvider = sensitivityDpiUseCaseProvider;
  }

  @Override
  public ContentViewModel get() {
    // Each call resolves all six providers again and returns a distinct ContentViewModel, so any
    // caching lies with the caller or the providers. If a provider throws, no view model is
    // created.
    return newInstance(verifyCountUseCaseProvider.get(), loadInterstitialAdUseCaseProvider.get(), showInterstitialAdUseCaseProvider.get(), getPhoneModelsUseCaseProvider.get(), sensitivityUseCaseProvider.get(), sensitivityDpiUseCaseProvider.get());
  }

  public static ContentViewModel_Factory create(
      Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider,
      Provider<GetPhoneModelsUseCase> getPhoneModelsUseCaseProvider,
      Provider<SensitivityUseCase> sensitivityUseCaseProvider,
      Provider<SensitivityDpiUseCase> sensitivityDpiUseCaseProvider) {
    return new ContentViewModel_Factory(verifyCountUseCaseProvider, loadInterstitialAdUseCaseProvider, showInterstitialAdUseCaseProvider, getPhoneModelsUseCaseProvider, sensitivityUseCaseProvider, sensitivityDpiUseCaseProvider);
  }

  /**
   * Overload for callers that hold javax.inject providers. Each one is wrapped on its own, in the
   * same order as the other overload, before it reaches the constructor.
   */
  public static ContentViewModel_Factory create(
      javax.inject.Provider<VerifyCountUseCase> verifyCountUseCaseProvider,
      javax.inject.Provider<LoadInterstitialAdUseCase> loadInterstitialAdUseCaseProvider,
      javax.inject.Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider,
      javax.inject.Provider<GetPhoneModelsUseCase> getPhoneModelsUseCaseProvider,
      javax.inject.Provider<SensitivityUseCase> sensitivityUseCaseProvider,
      javax.inject.Provider<SensitivityDpiUseCase> sensitivityDpiUseCaseProvider) {
    return new ContentViewModel_Factory(Providers.asDaggerProvider(verifyCountUseCaseProvider), Providers.asDaggerProvider(loadInterstitialAdUseCaseProvider), Providers.asDaggerProvider(showInterstitialAdUseCaseProvider), Providers.asDaggerProvider(getPhoneModelsUseCaseProvider), Providers.asDaggerProvider(sensitivityUseCaseProvider), Providers.asDaggerProvider(sensitivityDpiUseCaseProvider));
  }

  /**
   * Skips the providers and lets a caller supply use cases it already has. This is where the
   * ContentViewModel constructor is called, so a change to that constructor's parameters must be
   * matched here and in get().
   */
  public static ContentViewModel newInstance(VerifyCountUseCase verifyCountUseCase,
      LoadInterstitialAdUseCase loadInterstitialAdUseCase,
      ShowInterstitialAdUseCase showInterstitialAdUseCase,
      GetPhoneModelsUseCase getPhoneModelsUseCase, SensitivityUseCase sensitivityUseCase,
      SensitivityDpiUseCase sensitivityDpiUseCase) {
    return new ContentViewModel(verifyCountUseCase, loadInterstitialAdUseCase, showInterstitialAdUseCase, getPhoneModelsUseCase, sensitivityUseCase, sensitivityDpiUseCase);
  }
}
