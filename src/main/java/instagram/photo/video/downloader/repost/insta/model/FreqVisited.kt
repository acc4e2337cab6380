/*
 * A parcelable pair of a user name and a profile picture, with the Parcelable code generated by
 * Parcelize.
 */
package instagram.photo.video.downloader.repost.insta.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreqVisited(
    var userName: String = "",
    var userProfilePic: String = ""
) : Parcelable
