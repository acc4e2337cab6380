/*
 * Holds a Room query result that pairs one embedded CuratedUser with the Story rows whose userId
 * matches that user's userId, and exposes them to StoryViewBinder. It is parcelled by hand:
 * writeToParcel writes the user and then the story list, and the Parcel constructor reads them
 * back in that order.
 */
package com.calvetec.curatedstories.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation

import `in`.bribelix.storyview.model.StoryViewBinder

class UsersWithStories : StoryViewBinder<Story>, Parcelable {

    @Embedded
    var user: CuratedUser? = null

    @Relation(parentColumn = "userId", entityColumn = "userId")
    var stories: List<Story>? = null

    constructor() : super()
    constructor(parcel: Parcel) : this() {
        user = parcel.readParcelable(CuratedUser::class.java.classLoader)
        stories = parcel.createTypedArrayList(Story)
    }

    override fun provideCover(): String {
        // user must be set before this or provideTitle runs, since !! throws on null.
        return user!!.profilePicUrl
    }

    override fun provideStories(): ArrayList<Story> {
        // Returns a fresh copy; when stories is null the result is an empty list.
        return ArrayList<Story>().apply {
            stories?.let {
                addAll(it)
            }
        }
    }

    override fun provideTitle(): String {
        return user!!.fullName
    }

    override fun toString(): String {
        return "UsersWithStories($user =====> ${stories?.size})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeTypedList(stories)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsersWithStories> {
        override fun createFromParcel(parcel: Parcel): UsersWithStories {
            return UsersWithStories(parcel)
        }

        override fun newArray(size: Int): Array<UsersWithStories?> {
            return arrayOfNulls(size)
        }
    }

}
