/*
 * Callback that CollagesAdapter invokes with the TrendingCollage whose banner was tapped.
 */
package instagram.photo.video.downloader.repost.insta.collageHome.adapters

import instagram.photo.video.downloader.repost.insta.model.TrendingCollage

interface OnCollagesClicked {

    fun onCollageItemClicked(item: TrendingCollage)

}
