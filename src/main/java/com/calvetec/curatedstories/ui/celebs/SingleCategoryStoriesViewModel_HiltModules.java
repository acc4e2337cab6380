/*
 * Registers SingleCategoryStoriesViewModel under its fully qualified class name in two
 * collections. BindsModule puts the view model into a map of ViewModel values keyed by that
 * StringKey, and KeyModule adds the identical name to a set of strings.
 */
package com.calvetec.curatedstories.ui.celebs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SingleCategoryStoriesViewModel_HiltModules {
  private SingleCategoryStoriesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calvetec.curatedstories.ui.celebs.SingleCategoryStoriesViewModel")
    public abstract ViewModel binds(SingleCategoryStoriesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the BindsModule StringKey, so the set entry and the map entry refer to one
      // view model.
      return "com.calvetec.curatedstories.ui.celebs.SingleCategoryStoriesViewModel";
    }
  }
}
