/*
 * Hands Dagger the WtsApiService built by AppModule.INSTANCE, and checkNotNullFromProvides rejects
 * a null result; the factory needs no inputs, so create returns one shared instance.
 */
package instagram.photo.video.downloader.repost.insta.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import instagram.photo.video.downloader.repost.insta.data.remote.services.WtsApiService;

public final class AppModule_ProvideWtsApiServiceFactory implements Factory<WtsApiService> {
  @Override
  public WtsApiService get() {
    return provideWtsApiService();
  }

  public static AppModule_ProvideWtsApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WtsApiService provideWtsApiService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWtsApiService());
  }

  /**
   * The JVM builds INSTANCE only when this holder is first touched, which happens on the first
   * create call.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideWtsApiServiceFactory INSTANCE = new AppModule_ProvideWtsApiServiceFactory();
  }
}
