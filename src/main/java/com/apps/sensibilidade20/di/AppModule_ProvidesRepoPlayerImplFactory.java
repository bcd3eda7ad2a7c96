/*
 * Supplies the RepositoryPlayers requested by the graph by passing a RepositoryPlayersImpl from
 * its provider to AppModule.providesRepoPlayerImpl. The implementation is resolved only inside
 * get(), which delegates to the static providesRepoPlayerImpl. The two create overloads accept
 * either provider type.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.repository.player.RepositoryPlayersImpl;
import com.apps.sensibilidade20.domain.repository.player.RepositoryPlayers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvidesRepoPlayerImplFactory implements Factory<RepositoryPlayers> {
  private final Provider<RepositoryPlayersImpl> implProvider;

  public AppModule_ProvidesRepoPlayerImplFactory(Provider<RepositoryPlayersImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public RepositoryPlayers get() {
    // The RepositoryPlayersImpl provider is queried on each call, so whether instances are shared
    // depends on how it is scoped.
    return providesRepoPlayerImpl(implProvider.get());
  }

  public static AppModule_ProvidesRepoPlayerImplFactory create(
      Provider<RepositoryPlayersImpl> implProvider) {
    return new AppModule_ProvidesRepoPlayerImplFactory(implProvider);
  }

  public static AppModule_ProvidesRepoPlayerImplFactory create(
      javax.inject.Provider<RepositoryPlayersImpl> implProvider) {
    // Wraps a javax.inject provider with Providers.asDaggerProvider so it fits the constructor.
    return new AppModule_ProvidesRepoPlayerImplFactory(Providers.asDaggerProvider(implProvider));
  }

  public static RepositoryPlayers providesRepoPlayerImpl(RepositoryPlayersImpl impl) {
    // Rejects a null from the module with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesRepoPlayerImpl(impl));
  }
}
