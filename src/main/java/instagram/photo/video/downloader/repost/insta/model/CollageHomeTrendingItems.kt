/*
 * Holds two lists of TrendingPip and one of TrendingCollage for the home trending screen.
 */
package instagram.photo.video.downloader.repost.insta.model

data class CollageHomeTrendingItems(
    var trending: ArrayList<TrendingPip>,
    var collages: ArrayList<TrendingCollage>,
    var tryForSure: ArrayList<TrendingPip>,
)
