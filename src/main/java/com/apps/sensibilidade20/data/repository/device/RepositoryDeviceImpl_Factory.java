/*
 * Builds RepositoryDeviceImpl objects from an Api that a provider supplies. Either create overload
 * produces the factory, and get then resolves the Api and builds a fresh repository on each call.
 */
package com.apps.sensibilidade20.data.repository.device;

import com.apps.sensibilidade20.data.remote.Api;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryDeviceImpl_Factory implements Factory<RepositoryDeviceImpl> {
  private final Provider<Api> apiProvider;

  public RepositoryDeviceImpl_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RepositoryDeviceImpl get() {
    // The provider is asked for the Api only here, not when the factory is built. Nothing is
    // cached, so every call returns a separate repository.
    return newInstance(apiProvider.get());
  }

  public static RepositoryDeviceImpl_Factory create(Provider<Api> apiProvider) {
    return new RepositoryDeviceImpl_Factory(apiProvider);
  }

  public static RepositoryDeviceImpl_Factory create(javax.inject.Provider<Api> apiProvider) {
    return new RepositoryDeviceImpl_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static RepositoryDeviceImpl newInstance(Api api) {
    return new RepositoryDeviceImpl(api);
  }
}
