package com.calvetec.curatedstories.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "categories", indices = [Index(value = ["name"], unique = true)])
class Category(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    @Ignore var isSelected: Boolean = false
) {
    /**
     * Gives Room a constructor that takes only the two stored columns, with isSelected set to
     * false.
     */
    constructor(id: Int, name: String) : this(id, name, false)

    override fun toString(): String {
        return "$name($id) $isSelected"
    }
}
