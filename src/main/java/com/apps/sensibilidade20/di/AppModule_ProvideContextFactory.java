/*
 * Supplies a Context to the graph by passing the Context from another provider through
 * AppModule.provideContext. get() resolves that provider on each call and delegates to the static
 * provideContext, and the two create overloads accept either provider type.
 */
package com.apps.sensibilidade20.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(contextProvider.get());
  }

  public static AppModule_ProvideContextFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideContextFactory(contextProvider);
  }

  public static AppModule_ProvideContextFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideContextFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static Context provideContext(Context context) {
    // A null from the module method raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext(context));
  }
}
