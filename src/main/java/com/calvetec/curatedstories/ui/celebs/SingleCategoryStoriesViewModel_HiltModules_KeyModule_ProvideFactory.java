/*
 * Wraps KeyModule's class-name string in a factory with no state. get and the static provide both
 * return KeyModule.provide after a null check, and create always returns the single shared
 * instance.
 */
package com.calvetec.curatedstories.ui.celebs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleCategoryStoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SingleCategoryStoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SingleCategoryStoriesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: INSTANCE is created lazily when create first touches this class, with
   * class initialization keeping it thread-safe.
   */
  private static final class InstanceHolder {
    private static final SingleCategoryStoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SingleCategoryStoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
