/*
 * Builds a RepoSensibilidadeDpi from a SensitivityDpiDao via
 * AppModule.providesRepositorySensitivityDpi. The DAO provider is stored unresolved and read in
 * get(), which forwards to the static providesRepositorySensitivityDpi. That method holds the
 * module call and the null check, so it can be called directly with a DAO.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao;
import com.apps.sensibilidade20.domain.repository.sensitivity.RepoSensibilidadeDpi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvidesRepositorySensitivityDpiFactory implements Factory<RepoSensibilidadeDpi> {
  private final Provider<SensitivityDpiDao> daoProvider;

  public AppModule_ProvidesRepositorySensitivityDpiFactory(
      Provider<SensitivityDpiDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RepoSensibilidadeDpi get() {
    // The DAO is fetched fresh from its provider on every request.
    return providesRepositorySensitivityDpi(daoProvider.get());
  }

  public static AppModule_ProvidesRepositorySensitivityDpiFactory create(
      Provider<SensitivityDpiDao> daoProvider) {
    return new AppModule_ProvidesRepositorySensitivityDpiFactory(daoProvider);
  }

  public static AppModule_ProvidesRepositorySensitivityDpiFactory create(
      javax.inject.Provider<SensitivityDpiDao> daoProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider before reaching the shared
    // constructor.
    return new AppModule_ProvidesRepositorySensitivityDpiFactory(Providers.asDaggerProvider(daoProvider));
  }

  public static RepoSensibilidadeDpi providesRepositorySensitivityDpi(SensitivityDpiDao dao) {
    // checkNotNullFromProvides makes a null result from the module throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesRepositorySensitivityDpi(dao));
  }
}
