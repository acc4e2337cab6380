/*
 * Function object that yields SharedPrefUtil.getInstance() on each call, usable wherever a () ->
 * SharedPrefUtil is expected.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

internal object SharedPrefUtilProvider : () -> SharedPrefUtil {
    override fun invoke(): SharedPrefUtil = SharedPrefUtil.getInstance()
}
