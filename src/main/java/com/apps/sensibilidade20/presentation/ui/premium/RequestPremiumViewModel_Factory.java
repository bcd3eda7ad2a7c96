/*
 * Creates RequestPremiumViewModel instances for the injection graph from eight dependencies:
 * banner and rewarded-ad use cases, an ads manager, a premium-request use case, a device use case,
 * the Prefs store and a comment use case. The factory stores one provider per dependency. get()
 * resolves all eight and hands them to newInstance, which passes them to the view model
 * constructor in the same positions. The two create overloads differ only in whether they accept
 * Dagger or javax.inject providers; javax.inject providers are wrapped before they are stored.
 */
package com.apps.sensibilidade20.presentation.ui.premium;

import com.apps.sensibilidade20.core.ads.AdsManager;
import com.apps.sensibilidade20.data.local.Prefs;
import com.apps.sensibilidade20.domain.usecase.ads.LoadBannerUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.LoadRewardedAdUseCase;
import com.apps.sensibilidade20.domain.usecase.ads.ShowRewardedAdUseCase;
import com.apps.sensibilidade20.domain.usecase.device.DeviceUseCase;
import com.apps.sensibilidade20.domain.usecase.premium.RequestPremiumUseCase;
import com.apps.sensibilidade20.domain.usecase.remoteconfig.CommentUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestPremiumViewModel_Factory implements Factory<RequestPremiumViewModel> {
  private final Provider<LoadBannerUseCase> loadBannerUseCaseProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<RequestPremiumUseCase> requestPremiumUseCaseProvider;

  private final Provider<DeviceUseCase> deviceUseCaseProvider;

  /**
   * The rewarded-ad load and show use cases come from separate providers and reach the constructor
   * as separate arguments, in load-then-show order.
   */
  private final Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider;

  private final Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider;

  /**
   * Supplies the local Prefs object, which goes to the view model constructor as its seventh
   * argument.
   */
  private final Provider<Prefs> preferencesHelperProvider;

  private final Provider<CommentUseCase> commentUseCaseProvider;

  /**
   * Only stores the providers without calling them, so building the factory resolves nothing;
   * resolution waits until get().
   */
  public RequestPremiumViewModel_Factory(Provider<LoadBannerUseCase> loadBannerUseCaseProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<RequestPremiumUseCase> requestPremiumUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider,
      Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider,
      Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider,
      Provider<Prefs> preferencesHelperProvider, Provider<CommentUseCase> commentUseCaseProvider) {
    this.loadBannerUseCaseProvider = loadBannerUseCaseProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.requestPremiumUseCaseProvider = requestPremiumUseCaseProvider;
    this.deviceUseCaseProvider = deviceUseCaseProvider;
    this.loadRewardedAdUseCaseProvider = loadRewardedAdUseCaseProvider;
    this.showRewardedAdUseCaseProvider = showRewardedAdUseCaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.commentUseCaseProvider = commentUseCaseProvider;
  }

  @Override
  public RequestPremiumViewModel get() {
    // Every call resolves all eight providers left to right and builds a new view model. Nothing
    // is cached between calls, so whether dependencies are shared across view models depends on
    // how the providers are scoped.
    return newInstance(loadBannerUseCaseProvider.get(), adsManagerProvider.get(), requestPremiumUseCaseProvider.get(), deviceUseCaseProvider.get(), loadRewardedAdUseCaseProvider.get(), showRewardedAdUseCaseProvider.get(), preferencesHelperProvider.get(), commentUseCaseProvider.get());
  }

  public static RequestPremiumViewModel_Factory create(
      Provider<LoadBannerUseCase> loadBannerUseCaseProvider, Provider<AdsManager> adsManagerProvider,
      Provider<RequestPremiumUseCase> requestPremiumUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider,
      Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider,
      Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider,
      Provider<Prefs> preferencesHelperProvider, Provider<CommentUseCase> commentUseCaseProvider) {
    return new RequestPremiumViewModel_Factory(loadBannerUseCaseProvider, adsManagerProvider, requestPremiumUseCaseProvider, deviceUseCaseProvider, loadRewardedAdUseCaseProvider, showRewardedAdUseCaseProvider, preferencesHelperProvider, commentUseCaseProvider);
  }

  public static RequestPremiumViewModel_Factory create(
      javax.inject.Provider<LoadBannerUseCase> loadBannerUseCaseProvider,
      javax.inject.Provider<AdsManager> adsManagerProvider,
      javax.inject.Provider<RequestPremiumUseCase> requestPremiumUseCaseProvider,
      javax.inject.Provider<DeviceUseCase> deviceUseCaseProvider,
      javax.inject.Provider<LoadRewardedAdUseCase> loadRewardedAdUseCaseProvider,
      javax.inject.Provider<ShowRewardedAdUseCase> showRewardedAdUseCaseProvider,
      javax.inject.Provider<Prefs> preferencesHelperProvider,
      javax.inject.Provider<CommentUseCase> commentUseCaseProvider) {
    // Each javax.inject.Provider is adapted by Providers.asDaggerProvider, so the constructor
    // receives the same field types as with the other overload.
    return new RequestPremiumViewModel_Factory(Providers.asDaggerProvider(loadBannerUseCaseProvider), Providers.asDaggerProvider(adsManagerProvider), Providers.asDaggerProvider(requestPremiumUseCaseProvider), Providers.asDaggerProvider(deviceUseCaseProvider), Providers.asDaggerProvider(loadRewardedAdUseCaseProvider), Providers.asDaggerProvider(showRewardedAdUseCaseProvider), Providers.asDaggerProvider(preferencesHelperProvider), Providers.asDaggerProvider(commentUseCaseProvider));
  }

  /**
   * Static entry point that skips providers entirely: a caller with already-built dependencies can
   * construct the view model directly by passing them in the constructor's parameter order.
   */
  public static RequestPremiumViewModel newInstance(LoadBannerUseCase loadBannerUseCase,
      AdsManager adsManager, RequestPremiumUseCase requestPremiumUseCase,
      DeviceUseCase deviceUseCase, LoadRewardedAdUseCase loadRewardedAdUseCase,
      ShowRewardedAdUseCase showRewardedAdUseCase, Prefs preferencesHelper,
      CommentUseCase commentUseCase) {
    return new RequestPremiumViewModel(loadBannerUseCase, adsManager, requestPremiumUseCase, deviceUseCase, loadRewardedAdUseCase, showRewardedAdUseCase, preferencesHelper, commentUseCase);
  }
}
