/*
 * Provides one app-wide Room database and exposes each of its DAOs for injection through Hilt's
 * singleton component. The database is built once from the application context. Every DAO provider
 * takes that shared instance, so all DAOs work against the same database file, and the first
 * request for any DAO causes the database to be built.
 */
package com.calvetec.curatedstories.di

import android.content.Context

import androidx.room.Room

import com.calvetec.curatedstories.data.local.CategoriesDao
import com.calvetec.curatedstories.data.local.CuratedStoriesDB
import com.calvetec.curatedstories.data.local.StoriesDao
import com.calvetec.curatedstories.data.local.UserStoriesDao
import com.calvetec.curatedstories.data.local.UsersDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

/**
 * Module to tell Dagger about the classes that it should use to create a dependency.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideStoriesDB(@ApplicationContext appContext: Context): CuratedStoriesDB {
        // The application context outlives any screen, so the singleton holds nothing tied to an
        // Activity. Renaming "CuratedStories.db" would open a different, empty file.
        return Room.databaseBuilder(appContext, CuratedStoriesDB::class.java, "CuratedStories.db")
            .build()
    }

    /**
     * DAO providers are unscoped, so each injection calls the accessor again on the one shared
     * database.
     */
    @Provides
    fun provideUsersDao(storiesDB: CuratedStoriesDB): UsersDao = storiesDB.usersDao()

    @Provides
    fun provideStoriesDao(storiesDB: CuratedStoriesDB): StoriesDao = storiesDB.storiesDao()

    @Provides
    fun provideUserStoriesDao(storiesDB: CuratedStoriesDB): UserStoriesDao =
        storiesDB.userStoriesDao()

    @Provides
    fun provideUserCategoriesDao(storiesDB: CuratedStoriesDB): CategoriesDao =
        storiesDB.categoriesDao()
}
