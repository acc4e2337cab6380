/*
 * Registers WtsToolsViewModel with Hilt through two Dagger modules: KeyModule adds the view
 * model's fully qualified class name to a set of strings, and BindsModule places the view model in
 * a ViewModel map under that same string key.
 */
package instagram.photo.video.downloader.repost.insta.home.whatthesong;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WtsToolsViewModel_HiltModules {
  private WtsToolsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds.
      return "instagram.photo.video.downloader.repost.insta.home.whatthesong.WtsToolsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("instagram.photo.video.downloader.repost.insta.home.whatthesong.WtsToolsViewModel")
    public abstract ViewModel binds(WtsToolsViewModel vm);
  }
}
