/*
 * Binds RepositoryRequest to a RepositoryRequestImpl. get() fetches the implementation from
 * implProvider and routes it through FirebaseModule.INSTANCE.providesRequest. Nothing is cached
 * here, so each get() repeats both calls.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.repository.request.RepositoryRequestImpl;
import com.apps.sensibilidade20.domain.repository.request.RepositoryRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FirebaseModule_ProvidesRequestFactory implements Factory<RepositoryRequest> {
  /**
   * Kept for the factory's lifetime and read only inside get(), never at construction.
   */
  private final Provider<RepositoryRequestImpl> implProvider;

  public FirebaseModule_ProvidesRequestFactory(Provider<RepositoryRequestImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public RepositoryRequest get() {
    return providesRequest(implProvider.get());
  }

  public static FirebaseModule_ProvidesRequestFactory create(
      Provider<RepositoryRequestImpl> implProvider) {
    return new FirebaseModule_ProvidesRequestFactory(implProvider);
  }

  public static FirebaseModule_ProvidesRequestFactory create(
      javax.inject.Provider<RepositoryRequestImpl> implProvider) {
    // Overload for callers that hold a javax.inject.Provider. The adapted provider is used inside
    // get() exactly like the other overload's argument.
    return new FirebaseModule_ProvidesRequestFactory(Providers.asDaggerProvider(implProvider));
  }

  public static RepositoryRequest providesRequest(RepositoryRequestImpl impl) {
    // Static path for callers that already hold the implementation and need no factory. A null
    // result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providesRequest(impl));
  }
}
