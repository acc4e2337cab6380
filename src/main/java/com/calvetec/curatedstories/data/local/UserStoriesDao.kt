/*
 * Reads users together with their related stories as UsersWithStories, filtered by category text
 * or by user id. It also reads all categories and prunes stories by their time against a
 * caller-supplied current time.
 */
package com.calvetec.curatedstories.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.calvetec.curatedstories.model.Category
import com.calvetec.curatedstories.model.UsersWithStories

/**
 * deleteStale drops stories whose time is below currentTime - 86,400,000: currentTime 100,000,000
 * removes every time below 13,600,000.
 */
@Dao
interface UserStoriesDao {
    @Transaction
    @Query("SELECT * FROM users")
    fun getAllUsersWithStories(): List<UsersWithStories>?

    @Transaction
    @Query("SELECT * FROM users where localCategories IN (:categories)")
    fun getByCategories(categories: List<String?>?): List<UsersWithStories>?

    @Transaction
    @Query("SELECT * FROM users where localCategories=:category")
    fun getByCategory(category: String?): List<UsersWithStories>?

    @Transaction
    @Query("SELECT * FROM users where userId=:userId")
    fun getByUserId(userId: Long): List<UsersWithStories?>?

    @Query("SELECT * FROM categories")
    fun getCategories(): List<Category>?

    @Query("DELETE FROM stories WHERE time < :currentTime - 86400000")
    fun deleteStale(currentTime: Long)
}
