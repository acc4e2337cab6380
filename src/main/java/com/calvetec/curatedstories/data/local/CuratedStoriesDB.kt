/*
 * Declares the Room database that holds stories, categories and users, and hands out the four DAOs
 * that read and write those tables.
 */
package com.calvetec.curatedstories.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.calvetec.curatedstories.model.Category
import com.calvetec.curatedstories.model.CuratedUser
import com.calvetec.curatedstories.model.Story

/**
 * Any change to an entity's schema needs this version raised past 7.
 */
@Database(entities = [Story::class, Category::class, CuratedUser::class], version = 7)
abstract class CuratedStoriesDB : RoomDatabase() {
    abstract fun categoriesDao(): CategoriesDao
    abstract fun storiesDao(): StoriesDao
    abstract fun usersDao(): UsersDao
    abstract fun userStoriesDao(): UserStoriesDao
}
