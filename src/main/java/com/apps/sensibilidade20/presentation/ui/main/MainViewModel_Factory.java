/*
 * Produces MainViewModel instances from two providers, one for a subscription-check use case and
 * one for a sensitivity-update use case. Neither provider is called until get(). get() pulls one
 * value from each and passes them through newInstance to the view model constructor, giving a new
 * view model per call.
 */
package com.apps.sensibilidade20.presentation.ui.main;

import com.apps.sensibilidade20.domain.usecase.remoteconfig.UpdateSensitivityUseCase;
import com.apps.sensibilidade20.domain.usecase.subscritions.IsUserSubscribedUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider;

  private final Provider<UpdateSensitivityUseCase> updateSensitivityDataUseCaseProvider;

  public MainViewModel_Factory(Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider,
      Provider<UpdateSensitivityUseCase> updateSensitivityDataUseCaseProvider) {
    this.isUserSubscribedUseCaseProvider = isUserSubscribedUseCaseProvider;
    this.updateSensitivityDataUseCaseProvider = updateSensitivityDataUseCaseProvider;
  }

  public static MainViewModel_Factory create(
      Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider,
      Provider<UpdateSensitivityUseCase> updateSensitivityDataUseCaseProvider) {
    return new MainViewModel_Factory(isUserSubscribedUseCaseProvider, updateSensitivityDataUseCaseProvider);
  }

  public static MainViewModel_Factory create(
      javax.inject.Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider,
      javax.inject.Provider<UpdateSensitivityUseCase> updateSensitivityDataUseCaseProvider) {
    // The javax.inject overload wraps both providers with Providers.asDaggerProvider, so the
    // stored fields keep a single provider type.
    return new MainViewModel_Factory(Providers.asDaggerProvider(isUserSubscribedUseCaseProvider), Providers.asDaggerProvider(updateSensitivityDataUseCaseProvider));
  }

  public static MainViewModel newInstance(IsUserSubscribedUseCase isUserSubscribedUseCase,
      UpdateSensitivityUseCase updateSensitivityDataUseCase) {
    return new MainViewModel(isUserSubscribedUseCase, updateSensitivityDataUseCase);
  }

  @Override
  public MainViewModel get() {
    // The subscription use case is fetched before the sensitivity one because Java evaluates call
    // arguments left to right; a null provider fails here, not at construction.
    return newInstance(isUserSubscribedUseCaseProvider.get(), updateSensitivityDataUseCaseProvider.get());
  }
}
