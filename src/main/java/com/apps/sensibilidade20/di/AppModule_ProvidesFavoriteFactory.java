/*
 * Turns a FavoriteDao into the FavoriteRepository that the graph hands out, by calling
 * AppModule.providesFavorite. The DAO provider is stored at construction and resolved in get(),
 * and the static providesFavorite performs the module call plus a null check.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.local.dao.FavoriteDao;
import com.apps.sensibilidade20.domain.repository.generate.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvidesFavoriteFactory implements Factory<FavoriteRepository> {
  private final Provider<FavoriteDao> daoProvider;

  public AppModule_ProvidesFavoriteFactory(Provider<FavoriteDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public FavoriteRepository get() {
    // Each request resolves the DAO again before asking the module for a repository.
    return providesFavorite(daoProvider.get());
  }

  public static AppModule_ProvidesFavoriteFactory create(Provider<FavoriteDao> daoProvider) {
    return new AppModule_ProvidesFavoriteFactory(daoProvider);
  }

  public static AppModule_ProvidesFavoriteFactory create(
      javax.inject.Provider<FavoriteDao> daoProvider) {
    return new AppModule_ProvidesFavoriteFactory(Providers.asDaggerProvider(daoProvider));
  }

  public static FavoriteRepository providesFavorite(FavoriteDao dao) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesFavorite(dao));
  }
}
