/*
 * Holds one publisher's profile, contact and website details, its nested Data statistics, and a
 * userId that can be changed after construction.
 */
package instagram.photo.video.downloader.repost.insta.stories.influencerData

/**
 * userId is in the primary constructor, so it still counts in equals, hashCode and copy even
 * though toString leaves it out.
 */
data class TopPublisher(
    val contact_us: String,
    val data: Data,
    val fullname: String,
    val profile_pic: String,
    val publisher_id: String,
    val publisher_website: String,
    val username: String,
    var userId: String = ""
) {
    // userId is left out of the text form
    override fun toString(): String {
        return "TopPublisher(contact_us='$contact_us', `data`=$data, fullname='$fullname', " +
                "profile_pic='$profile_pic', publisher_id='$publisher_id', " +
                "publisher_website='$publisher_website', username='$username')"
    }
}
