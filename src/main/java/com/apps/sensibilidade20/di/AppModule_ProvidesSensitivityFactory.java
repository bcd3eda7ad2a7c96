/*
 * Obtains a SensitivityDao from the AppDatabase by calling AppModule.providesSensitivity. get()
 * reads the database provider and delegates to the static providesSensitivity, which checks that
 * the module did not return null.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.local.dao.SensitivityDao;
import com.apps.sensibilidade20.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvidesSensitivityFactory implements Factory<SensitivityDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvidesSensitivityFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SensitivityDao get() {
    // The database provider is read here, at request time, not when the factory is built.
    return providesSensitivity(dbProvider.get());
  }

  public static AppModule_ProvidesSensitivityFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvidesSensitivityFactory(dbProvider);
  }

  public static AppModule_ProvidesSensitivityFactory create(
      javax.inject.Provider<AppDatabase> dbProvider) {
    // Overload accepting javax.inject providers, adapted with Providers.asDaggerProvider.
    return new AppModule_ProvidesSensitivityFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static SensitivityDao providesSensitivity(AppDatabase db) {
    // checkNotNullFromProvides throws NullPointerException on a null DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSensitivity(db));
  }
}
