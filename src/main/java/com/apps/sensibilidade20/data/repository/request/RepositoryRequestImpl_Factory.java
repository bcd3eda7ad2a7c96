/*
 * Creates RepositoryRequestImpl instances from a Firebase DatabaseReference. The factory keeps
 * only a provider. get resolves the reference at call time and passes it through newInstance to
 * the repository constructor, so repeated get calls return distinct repositories.
 */
package com.apps.sensibilidade20.data.repository.request;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryRequestImpl_Factory implements Factory<RepositoryRequestImpl> {
  private final Provider<DatabaseReference> referenceProvider;

  public RepositoryRequestImpl_Factory(Provider<DatabaseReference> referenceProvider) {
    this.referenceProvider = referenceProvider;
  }

  @Override
  public RepositoryRequestImpl get() {
    // The provider is read on each call rather than once, and this class keeps no built
    // repository.
    return newInstance(referenceProvider.get());
  }

  public static RepositoryRequestImpl_Factory create(Provider<DatabaseReference> referenceProvider) {
    return new RepositoryRequestImpl_Factory(referenceProvider);
  }

  public static RepositoryRequestImpl_Factory create(
      javax.inject.Provider<DatabaseReference> referenceProvider) {
    // The javax.inject overload wraps its argument so that get always works against the Dagger
    // provider type.
    return new RepositoryRequestImpl_Factory(Providers.asDaggerProvider(referenceProvider));
  }

  public static RepositoryRequestImpl newInstance(DatabaseReference reference) {
    return new RepositoryRequestImpl(reference);
  }
}
