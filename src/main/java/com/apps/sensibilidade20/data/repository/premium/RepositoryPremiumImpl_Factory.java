/*
 * Creates RepositoryPremiumImpl instances from a Firebase DatabaseReference in two steps. First,
 * create binds a provider into a factory. Later, get resolves the reference and delegates to
 * newInstance, which only calls the repository constructor.
 */
package com.apps.sensibilidade20.data.repository.premium;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryPremiumImpl_Factory implements Factory<RepositoryPremiumImpl> {
  private final Provider<DatabaseReference> referenceProvider;

  public RepositoryPremiumImpl_Factory(Provider<DatabaseReference> referenceProvider) {
    this.referenceProvider = referenceProvider;
  }

  @Override
  public RepositoryPremiumImpl get() {
    // The reference is fetched anew on each call, and the result is always a newly constructed
    // repository.
    return newInstance(referenceProvider.get());
  }

  public static RepositoryPremiumImpl_Factory create(
      Provider<DatabaseReference> referenceProvider) {
    return new RepositoryPremiumImpl_Factory(referenceProvider);
  }

  public static RepositoryPremiumImpl_Factory create(
      javax.inject.Provider<DatabaseReference> referenceProvider) {
    // This overload serves callers that hold a javax.inject provider. After wrapping, get cannot
    // tell the difference.
    return new RepositoryPremiumImpl_Factory(Providers.asDaggerProvider(referenceProvider));
  }

  /**
   * This static path needs no factory object and takes a reference that has already been resolved.
   */
  public static RepositoryPremiumImpl newInstance(DatabaseReference reference) {
    return new RepositoryPremiumImpl(reference);
  }
}
