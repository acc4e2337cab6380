/*
 * Creates CategorisedStoriesViewModel instances from a StoryRepository supplied by
 * storyRepositoryProvider. get resolves the repository and passes it to the static newInstance,
 * which calls the constructor directly. create wraps a provider in a new factory.
 */
package com.calvetec.curatedstories.ui.categories;

import com.calvetec.curatedstories.data.repository.StoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategorisedStoriesViewModel_Factory implements Factory<CategorisedStoriesViewModel> {
  private final Provider<StoryRepository> storyRepositoryProvider;

  public CategorisedStoriesViewModel_Factory(Provider<StoryRepository> storyRepositoryProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public CategorisedStoriesViewModel get() {
    // Every get builds a new view model with a freshly resolved repository; this factory never
    // reuses one.
    return newInstance(storyRepositoryProvider.get());
  }

  public static CategorisedStoriesViewModel_Factory create(
      Provider<StoryRepository> storyRepositoryProvider) {
    return new CategorisedStoriesViewModel_Factory(storyRepositoryProvider);
  }

  public static CategorisedStoriesViewModel newInstance(StoryRepository storyRepository) {
    return new CategorisedStoriesViewModel(storyRepository);
  }
}
