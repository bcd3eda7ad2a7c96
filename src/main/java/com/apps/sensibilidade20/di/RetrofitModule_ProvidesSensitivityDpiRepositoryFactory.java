/*
 * Assembles a RepositoryDpiSensitivity from a local SensitivityDpiDao and the remote Api. get()
 * resolves both providers and passes them to
 * RetrofitModule.INSTANCE.providesSensitivityDpiRepository. Neither dependency nor the result is
 * stored, so each get() resolves everything again.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao;
import com.apps.sensibilidade20.data.remote.Api;
import com.apps.sensibilidade20.domain.repository.sensitivity.RepositoryDpiSensitivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RetrofitModule_ProvidesSensitivityDpiRepositoryFactory implements Factory<RepositoryDpiSensitivity> {
  /**
   * Local data source, passed as the first argument to the module method.
   */
  private final Provider<SensitivityDpiDao> daoProvider;

  /**
   * Remote source, often supplied by the Api factory. It is read after the dao in get().
   */
  private final Provider<Api> apiProvider;

  public RetrofitModule_ProvidesSensitivityDpiRepositoryFactory(
      Provider<SensitivityDpiDao> daoProvider, Provider<Api> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RepositoryDpiSensitivity get() {
    // Java evaluates arguments left to right, so daoProvider.get() runs before apiProvider.get().
    // This order matters only if the providers have side effects.
    return providesSensitivityDpiRepository(daoProvider.get(), apiProvider.get());
  }

  public static RetrofitModule_ProvidesSensitivityDpiRepositoryFactory create(
      Provider<SensitivityDpiDao> daoProvider, Provider<Api> apiProvider) {
    return new RetrofitModule_ProvidesSensitivityDpiRepositoryFactory(daoProvider, apiProvider);
  }

  public static RetrofitModule_ProvidesSensitivityDpiRepositoryFactory create(
      javax.inject.Provider<SensitivityDpiDao> daoProvider,
      javax.inject.Provider<Api> apiProvider) {
    // Both javax.inject providers are wrapped separately. The argument order must match the
    // constructor: dao first, then api.
    return new RetrofitModule_ProvidesSensitivityDpiRepositoryFactory(Providers.asDaggerProvider(daoProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static RepositoryDpiSensitivity providesSensitivityDpiRepository(SensitivityDpiDao dao,
      Api api) {
    // Static route for callers that already hold both dependencies. A null module result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.providesSensitivityDpiRepository(dao, api));
  }
}
