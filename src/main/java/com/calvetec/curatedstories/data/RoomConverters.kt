/*
 * Lets Room store a List of Story as one JSON text column, using Gson in both directions.
 */
package com.calvetec.curatedstories.data

import androidx.room.TypeConverter
import com.calvetec.curatedstories.model.Story
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RoomConverters {
    @TypeConverter
    fun fromString(value: String): List<Story> {
        // The TypeToken keeps the element type, so Gson builds Story objects instead of maps.
        val listType = object : TypeToken<java.util.List<Story>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<Story>): String {
        return Gson().toJson(list)
    }
}
