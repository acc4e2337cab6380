/*
 * Declares one method that takes a SingleCategoryStoriesFragment to inject.
 */
package com.calvetec.curatedstories.ui.celebs;

public interface SingleCategoryStoriesFragment_GeneratedInjector {
  void injectSingleCategoryStoriesFragment(SingleCategoryStoriesFragment singleCategoryStoriesFragment);
}
