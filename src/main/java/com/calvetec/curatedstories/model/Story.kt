/*
 * Models one story as a Room row in table stories and as a Parcelable, and adapts it for the
 * viewer through StoryBinder. The Parcel constructor and writeToParcel must move the ten fields in
 * the same order and with the same types. The companion CREATOR calls that constructor when a
 * parcel is read back.
 */
package com.calvetec.curatedstories.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import `in`.bribelix.storyview.model.StoryBinder

@Entity(tableName = "stories")
data class Story(
    @PrimaryKey val id: Int = 0,
    val storyPk: Long = 0,
    var userId: String?,
    val caption: String,
    val imageUrl: String,
    val videoUrl: String,
    val thumbnailUrl: String,
    @ColumnInfo(name = "time") val takenAt: Long = 0,
    val expiringAt: Long = 0,
    val watched: Boolean = false
) : StoryBinder(), Parcelable {

    /**
     * Reads the fields back in writeToParcel's order; only userId may be null, and the other
     * strings are asserted non-null because they were written from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    // takenAt is in seconds; the viewer expects milliseconds
    override fun provideStoryTimestamp(): Long {
        // For takenAt = 90 this returns 90000.
        return takenAt*1000
    }

    override fun provideStoryUrl(): String {
        // ifBlank treats an empty or whitespace-only string as missing, so a story with videoUrl
        // "" and a non-empty imageUrl returns the image URL.
        return videoUrl.ifBlank {
            imageUrl
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(storyPk)
        parcel.writeString(userId)
        parcel.writeString(caption)
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeLong(takenAt)
        parcel.writeLong(expiringAt)
        // Stored as byte 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte(if (watched) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Story) return false

        if (id != other.id) return false
        if (storyPk != other.storyPk) return false
        if (userId != other.userId) return false
        if (caption != other.caption) return false
        if (imageUrl != other.imageUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (takenAt != other.takenAt) return false
        if (expiringAt != other.expiringAt) return false
        if (watched != other.watched) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + storyPk.hashCode()
        // A null userId contributes 0 to the hash.
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + caption.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + takenAt.hashCode()
        result = 31 * result + expiringAt.hashCode()
        result = 31 * result + (if (watched) 1 else 0)
        return result
    }

    /**
     * Named CREATOR so the companion instance appears as the static CREATOR field that Android
     * looks up when recreating a Story from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            return Story(parcel)
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }
}
