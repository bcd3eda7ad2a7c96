/*
 * Supplies the RepositoryRaffles binding. get() asks implProvider for a RepositoryRafflesImpl and
 * passes it to FirebaseModule's providesRepoRafflesImpl, which hands it back typed as the
 * interface. The factory holds no state except the provider, so every get() call queries the
 * provider again.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.repository.raffles.RepositoryRafflesImpl;
import com.apps.sensibilidade20.domain.repository.RepositoryRaffles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FirebaseModule_ProvidesRepoRafflesImplFactory implements Factory<RepositoryRaffles> {
  /**
   * Source of the implementation. Whether repeated get() calls see one shared instance depends on
   * how this provider is scoped, not on this factory.
   */
  private final Provider<RepositoryRafflesImpl> implProvider;

  public FirebaseModule_ProvidesRepoRafflesImplFactory(Provider<RepositoryRafflesImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public RepositoryRaffles get() {
    return providesRepoRafflesImpl(implProvider.get());
  }

  public static FirebaseModule_ProvidesRepoRafflesImplFactory create(
      Provider<RepositoryRafflesImpl> implProvider) {
    return new FirebaseModule_ProvidesRepoRafflesImplFactory(implProvider);
  }

  public static FirebaseModule_ProvidesRepoRafflesImplFactory create(
      javax.inject.Provider<RepositoryRafflesImpl> implProvider) {
    // Wraps the javax.inject provider, so both create overloads end in the same constructor.
    return new FirebaseModule_ProvidesRepoRafflesImplFactory(Providers.asDaggerProvider(implProvider));
  }

  public static RepositoryRaffles providesRepoRafflesImpl(RepositoryRafflesImpl impl) {
    // Throws NullPointerException if the module method returns null, so a null binding fails here
    // rather than where the repository is used.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providesRepoRafflesImpl(impl));
  }
}
