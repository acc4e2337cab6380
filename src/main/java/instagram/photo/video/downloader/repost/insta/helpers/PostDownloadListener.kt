/*
 * Callbacks for PostDownloader; every method has an empty default, so a subclass overrides only
 * the events it needs.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import com.downloader.Progress
import instagram.photo.video.downloader.repost.insta.model.Post

abstract class PostDownloadListener {
    open fun onStartedOrResumed(){}
    open fun onProgress(progress: Progress){}
    open fun onPostDownloaded(downloadedPost: Post){}
    open fun onDownloadFailed(){}
    open fun onMediaFileDownloaded(localPath: String){}
}
