/*
 * Creates SingleCategoryStoriesViewModel instances from a StoryRepository held in
 * storyRepositoryProvider. get resolves the repository and passes it to the static newInstance,
 * which invokes the constructor. create only wraps the given provider in a new factory.
 */
package com.calvetec.curatedstories.ui.celebs;

import com.calvetec.curatedstories.data.repository.StoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleCategoryStoriesViewModel_Factory implements Factory<SingleCategoryStoriesViewModel> {
  private final Provider<StoryRepository> storyRepositoryProvider;

  public SingleCategoryStoriesViewModel_Factory(Provider<StoryRepository> storyRepositoryProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public SingleCategoryStoriesViewModel get() {
    // No instance is kept, so each get yields a distinct view model built with a newly resolved
    // repository.
    return newInstance(storyRepositoryProvider.get());
  }

  public static SingleCategoryStoriesViewModel_Factory create(
      Provider<StoryRepository> storyRepositoryProvider) {
    return new SingleCategoryStoriesViewModel_Factory(storyRepositoryProvider);
  }

  public static SingleCategoryStoriesViewModel newInstance(StoryRepository storyRepository) {
    return new SingleCategoryStoriesViewModel(storyRepository);
  }
}
