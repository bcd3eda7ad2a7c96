/*
 * Builds a RepoSensibilidade from a SensitivityDao through
 * AppModule.providesRepositorySensitivity. get() resolves the DAO from the stored provider and
 * passes it to the static providesRepositorySensitivity, which calls the module and refuses a null
 * result. Either provider type can be passed to create.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.local.dao.SensitivityDao;
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvidesRepositorySensitivityFactory implements Factory<RepoSensibilidade> {
  private final Provider<SensitivityDao> daoProvider;

  public AppModule_ProvidesRepositorySensitivityFactory(Provider<SensitivityDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RepoSensibilidade get() {
    // Nothing is cached here, so each call resolves the DAO again and asks the module again.
    return providesRepositorySensitivity(daoProvider.get());
  }

  public static AppModule_ProvidesRepositorySensitivityFactory create(
      Provider<SensitivityDao> daoProvider) {
    return new AppModule_ProvidesRepositorySensitivityFactory(daoProvider);
  }

  public static AppModule_ProvidesRepositorySensitivityFactory create(
      javax.inject.Provider<SensitivityDao> daoProvider) {
    // javax.inject providers are wrapped with Providers.asDaggerProvider.
    return new AppModule_ProvidesRepositorySensitivityFactory(Providers.asDaggerProvider(daoProvider));
  }

  public static RepoSensibilidade providesRepositorySensitivity(SensitivityDao dao) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesRepositorySensitivity(dao));
  }
}
