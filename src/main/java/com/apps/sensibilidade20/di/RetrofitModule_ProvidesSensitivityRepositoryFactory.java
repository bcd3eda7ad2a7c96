/*
 * Builds a RepositorySensitivity from SensitivityDao and Api. get() fetches the dao and then the
 * api and passes both to RetrofitModule.INSTANCE.providesSensitivityRepository. It mirrors the DPI
 * factory, but with a different dao type and module method.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.local.dao.SensitivityDao;
import com.apps.sensibilidade20.data.remote.Api;
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositorySensitivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RetrofitModule_ProvidesSensitivityRepositoryFactory implements Factory<RepositorySensitivity> {
  /**
   * Local data source, resolved first in each get() call.
   */
  private final Provider<SensitivityDao> daoProvider;

  /**
   * Remote source, resolved after the dao. It is shared in type with the DPI repository factory.
   */
  private final Provider<Api> apiProvider;

  public RetrofitModule_ProvidesSensitivityRepositoryFactory(Provider<SensitivityDao> daoProvider,
      Provider<Api> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RepositorySensitivity get() {
    // Left-to-right argument evaluation fixes the call order: dao first, then api. No value
    // survives past this call.
    return providesSensitivityRepository(daoProvider.get(), apiProvider.get());
  }

  public static RetrofitModule_ProvidesSensitivityRepositoryFactory create(
      Provider<SensitivityDao> daoProvider, Provider<Api> apiProvider) {
    return new RetrofitModule_ProvidesSensitivityRepositoryFactory(daoProvider, apiProvider);
  }

  public static RetrofitModule_ProvidesSensitivityRepositoryFactory create(
      javax.inject.Provider<SensitivityDao> daoProvider,
      javax.inject.Provider<Api> apiProvider) {
    // Adapts two javax.inject providers. Swapping them would not compile, since their type
    // parameters differ.
    return new RetrofitModule_ProvidesSensitivityRepositoryFactory(Providers.asDaggerProvider(daoProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static RepositorySensitivity providesSensitivityRepository(SensitivityDao dao, Api api) {
    // Static path when both dependencies are already at hand. checkNotNullFromProvides turns a
    // null from the module into NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.providesSensitivityRepository(dao, api));
  }
}
