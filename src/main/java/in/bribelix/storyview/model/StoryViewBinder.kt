/*
 * Base for a parcelable group of stories shown under one cover image and title.
 */
package `in`.bribelix.storyview.model

import android.os.Parcelable

abstract class StoryViewBinder<StoryType : StoryBinder> : Parcelable {
    abstract fun provideCover(): String
    abstract fun provideTitle(): String

    abstract fun provideStories(): ArrayList<StoryType>
}
