/*
 * Produces the Prefs object for the graph. get() takes a Context from its provider and hands it to
 * AppModule.providePreferences through the static providePreferences, which rejects a null result.
 */
package com.apps.sensibilidade20.di;

import android.content.Context;

import com.apps.sensibilidade20.data.local.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvidePreferencesFactory implements Factory<Prefs> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefs get() {
    // The Context is only read at this point, so building the factory does not yet need a Context.
    return providePreferences(contextProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesFactory(contextProvider);
  }

  public static AppModule_ProvidePreferencesFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static Prefs providePreferences(Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferences(context));
  }
}
