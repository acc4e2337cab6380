/*
 * Holds one story item (id, media URL, timestamp), hands the URL and timestamp to the viewer
 * through StoryBinder, and writes itself to a Parcel.
 */
package `in`.bribelix.storyview.model

import android.os.Parcel
import android.os.Parcelable

data class Story(val id: Long, val url: String, val storyDate: Long) : StoryBinder(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(url)
        parcel.writeLong(storyDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun provideStoryTimestamp(): Long = storyDate

    override fun provideStoryUrl(): String = url

    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            // Reads the fields in the same order writeToParcel writes them. A null URL throws
            // here.
            return Story(parcel.readLong(), parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }

}
