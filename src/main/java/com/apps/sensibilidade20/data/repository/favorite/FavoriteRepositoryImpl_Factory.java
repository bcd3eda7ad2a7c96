/*
 * Produces FavoriteRepositoryImpl instances backed by a FavoriteDao. Callers get the factory
 * through create, which accepts either a Dagger or a javax.inject provider. They then call get,
 * which pulls a DAO from the provider and hands it to newInstance.
 */
package com.apps.sensibilidade20.data.repository.favorite;

import com.apps.sensibilidade20.data.local.dao.FavoriteDao;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FavoriteRepositoryImpl_Factory implements Factory<FavoriteRepositoryImpl> {
  private final Provider<FavoriteDao> daoProvider;

  public FavoriteRepositoryImpl_Factory(Provider<FavoriteDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public FavoriteRepositoryImpl get() {
    return newInstance(daoProvider.get());
  }

  public static FavoriteRepositoryImpl_Factory create(Provider<FavoriteDao> daoProvider) {
    return new FavoriteRepositoryImpl_Factory(daoProvider);
  }

  public static FavoriteRepositoryImpl_Factory create(
      javax.inject.Provider<FavoriteDao> daoProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider, so both overloads end up in the
    // same constructor and field.
    return new FavoriteRepositoryImpl_Factory(Providers.asDaggerProvider(daoProvider));
  }

  /**
   * Builds the repository straight from a DAO the caller already holds, without going through any
   * provider.
   */
  public static FavoriteRepositoryImpl newInstance(FavoriteDao dao) {
    return new FavoriteRepositoryImpl(dao);
  }
}
