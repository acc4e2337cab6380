/*
 * Supplies a UserStoriesDao from the CuratedStoriesDB held by storiesDBProvider, via
 * DatabaseModule.INSTANCE.provideUserStoriesDao. The constructor only keeps the provider, so the
 * database is looked up on each get. A null result from the module raises an exception in
 * Preconditions.checkNotNullFromProvides rather than reaching callers.
 */
package com.calvetec.curatedstories.di;

import com.calvetec.curatedstories.data.local.CuratedStoriesDB;
import com.calvetec.curatedstories.data.local.UserStoriesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserStoriesDaoFactory implements Factory<UserStoriesDao> {
  private final Provider<CuratedStoriesDB> storiesDBProvider;

  public DatabaseModule_ProvideUserStoriesDaoFactory(Provider<CuratedStoriesDB> storiesDBProvider) {
    this.storiesDBProvider = storiesDBProvider;
  }

  @Override
  public UserStoriesDao get() {
    return provideUserStoriesDao(storiesDBProvider.get());
  }

  public static DatabaseModule_ProvideUserStoriesDaoFactory create(
      Provider<CuratedStoriesDB> storiesDBProvider) {
    return new DatabaseModule_ProvideUserStoriesDaoFactory(storiesDBProvider);
  }

  public static UserStoriesDao provideUserStoriesDao(CuratedStoriesDB storiesDB) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserStoriesDao(storiesDB));
  }
}
