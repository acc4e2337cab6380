/*
 * Hilt module that supplies app-wide singletons: a WtsApiService made by the Retrofit client from
 * RetrofitRequestHelper, the PostsDb database, and a WtsRepositoryImpl built from both. Hilt fills
 * provideWtsRepository's parameters from the other two providers, so each object is made once per
 * application component.
 */
package instagram.photo.video.downloader.repost.insta.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import instagram.photo.video.downloader.repost.insta.data.remote.services.WtsApiService
import instagram.photo.video.downloader.repost.insta.data.repository.WtsRepositoryImpl
import instagram.photo.video.downloader.repost.insta.home.whatthesong.repository.WtsRepository
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.stories.helper.RetrofitRequestHelper

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideWtsApiService(): WtsApiService {
        return RetrofitRequestHelper().getServerClient().create(WtsApiService::class.java)
    }

    @Singleton
    @Provides
    fun providePostsDB(): PostsDb {
        // getInstance returns a nullable value, and !! turns a null into a NullPointerException
        // when Hilt first injects the database.
        return PostsDb.getInstance()!!
    }

    @Singleton
    @Provides
    fun provideWtsRepository(
        api: WtsApiService, db: PostsDb
    ): WtsRepository {
        return WtsRepositoryImpl(api, db)
    }
}
