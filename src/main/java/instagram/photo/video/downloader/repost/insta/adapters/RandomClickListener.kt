/*
 * Card-tap and follow-tap callbacks, which TvLensCardFragment gets by casting its host activity.
 */
package instagram.photo.video.downloader.repost.insta.adapters

interface RandomClickListener {
    fun onInStoreCardItemClick()
    fun onTvLensItemCardClick()

    fun onInStoreFollowClick()
    fun onTvLensItemFollowClick()

}
