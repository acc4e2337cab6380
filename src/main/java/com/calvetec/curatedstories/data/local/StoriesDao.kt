/*
 * Room data access for the stories table: overwriting inserts, a full read, reads filtered by one
 * or several userId values, and deletes of given rows.
 */
package com.calvetec.curatedstories.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvetec.curatedstories.model.Story

@Dao
interface StoriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(story: Story?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stories: List<Story?>?)

    @Query("SELECT * FROM stories")
    fun getAllStories(): List<Story?>?

    @Query("SELECT * FROM stories where userId=:userId")
    fun getByCategory(userId: String?): List<Story?>?

    @Query("SELECT * FROM stories where userId in (:userIds)")
    fun getByUserIds(userIds: List<String?>?): List<Story?>?

    @Delete
    fun delete(story: Story?)

    /**
     * Room matches the rows to delete by the primary key of each Story in the list.
     */
    @Delete
    fun deleteAll(story: List<Story?>?)
}
