/*
 * Builds RepositoryRafflesImpl objects around a Firebase DatabaseReference. A provider stored at
 * construction is resolved lazily in get, and the result goes to newInstance. Each get therefore
 * creates one repository and reads the provider once.
 */
package com.apps.sensibilidade20.data.repository.raffles;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryRafflesImpl_Factory implements Factory<RepositoryRafflesImpl> {
  /**
   * Only get reads this source of the reference, never the constructor, so the constructor does
   * not resolve the dependency.
   */
  private final Provider<DatabaseReference> referenceProvider;

  public RepositoryRafflesImpl_Factory(Provider<DatabaseReference> referenceProvider) {
    this.referenceProvider = referenceProvider;
  }

  @Override
  public RepositoryRafflesImpl get() {
    return newInstance(referenceProvider.get());
  }

  public static RepositoryRafflesImpl_Factory create(
      Provider<DatabaseReference> referenceProvider) {
    return new RepositoryRafflesImpl_Factory(referenceProvider);
  }

  public static RepositoryRafflesImpl_Factory create(
      javax.inject.Provider<DatabaseReference> referenceProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider before it is stored, so
    // the field keeps a single type.
    return new RepositoryRafflesImpl_Factory(Providers.asDaggerProvider(referenceProvider));
  }

  public static RepositoryRafflesImpl newInstance(DatabaseReference reference) {
    return new RepositoryRafflesImpl(reference);
  }
}
