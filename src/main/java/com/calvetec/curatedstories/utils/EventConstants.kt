/*
 * Analytics event names; ViewStoriesActivity logs STORIES_WATCH per displayed story.
 */
package com.calvetec.curatedstories.utils

object EventConstants {
    const val CURATED_STORIES = "CuratedStories"
    const val STORIES_VIEW = "StoriesView"
    const val STORIES_WATCH = "StoriesWatch"
}
