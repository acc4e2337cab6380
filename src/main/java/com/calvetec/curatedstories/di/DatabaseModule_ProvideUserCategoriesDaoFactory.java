/*
 * Supplies the CategoriesDao bound through provideUserCategoriesDao. get asks storiesDBProvider
 * for the CuratedStoriesDB, and the static provideUserCategoriesDao passes it to
 * DatabaseModule.INSTANCE, throwing if the module returns null. The constructor only stores the
 * provider, so no database is requested until get runs.
 */
package com.calvetec.curatedstories.di;

import com.calvetec.curatedstories.data.local.CategoriesDao;
import com.calvetec.curatedstories.data.local.CuratedStoriesDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserCategoriesDaoFactory implements Factory<CategoriesDao> {
  private final Provider<CuratedStoriesDB> storiesDBProvider;

  public DatabaseModule_ProvideUserCategoriesDaoFactory(
      Provider<CuratedStoriesDB> storiesDBProvider) {
    this.storiesDBProvider = storiesDBProvider;
  }

  @Override
  public CategoriesDao get() {
    return provideUserCategoriesDao(storiesDBProvider.get());
  }

  public static DatabaseModule_ProvideUserCategoriesDaoFactory create(
      Provider<CuratedStoriesDB> storiesDBProvider) {
    return new DatabaseModule_ProvideUserCategoriesDaoFactory(storiesDBProvider);
  }

  public static CategoriesDao provideUserCategoriesDao(CuratedStoriesDB storiesDB) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserCategoriesDao(storiesDB));
  }
}
