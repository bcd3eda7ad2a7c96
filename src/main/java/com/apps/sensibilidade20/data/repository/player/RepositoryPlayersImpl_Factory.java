/*
 * Supplies RepositoryPlayersImpl objects that wrap a Firebase DatabaseReference. The single field
 * keeps the provider of that reference. get asks the provider for the reference at call time and
 * passes it to newInstance, so each get yields a separate repository object.
 */
package com.apps.sensibilidade20.data.repository.player;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryPlayersImpl_Factory implements Factory<RepositoryPlayersImpl> {
  private final Provider<DatabaseReference> referenceProvider;

  public RepositoryPlayersImpl_Factory(Provider<DatabaseReference> referenceProvider) {
    this.referenceProvider = referenceProvider;
  }

  @Override
  public RepositoryPlayersImpl get() {
    // No caching happens in this class. If the reference is shared between repositories, that
    // comes from the provider itself.
    return newInstance(referenceProvider.get());
  }

  public static RepositoryPlayersImpl_Factory create(
      Provider<DatabaseReference> referenceProvider) {
    return new RepositoryPlayersImpl_Factory(referenceProvider);
  }

  public static RepositoryPlayersImpl_Factory create(
      javax.inject.Provider<DatabaseReference> referenceProvider) {
    // The javax.inject provider is wrapped so that get sees the same Dagger provider interface as
    // with the other overload.
    return new RepositoryPlayersImpl_Factory(Providers.asDaggerProvider(referenceProvider));
  }

  public static RepositoryPlayersImpl newInstance(DatabaseReference reference) {
    return new RepositoryPlayersImpl(reference);
  }
}
