/*
 * Supplies the RepositoryPremium by passing a RepositoryPremiumImpl from its provider to
 * FirebaseModule.providesPremium, not AppModule. get() resolves the implementation on demand and
 * delegates to the static providesPremium, which makes the module call and refuses a null result.
 * The create overloads accept either provider type.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.repository.premium.RepositoryPremiumImpl;
import com.apps.sensibilidade20.domain.repository.premium.RepositoryPremium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FirebaseModule_ProvidesPremiumFactory implements Factory<RepositoryPremium> {
  private final Provider<RepositoryPremiumImpl> implProvider;

  public FirebaseModule_ProvidesPremiumFactory(Provider<RepositoryPremiumImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public RepositoryPremium get() {
    // The implementation provider is asked again on every call, with no caching in this factory.
    return providesPremium(implProvider.get());
  }

  public static FirebaseModule_ProvidesPremiumFactory create(
      Provider<RepositoryPremiumImpl> implProvider) {
    return new FirebaseModule_ProvidesPremiumFactory(implProvider);
  }

  public static FirebaseModule_ProvidesPremiumFactory create(
      javax.inject.Provider<RepositoryPremiumImpl> implProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider so it matches the
    // constructor.
    return new FirebaseModule_ProvidesPremiumFactory(Providers.asDaggerProvider(implProvider));
  }

  public static RepositoryPremium providesPremium(RepositoryPremiumImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if FirebaseModule returns null.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providesPremium(impl));
  }
}
