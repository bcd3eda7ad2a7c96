/*
 * Obtains a FavoriteDao from the AppDatabase through AppModule.providesGenerateSensitivity,
 * despite the method's name. get() resolves the database provider and passes the result to the
 * static method of the same name, which applies the module call and a null check.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.local.dao.FavoriteDao;
import com.apps.sensibilidade20.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvidesGenerateSensitivityFactory implements Factory<FavoriteDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvidesGenerateSensitivityFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FavoriteDao get() {
    // The database is only resolved here, when a FavoriteDao is requested, never at construction.
    return providesGenerateSensitivity(dbProvider.get());
  }

  public static AppModule_ProvidesGenerateSensitivityFactory create(
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvidesGenerateSensitivityFactory(dbProvider);
  }

  public static AppModule_ProvidesGenerateSensitivityFactory create(
      javax.inject.Provider<AppDatabase> dbProvider) {
    // javax.inject database providers are converted with Providers.asDaggerProvider.
    return new AppModule_ProvidesGenerateSensitivityFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static FavoriteDao providesGenerateSensitivity(AppDatabase db) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGenerateSensitivity(db));
  }
}
