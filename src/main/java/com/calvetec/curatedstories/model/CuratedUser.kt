/*
 * Describes a user row in the Room table users, plus an in-memory list of that user's Story
 * objects that Room does not store. It extends StoryViewBinder, which receives the profile picture
 * as the cover, fullName as the title and the story list through the three provide overrides. It
 * is made parcelable through @Parcelize.
 */
package com.calvetec.curatedstories.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

import `in`.bribelix.storyview.model.StoryViewBinder

@Parcelize
@Entity(tableName = "users")
data class CuratedUser(
    @PrimaryKey val id: Int = 0,
    val userId: String,
    val username: String,
    val fullName: String,
    val profilePicUrl: String,
    @ColumnInfo(name = "localCategories") val category: String,
    @Ignore var story: ArrayList<Story>
) : StoryViewBinder<Story>(), android.os.Parcelable {

    /**
     * Builds a user without stories, starting story as a new empty list, for callers that have
     * only the stored columns.
     */
    constructor(id: Int = 0, userId: String, username: String, fullName: String, profilePicUrl: String, category: String): this(id, userId, username, fullName, profilePicUrl, category, ArrayList<Story>())

    override fun provideCover(): String {
        return profilePicUrl
    }

    override fun provideStories(): ArrayList<Story> {
        // Hands back the list object itself, not a copy, so changes the caller makes to it reach
        // this user.
        return story
    }

    override fun provideTitle(): String {
        return fullName
    }

    override fun toString(): String {
        return "CuratedUser($fullName has ${story.size} stories)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CuratedUser) return false

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (username != other.username) return false
        if (fullName != other.fullName) return false
        if (profilePicUrl != other.profilePicUrl) return false
        if (category != other.category) return false
        if (story != other.story) return false

        return true
    }

    /**
     * Because story is part of the hash, adding or removing stories changes it; avoid that while
     * the user is held in a hash set or used as a map key.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + userId.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + profilePicUrl.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + story.hashCode()
        return result
    }
}
