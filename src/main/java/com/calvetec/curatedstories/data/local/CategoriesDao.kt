/*
 * Room data access for the categories table: inserts that overwrite rows with the same key,
 * lookups by id or by name, and deletes of given rows or of the whole table.
 */
package com.calvetec.curatedstories.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvetec.curatedstories.model.Category

@Dao
interface CategoriesDao {
    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(category: Category?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(categories: List<Category?>?)

    @Query("SELECT * FROM categories")
    fun getAllCategories(): List<Category?>?

    @Query("SELECT * FROM categories where id=:categoryId")
    fun getByUserId(categoryId: Int): Category?

    @Query("SELECT * FROM categories where name=:categoryName")
    fun getCategoryByName(categoryName: String?): List<Category?>?

    @Delete
    fun delete(category: Category?)

    @Delete
    fun deleteAll(category: List<Category?>?)

    @Query("DELETE FROM categories")
    fun deleteAll()
}
