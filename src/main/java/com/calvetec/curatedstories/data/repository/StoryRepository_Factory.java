/*
 * Supplies StoryRepository instances to Dagger from five providers: one for the remote story
 * source and four for the local DAOs (users, stories, user stories and categories). create stores
 * the providers in a factory without calling any of them. get then asks each provider for its
 * instance and hands the results to newInstance, which calls the repository constructor directly.
 * Code that already holds concrete dependencies can call newInstance and skip the providers.
 */
package com.calvetec.curatedstories.data.repository;

import com.calvetec.curatedstories.data.local.CategoriesDao;
import com.calvetec.curatedstories.data.local.StoriesDao;
import com.calvetec.curatedstories.data.local.UserStoriesDao;
import com.calvetec.curatedstories.data.local.UsersDao;
import com.calvetec.curatedstories.data.remote.StoryRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryRepository_Factory implements Factory<StoryRepository> {
  private final Provider<StoryRemoteDataSource> storyRemoteDataSourceProvider;

  private final Provider<UsersDao> usersDaoProvider;

  private final Provider<StoriesDao> storiesDaoProvider;

  private final Provider<UserStoriesDao> userStoriesDaoProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  public StoryRepository_Factory(Provider<StoryRemoteDataSource> storyRemoteDataSourceProvider,
      Provider<UsersDao> usersDaoProvider, Provider<StoriesDao> storiesDaoProvider,
      Provider<UserStoriesDao> userStoriesDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider) {
    this.storyRemoteDataSourceProvider = storyRemoteDataSourceProvider;
    this.usersDaoProvider = usersDaoProvider;
    this.storiesDaoProvider = storiesDaoProvider;
    this.userStoriesDaoProvider = userStoriesDaoProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
  }

  @Override
  public StoryRepository get() {
    // Providers are resolved on every call, in the order the constructor takes its arguments.
    // Whether two get calls share a DAO or data source depends on how each provider scopes its
    // value.
    return newInstance(storyRemoteDataSourceProvider.get(), usersDaoProvider.get(), storiesDaoProvider.get(), userStoriesDaoProvider.get(), categoriesDaoProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only keeps the providers, so no dependency is
   * created until get runs.
   */
  public static StoryRepository_Factory create(
      Provider<StoryRemoteDataSource> storyRemoteDataSourceProvider,
      Provider<UsersDao> usersDaoProvider, Provider<StoriesDao> storiesDaoProvider,
      Provider<UserStoriesDao> userStoriesDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider) {
    return new StoryRepository_Factory(storyRemoteDataSourceProvider, usersDaoProvider, storiesDaoProvider, userStoriesDaoProvider, categoriesDaoProvider);
  }

  /**
   * Single place where the repository is constructed, so get and direct callers build it the same
   * way.
   */
  public static StoryRepository newInstance(StoryRemoteDataSource storyRemoteDataSource,
      UsersDao usersDao, StoriesDao storiesDao, UserStoriesDao userStoriesDao,
      CategoriesDao categoriesDao) {
    return new StoryRepository(storyRemoteDataSource, usersDao, storiesDao, userStoriesDao, categoriesDao);
  }
}
