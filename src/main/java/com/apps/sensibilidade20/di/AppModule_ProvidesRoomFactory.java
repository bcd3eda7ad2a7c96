/*
 * Provides the AppDatabase by giving a Context from its provider to AppModule.providesRoom. The
 * Context is read only inside get(), and the static providesRoom holds the module call and its
 * null check.
 */
package com.apps.sensibilidade20.di;

import android.content.Context;

import com.apps.sensibilidade20.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_ProvidesRoomFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesRoomFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call invokes the module method again. Whether the same database object comes back
    // depends on AppModule.providesRoom or on the provider that wraps this factory.
    return providesRoom(contextProvider.get());
  }

  public static AppModule_ProvidesRoomFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesRoomFactory(contextProvider);
  }

  public static AppModule_ProvidesRoomFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvidesRoomFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AppDatabase providesRoom(Context context) {
    // Throws NullPointerException when the module returns no database.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesRoom(context));
  }
}
