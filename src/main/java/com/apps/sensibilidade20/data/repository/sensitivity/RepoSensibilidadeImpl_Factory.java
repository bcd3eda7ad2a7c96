/*
 * Produces RepoSensibilidadeImpl instances that take a SensitivityDao. Either create overload
 * stores a provider for the DAO. get resolves it at call time and builds a new repository through
 * newInstance.
 */
package com.apps.sensibilidade20.data.repository.sensitivity;

import com.apps.sensibilidade20.data.local.dao.SensitivityDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepoSensibilidadeImpl_Factory implements Factory<RepoSensibilidadeImpl> {
  private final Provider<SensitivityDao> daoProvider;

  public RepoSensibilidadeImpl_Factory(Provider<SensitivityDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RepoSensibilidadeImpl get() {
    // No instance is cached here, so each call pulls a DAO from the provider and constructs
    // another repository.
    return newInstance(daoProvider.get());
  }

  public static RepoSensibilidadeImpl_Factory create(Provider<SensitivityDao> daoProvider) {
    return new RepoSensibilidadeImpl_Factory(daoProvider);
  }

  public static RepoSensibilidadeImpl_Factory create(
      javax.inject.Provider<SensitivityDao> daoProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider so the single
    // constructor can take it.
    return new RepoSensibilidadeImpl_Factory(Providers.asDaggerProvider(daoProvider));
  }

  public static RepoSensibilidadeImpl newInstance(SensitivityDao dao) {
    return new RepoSensibilidadeImpl(dao);
  }
}
