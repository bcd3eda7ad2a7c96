/*
 * Hands out the SubscriptionRepository by passing a SubscriptionRepositoryImpl from its provider
 * to AppModule.providesSubscriptionRepository. The implementation is resolved only when get()
 * runs, and get() delegates to the static providesSubscriptionRepository. That static method
 * performs the module call and null check, so it also works with an implementation passed in
 * directly.
 */
package com.apps.sensibilidade20.di;

import com.apps.sensibilidade20.data.repository.subscritions.SubscriptionRepositoryImpl;
import com.apps.sensibilidade20.domain.repository.subscritions.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvidesSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final Provider<SubscriptionRepositoryImpl> repoProvider;

  public AppModule_ProvidesSubscriptionRepositoryFactory(
      Provider<SubscriptionRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Each call resolves the implementation provider again, so sharing depends on that provider's
    // scope.
    return providesSubscriptionRepository(repoProvider.get());
  }

  public static AppModule_ProvidesSubscriptionRepositoryFactory create(
      Provider<SubscriptionRepositoryImpl> repoProvider) {
    return new AppModule_ProvidesSubscriptionRepositoryFactory(repoProvider);
  }

  public static AppModule_ProvidesSubscriptionRepositoryFactory create(
      javax.inject.Provider<SubscriptionRepositoryImpl> repoProvider) {
    // javax.inject providers are wrapped with Providers.asDaggerProvider to reuse the constructor.
    return new AppModule_ProvidesSubscriptionRepositoryFactory(Providers.asDaggerProvider(repoProvider));
  }

  public static SubscriptionRepository providesSubscriptionRepository(
      SubscriptionRepositoryImpl repo) {
    // A null from the module is turned into a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSubscriptionRepository(repo));
  }
}
