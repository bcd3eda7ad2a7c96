/*
 * Supplies the Api interface from a Retrofit instance. get() requests Retrofit from
 * retrofitProvider and passes it to RetrofitModule's providesSensitivityApi. Both repository
 * factories that take an Api can be fed by this one.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.remote.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesSensitivityApiFactory implements Factory<Api> {
  /**
   * Read only in get(), so Retrofit is not built until an Api is first requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesSensitivityApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return providesSensitivityApi(retrofitProvider.get());
  }

  public static RetrofitModule_ProvidesSensitivityApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidesSensitivityApiFactory(retrofitProvider);
  }

  public static RetrofitModule_ProvidesSensitivityApiFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Overload for a javax.inject.Provider. Providers.asDaggerProvider adapts it to the field's
    // type.
    return new RetrofitModule_ProvidesSensitivityApiFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static Api providesSensitivityApi(Retrofit retrofit) {
    // Rejects a null Api from the module with NullPointerException, so dependents never receive
    // null.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.providesSensitivityApi(retrofit));
  }
}
