/*
 * Hands Dagger the PostsDb from AppModule.INSTANCE; both get and the static providePostsDB go
 * through checkNotNullFromProvides, so a null from the module throws instead of being injected.
 */
package instagram.photo.video.downloader.repost.insta.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import instagram.photo.video.downloader.repost.insta.room.PostsDb;

public final class AppModule_ProvidePostsDBFactory implements Factory<PostsDb> {
  @Override
  public PostsDb get() {
    return providePostsDB();
  }

  public static AppModule_ProvidePostsDBFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostsDb providePostsDB() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePostsDB());
  }

  /**
   * The holder class defers creating the single factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidePostsDBFactory INSTANCE = new AppModule_ProvidePostsDBFactory();
  }
}
