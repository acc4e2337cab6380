/*
 * Room entity for table "DownloadedPosts" holding a post's link, owner, media URLs, saved local
 * paths, hashtags and category, and also a Parcelable so it can travel between Android components.
 * writeToParcel and Creator move the constructor fields in one fixed order. Neither fullName nor
 * postUniqueID is parceled, so a copy read back has an empty fullName, and its postUniqueID falls
 * back to postUrl.
 */
package instagram.photo.video.downloader.repost.insta.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import instagram.photo.video.downloader.repost.insta.utils.Constant

@Entity(tableName = "DownloadedPosts")
data class Post(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "uid") var postId: Int = 0,
    var postUrl: String = "",
    var userName: String = "",
    var postThumb: String = "",
    var mediaUrls: ArrayList<String> = ArrayList(),
    var desc: String = "",
    var postType: String = "",
    var userProfilePic: String = "",
    var localPaths: ArrayList<String> = ArrayList(),
    var hashTags: ArrayList<String> = ArrayList(),
    var postCategory: Int = Constant.PostCategory.OTHER
) : Parcelable {
    // Not part of the constructor, so it is left out of equals, hashCode, copy and the parcel
    @Ignore
    var fullName: String = ""

    // The column getPostByPUID searches for a shortcode or story id: the post's link, which holds it
    @ColumnInfo(name = "postUniqueID")
    var postUniqueID: String = ""
        get() = field.ifEmpty { postUrl }

    /**
     * Overrides the data-class version so that fullName is shown as well; postUniqueID is left
     * out.
     */
    override fun toString(): String {
        return "Post(postId=$postId, postUrl='$postUrl', fullName='$fullName', userName='$userName', " +
                "postThumb='$postThumb', mediaUrls=$mediaUrls, desc='$desc', postType='$postType', " +
                "userProfilePic='$userProfilePic', localPaths=$localPaths, hashTags=$hashTags, " +
                "postCategory=$postCategory)"
    }

    /**
     * Zero because the parcel carries only ints, strings and string lists, with no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in Creator.createFromParcel one for one; adding or
     * moving a field means changing both, or every later value is read into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(postId)
            writeString(postUrl)
            writeString(userName)
            writeString(postThumb)
            writeStringList(mediaUrls)
            writeString(desc)
            writeString(postType)
            writeString(userProfilePic)
            writeStringList(localPaths)
            writeStringList(hashTags)
            writeInt(postCategory)
        }
    }

    class Creator : Parcelable.Creator<Post> {
        override fun createFromParcel(parcel: Parcel): Post {
            // Each readString()!! and createStringArrayList()!! relies on writeToParcel having
            // written a non-null value, which the non-null properties give; a null in the parcel
            // throws NullPointerException.
            return Post(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns a size-length array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Post?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = Creator()
    }
}
