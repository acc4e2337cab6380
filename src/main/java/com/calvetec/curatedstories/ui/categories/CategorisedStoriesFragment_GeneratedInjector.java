/*
 * Declares one method that takes a CategorisedStoriesFragment to inject.
 */
package com.calvetec.curatedstories.ui.categories;

public interface CategorisedStoriesFragment_GeneratedInjector {
  void injectCategorisedStoriesFragment(CategorisedStoriesFragment categorisedStoriesFragment);
}
