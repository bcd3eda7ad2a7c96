/*
 * Builds RepositoryDpiSensitivityImpl from a local SensitivityDpiDao and a remote Api, each behind
 * its own provider. create stores the two providers. get resolves both and passes them to
 * newInstance in constructor order, DAO first and then Api, producing a fresh repository on every
 * call.
 */
package com.apps.sensibilidade20.data.repository.sensitivity;

import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao;
import com.apps.sensibilidade20.data.remote.Api;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryDpiSensitivityImpl_Factory implements Factory<RepositoryDpiSensitivityImpl> {
  private final Provider<SensitivityDpiDao> daoProvider;

  private final Provider<Api> apiProvider;

  public RepositoryDpiSensitivityImpl_Factory(Provider<SensitivityDpiDao> daoProvider,
      Provider<Api> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RepositoryDpiSensitivityImpl get() {
    // Arguments are evaluated left to right, so the DAO provider is queried before the Api
    // provider each time.
    return newInstance(daoProvider.get(), apiProvider.get());
  }

  public static RepositoryDpiSensitivityImpl_Factory create(
      Provider<SensitivityDpiDao> daoProvider, Provider<Api> apiProvider) {
    return new RepositoryDpiSensitivityImpl_Factory(daoProvider, apiProvider);
  }

  public static RepositoryDpiSensitivityImpl_Factory create(
      javax.inject.Provider<SensitivityDpiDao> daoProvider, javax.inject.Provider<Api> apiProvider) {
    // The two javax.inject providers are wrapped one at a time with Providers.asDaggerProvider
    // before reaching the shared constructor.
    return new RepositoryDpiSensitivityImpl_Factory(Providers.asDaggerProvider(daoProvider), Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Builds the repository directly from a DAO and an Api that are already resolved, without any
   * provider.
   */
  public static RepositoryDpiSensitivityImpl newInstance(SensitivityDpiDao dao, Api api) {
    return new RepositoryDpiSensitivityImpl(dao, api);
  }
}
