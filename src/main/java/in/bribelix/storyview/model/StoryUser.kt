/*
 * Groups one user's name, profile picture URL and stories. It serves them as cover, title and
 * story list, and flattens the whole group into one Parcel.
 */
package `in`.bribelix.storyview.model

import android.os.Parcel
import android.os.Parcelable

data class StoryUser(
    val username: String,
    val profilePicUrl: String,
    val stories: ArrayList<Story>
) : StoryViewBinder<Story>(), Parcelable {

    override fun provideCover(): String = profilePicUrl

    override fun provideTitle(): String = username

    override fun provideStories(): ArrayList<Story> = stories

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(profilePicUrl)
        // The count goes first so createFromParcel knows how many stories to read back.
        parcel.writeInt(stories.size)
        stories.forEach {
            // Each story is written inline with no type marker, so reading must call Story.CREATOR
            // directly in the same order.
            it.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryUser> {
        override fun createFromParcel(parcel: Parcel): StoryUser {
            val username: String? = parcel.readString()
            val profilePicUrl: String? = parcel.readString()
            val size: Int = parcel.readInt()
            val storyList: ArrayList<Story> = ArrayList(size)
            for (i in 0 until size) {
                storyList.add(Story.CREATOR.createFromParcel(parcel))
            }
            // A null name or picture URL read from the parcel throws here.
            return StoryUser(username!!, profilePicUrl!!, storyList)
        }

        override fun newArray(size: Int): Array<StoryUser?> {
            return arrayOfNulls(size)
        }
    }

}
