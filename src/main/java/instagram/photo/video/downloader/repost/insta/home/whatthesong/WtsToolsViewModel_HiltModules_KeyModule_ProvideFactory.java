/*
 * Wraps KeyModule.provide as a Factory<String>: get and the static provide return the view model
 * key after Preconditions rejects null, and create returns one shared instance.
 */
package instagram.photo.video.downloader.repost.insta.home.whatthesong;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WtsToolsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public WtsToolsViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  @Override
  public String get() {
    return provide();
  }

  public static WtsToolsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WtsToolsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, and only once.
   */
  private static final class InstanceHolder {
    private static final WtsToolsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WtsToolsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
