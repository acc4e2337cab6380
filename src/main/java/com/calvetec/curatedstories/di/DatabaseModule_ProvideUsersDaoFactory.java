/*
 * Supplies a UsersDao. get takes the CuratedStoriesDB from storiesDBProvider and hands it to the
 * static provideUsersDao. That method calls DatabaseModule.INSTANCE.provideUsersDao and throws on
 * a null return.
 */
package com.calvetec.curatedstories.di;

import com.calvetec.curatedstories.data.local.CuratedStoriesDB;
import com.calvetec.curatedstories.data.local.UsersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUsersDaoFactory implements Factory<UsersDao> {
  private final Provider<CuratedStoriesDB> storiesDBProvider;

  public DatabaseModule_ProvideUsersDaoFactory(Provider<CuratedStoriesDB> storiesDBProvider) {
    this.storiesDBProvider = storiesDBProvider;
  }

  @Override
  public UsersDao get() {
    // Each call repeats the database lookup and the module call; the factory holds no DAO of its
    // own.
    return provideUsersDao(storiesDBProvider.get());
  }

  public static DatabaseModule_ProvideUsersDaoFactory create(
      Provider<CuratedStoriesDB> storiesDBProvider) {
    return new DatabaseModule_ProvideUsersDaoFactory(storiesDBProvider);
  }

  public static UsersDao provideUsersDao(CuratedStoriesDB storiesDB) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUsersDao(storiesDB));
  }
}
