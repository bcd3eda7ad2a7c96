/*
 * Exposes a RepositoryDeviceImpl as RepositoryDevice. get() obtains the implementation from
 * implProvider and passes it through RetrofitModule.INSTANCE.providesDeviceRepository. The factory
 * itself caches nothing, so every get() calls both the provider and the module.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.repository.device.RepositoryDeviceImpl;
import com.apps.sensibilidade20.domain.repository.device.RepositoryDevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RetrofitModule_ProvidesDeviceRepositoryFactory implements Factory<RepositoryDevice> {
  /**
   * Consulted on each get(). Sharing of the returned implementation across calls is decided by
   * this provider.
   */
  private final Provider<RepositoryDeviceImpl> implProvider;

  public RetrofitModule_ProvidesDeviceRepositoryFactory(
      Provider<RepositoryDeviceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public RepositoryDevice get() {
    return providesDeviceRepository(implProvider.get());
  }

  public static RetrofitModule_ProvidesDeviceRepositoryFactory create(
      Provider<RepositoryDeviceImpl> implProvider) {
    return new RetrofitModule_ProvidesDeviceRepositoryFactory(implProvider);
  }

  public static RetrofitModule_ProvidesDeviceRepositoryFactory create(
      javax.inject.Provider<RepositoryDeviceImpl> implProvider) {
    // Wraps a javax.inject.Provider so callers holding either provider type reach the same
    // constructor.
    return new RetrofitModule_ProvidesDeviceRepositoryFactory(Providers.asDaggerProvider(implProvider));
  }

  public static RepositoryDevice providesDeviceRepository(RepositoryDeviceImpl impl) {
    // Static shortcut for callers that already have the implementation. checkNotNullFromProvides
    // throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.providesDeviceRepository(impl));
  }
}
