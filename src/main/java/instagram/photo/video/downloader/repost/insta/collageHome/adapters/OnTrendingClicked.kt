/*
 * Callback that TrendingAdapter invokes with the TrendingPip whose image was tapped.
 */
package instagram.photo.video.downloader.repost.insta.collageHome.adapters

import instagram.photo.video.downloader.repost.insta.model.TrendingPip

interface OnTrendingClicked {
    fun onTrendingItemClicked(item: TrendingPip)
}
