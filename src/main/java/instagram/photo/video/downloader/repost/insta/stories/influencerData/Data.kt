/*
 * Holds an account's statistics, with its business category and joining date typed as Any so they
 * take whatever value the parsed data has.
 */
package instagram.photo.video.downloader.repost.insta.stories.influencerData

data class Data(
    val business_category_name: Any,
    val description: String,
    val followers: Int,
    val following: Int,
    val is_business_account: Boolean,
    val joining_date: Any,
    val posts: Int
) {
    /**
     * The result matches the generated data-class form except that description appears in single
     * quotes.
     */
    override fun toString(): String {
        return "Data(business_category_name=$business_category_name, description='$description', " +
                "followers=$followers, following=$following, is_business_account=$is_business_account, " +
                "joining_date=$joining_date, posts=$posts)"
    }
}
