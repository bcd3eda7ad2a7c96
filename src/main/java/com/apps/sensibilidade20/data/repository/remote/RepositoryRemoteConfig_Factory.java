/*
 * Assembles RepositoryRemoteConfig from two dependencies, a FirebaseRemoteConfig and an Android
 * Context, each held behind its own provider. create stores both providers. get resolves them and
 * passes them to newInstance in the order the repository constructor expects.
 */
package com.apps.sensibilidade20.data.repository.remote;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RepositoryRemoteConfig_Factory implements Factory<RepositoryRemoteConfig> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<Context> contextProvider;

  public RepositoryRemoteConfig_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<Context> contextProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RepositoryRemoteConfig get() {
    // Java evaluates arguments left to right, so each call queries the remote config provider
    // before the context provider. Every call constructs a new repository.
    return newInstance(remoteConfigProvider.get(), contextProvider.get());
  }

  public static RepositoryRemoteConfig_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Context> contextProvider) {
    return new RepositoryRemoteConfig_Factory(remoteConfigProvider, contextProvider);
  }

  public static RepositoryRemoteConfig_Factory create(
      javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject provider is adapted separately with Providers.asDaggerProvider before the
    // shared constructor stores them.
    return new RepositoryRemoteConfig_Factory(Providers.asDaggerProvider(remoteConfigProvider), Providers.asDaggerProvider(contextProvider));
  }

  /**
   * Direct construction for callers that already hold both values, skipping the providers
   * entirely.
   */
  public static RepositoryRemoteConfig newInstance(FirebaseRemoteConfig remoteConfig,
      Context context) {
    return new RepositoryRemoteConfig(remoteConfig, context);
  }
}
