/*
 * Builds the WtsRepository for Dagger from an API service and the posts database. Unlike the two
 * input-free factories, it keeps a provider for each input, so create returns a new factory on
 * every call. On each get it pulls values from both providers and hands them to
 * AppModule.INSTANCE.
 */
package instagram.photo.video.downloader.repost.insta.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import instagram.photo.video.downloader.repost.insta.data.remote.services.WtsApiService;
import instagram.photo.video.downloader.repost.insta.home.whatthesong.repository.WtsRepository;
import instagram.photo.video.downloader.repost.insta.room.PostsDb;

import javax.inject.Provider;

public final class AppModule_ProvideWtsRepositoryFactory implements Factory<WtsRepository> {
  private final Provider<WtsApiService> apiProvider;

  private final Provider<PostsDb> dbProvider;

  public AppModule_ProvideWtsRepositoryFactory(Provider<WtsApiService> apiProvider,
      Provider<PostsDb> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public WtsRepository get() {
    return provideWtsRepository(apiProvider.get(), dbProvider.get());
  }

  public static AppModule_ProvideWtsRepositoryFactory create(Provider<WtsApiService> apiProvider,
      Provider<PostsDb> dbProvider) {
    return new AppModule_ProvideWtsRepositoryFactory(apiProvider, dbProvider);
  }

  public static WtsRepository provideWtsRepository(WtsApiService api, PostsDb db) {
    // A null repository from the module throws here rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWtsRepository(api, db));
  }
}
