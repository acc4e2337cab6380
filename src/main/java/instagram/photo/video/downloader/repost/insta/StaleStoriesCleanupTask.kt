/*
 * Defines a lambda to run inside an Anko async context for HomeActivity; it calls
 * deleteStaleStoriesAndUpdateNew, and each read of the getter builds a new lambda.
 */
package instagram.photo.video.downloader.repost.insta

import instagram.photo.video.downloader.repost.insta.utils.deleteStaleStoriesAndUpdateNew
import org.jetbrains.anko.AnkoAsyncContext

private val deleteAndUpdate: AnkoAsyncContext<HomeActivity>.() -> Unit
    get() = {
        //reload story if any
        deleteStaleStoriesAndUpdateNew()
    }
