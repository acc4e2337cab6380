/*
 * Room data access for the users table: overwriting inserts, and reads of all users or of one user
 * by userId. It also reads users whose localCategories equals one value or is in a list, and
 * deletes given rows.
 */
package com.calvetec.curatedstories.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvetec.curatedstories.model.CuratedUser

@Dao
interface UsersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(story: CuratedUser?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stories: List<CuratedUser?>?)

    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    @Query("SELECT * FROM users")
    fun getAllUsers(): List<CuratedUser?>?

    @Query("SELECT * FROM users where userId=:userId")
    fun getByUserId(userId: Long): CuratedUser?

    @Query("SELECT * FROM users where localCategories=:category")
    fun getUsersByCategory(category: String?): List<CuratedUser?>?

    @Query("SELECT * FROM users where localCategories IN (:categories)")
    fun getUsersByCategories(categories: List<String?>?): List<CuratedUser?>?

    @Delete
    fun delete(story: CuratedUser?)

    @Delete
    fun deleteAll(story: List<CuratedUser?>?)
}
