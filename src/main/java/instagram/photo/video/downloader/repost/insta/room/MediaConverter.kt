/*
 * Converts between an ArrayList<String> and one comma-joined text column for Room; [a, b] is
 * stored as "a,b" and split back, so items must not contain commas.
 */
package instagram.photo.video.downloader.repost.insta.room

import androidx.room.TypeConverter

class MediaConverter {

    @TypeConverter
    fun stringAsStringList(strings: String?): ArrayList<String> {
        val list = mutableListOf<String>()
        // Null or empty text yields an empty list.
        strings?.takeIf { it.isNotEmpty() }?.split(",")?.forEach {
            list.add(it)
        }
        val arrayList = arrayListOf<String>()
        list.forEach {
            arrayList.add(it)
        }
        return arrayList
    }

    @TypeConverter
    fun stringListAsString(strings: ArrayList<String>?): String {
        var string = ""
        strings?.forEach { string += (it + ",") }
        return string.removeSuffix(",")
    }
}
