/*
 * Shared Glide options for profile covers, plus the cache size and image duration used by the
 * story viewer.
 */
package `in`.bribelix.storyview.utils

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object Constant {
    /** Profile covers: circular, cached on disk. */
    val coverLoadOptions: RequestOptions = RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * 90 × 1024 × 1024 = 94,371,840 bytes, the least-recently-used limit for cached story videos.
     */
    const val VIDEO_CACHE_BYTES = 90L * 1024 * 1024
    /**
     * How long each image story's bar runs, in milliseconds.
     */
    const val IMAGE_STORY_MILLIS = 5000L
}
