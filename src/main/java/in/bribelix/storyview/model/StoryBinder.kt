/*
 * Base for one parcelable story. A URL containing ".mp4" anywhere marks it as video.
 */
package `in`.bribelix.storyview.model

import android.os.Parcelable

abstract class StoryBinder : Parcelable {
    abstract fun provideStoryUrl(): String
    abstract fun provideStoryTimestamp(): Long
    fun isVideo(): Boolean {
        return provideStoryUrl().contains(".mp4")
    }
}
