/*
 * Builds RepositorySensitivityImpl from a SensitivityDao for local data and an Api for remote
 * calls, each supplied by a provider. create captures both providers. get resolves them in order
 * and hands them to newInstance, so every get call yields a separately constructed repository.
 */
package com.apps.sensibilidade20.data.repository.sensitivity;

import com.apps.sensibilidade20.data.local.dao.SensitivityDao;
import com.apps.sensibilidade20.data.remote.Api;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositorySensitivityImpl_Factory implements Factory<RepositorySensitivityImpl> {
  private final Provider<SensitivityDao> daoProvider;

  private final Provider<Api> apiProvider;

  public RepositorySensitivityImpl_Factory(Provider<SensitivityDao> daoProvider,
      Provider<Api> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RepositorySensitivityImpl get() {
    // Java evaluates arguments left to right, so the DAO is fetched before the Api on each call.
    // Nothing is cached between calls.
    return newInstance(daoProvider.get(), apiProvider.get());
  }

  public static RepositorySensitivityImpl_Factory create(Provider<SensitivityDao> daoProvider,
      Provider<Api> apiProvider) {
    return new RepositorySensitivityImpl_Factory(daoProvider, apiProvider);
  }

  public static RepositorySensitivityImpl_Factory create(
      javax.inject.Provider<SensitivityDao> daoProvider, javax.inject.Provider<Api> apiProvider) {
    // Each javax.inject provider is converted on its own with Providers.asDaggerProvider, keeping
    // the argument order of the other overload.
    return new RepositorySensitivityImpl_Factory(Providers.asDaggerProvider(daoProvider), Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Direct construction path for callers that already have both the DAO and the Api.
   */
  public static RepositorySensitivityImpl newInstance(SensitivityDao dao, Api api) {
    return new RepositorySensitivityImpl(dao, api);
  }
}
