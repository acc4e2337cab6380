/*
 * Supplies a StoriesDao by taking a CuratedStoriesDB from storiesDBProvider and handing it to
 * DatabaseModule.INSTANCE.provideStoriesDao. The static create and provideStoriesDao let callers
 * build the factory or reach the module without an instance. A null DAO from the module is
 * rejected by Preconditions.checkNotNullFromProvides.
 */
package com.calvetec.curatedstories.di;

import com.calvetec.curatedstories.data.local.CuratedStoriesDB;
import com.calvetec.curatedstories.data.local.StoriesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStoriesDaoFactory implements Factory<StoriesDao> {
  private final Provider<CuratedStoriesDB> storiesDBProvider;

  public DatabaseModule_ProvideStoriesDaoFactory(Provider<CuratedStoriesDB> storiesDBProvider) {
    this.storiesDBProvider = storiesDBProvider;
  }

  @Override
  public StoriesDao get() {
    // The database is requested anew on every call; whether it is shared depends on
    // storiesDBProvider.
    return provideStoriesDao(storiesDBProvider.get());
  }

  public static DatabaseModule_ProvideStoriesDaoFactory create(
      Provider<CuratedStoriesDB> storiesDBProvider) {
    return new DatabaseModule_ProvideStoriesDaoFactory(storiesDBProvider);
  }

  public static StoriesDao provideStoriesDao(CuratedStoriesDB storiesDB) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStoriesDao(storiesDB));
  }
}
