/*
 * Obtains a SensitivityDpiDao from the AppDatabase via AppModule.providesSensitivityDpi. The
 * database provider is kept unresolved until get(), which forwards to the static
 * providesSensitivityDpi, where the module call and a null check happen.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.local.dao.SensitivityDpiDao;
import com.apps.sensibilidade20.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvidesSensitivityDpiFactory implements Factory<SensitivityDpiDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvidesSensitivityDpiFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SensitivityDpiDao get() {
    // The database is resolved on each request before the DAO is taken from it.
    return providesSensitivityDpi(dbProvider.get());
  }

  public static AppModule_ProvidesSensitivityDpiFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvidesSensitivityDpiFactory(dbProvider);
  }

  public static AppModule_ProvidesSensitivityDpiFactory create(
      javax.inject.Provider<AppDatabase> dbProvider) {
    // javax.inject providers are converted with Providers.asDaggerProvider to match the
    // constructor.
    return new AppModule_ProvidesSensitivityDpiFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static SensitivityDpiDao providesSensitivityDpi(AppDatabase db) {
    // A null DAO from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSensitivityDpi(db));
  }
}
