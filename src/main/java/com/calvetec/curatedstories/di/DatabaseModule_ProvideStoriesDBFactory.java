/*
 * Supplies the CuratedStoriesDB to the dependency graph. get pulls a Context from
 * appContextProvider and passes it to the static provideStoriesDB. That method calls
 * DatabaseModule.INSTANCE.provideStoriesDB and throws if the module returns null.
 */
package com.calvetec.curatedstories.di;

import android.content.Context;

import com.calvetec.curatedstories.data.local.CuratedStoriesDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStoriesDBFactory implements Factory<CuratedStoriesDB> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideStoriesDBFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CuratedStoriesDB get() {
    // Nothing is cached here, so each get call fetches a Context and reaches the module method
    // again.
    return provideStoriesDB(appContextProvider.get());
  }

  public static DatabaseModule_ProvideStoriesDBFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideStoriesDBFactory(appContextProvider);
  }

  public static CuratedStoriesDB provideStoriesDB(Context appContext) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStoriesDB(appContext));
  }
}
