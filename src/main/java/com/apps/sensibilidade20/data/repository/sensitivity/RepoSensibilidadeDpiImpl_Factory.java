/*
 * Produces RepoSensibilidadeDpiImpl instances backed by a SensitivityDpiDao. A provider for the
 * DAO is captured by create. get resolves the DAO and forwards it to newInstance, which calls the
 * repository constructor, so every get returns a fresh repository.
 */
package com.apps.sensibilidade20.data.repository.sensitivity;

import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepoSensibilidadeDpiImpl_Factory implements Factory<RepoSensibilidadeDpiImpl> {
  private final Provider<SensitivityDpiDao> daoProvider;

  public RepoSensibilidadeDpiImpl_Factory(Provider<SensitivityDpiDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RepoSensibilidadeDpiImpl get() {
    // The DAO is obtained from the provider on every call. Any reuse of one DAO across
    // repositories depends on the provider.
    return newInstance(daoProvider.get());
  }

  public static RepoSensibilidadeDpiImpl_Factory create(
      Provider<SensitivityDpiDao> daoProvider) {
    return new RepoSensibilidadeDpiImpl_Factory(daoProvider);
  }

  public static RepoSensibilidadeDpiImpl_Factory create(
      javax.inject.Provider<SensitivityDpiDao> daoProvider) {
    // Wraps the javax.inject provider so that both create overloads store the same Dagger provider
    // type.
    return new RepoSensibilidadeDpiImpl_Factory(Providers.asDaggerProvider(daoProvider));
  }

  public static RepoSensibilidadeDpiImpl newInstance(SensitivityDpiDao dao) {
    return new RepoSensibilidadeDpiImpl(dao);
  }
}
