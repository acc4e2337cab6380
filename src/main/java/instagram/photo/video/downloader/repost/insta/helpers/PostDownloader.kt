/*
 * Downloads a post's media one file at a time with PRDownloader into downloadPath. start() copies
 * post.mediaUrls into a working queue, and each finished file removes the head of that queue and
 * starts the next. When the queue empties, the saved names go into post.localPaths. An error stops
 * the chain, and the remaining links are never fetched.
 */
package instagram.photo.video.downloader.repost.insta.helpers

import android.util.Log
import com.downloader.OnDownloadListener
import com.downloader.OnProgressListener
import com.downloader.PRDownloader
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.utils.Constant

class PostDownloader(val post : Post, val listener: PostDownloadListener, private val downloadPath : String = Constant.DOWNLOAD_PATH){
    private val postMediaLinks = java.util.ArrayList<String>()
    private val localMediaPath = java.util.ArrayList<String>()
    private val TAG = "PostDownloader"

    fun start(){
        postMediaLinks.clear()
        postMediaLinks.addAll(post.mediaUrls)
        localMediaPath.clear()
        // An empty mediaUrls list makes downloadPostMedia return at once, with no listener
        // callback.
        downloadPostMedia()
    }

    private fun downloadPostMedia() {
        if(postMediaLinks.isEmpty()) return
        try {
            // A link containing ".mp4" is saved as "<millis>.mp4" and any other link as
            // "<millis>.jpg".
            val filePath = if(postMediaLinks[0].contains(".mp4")) "${System.currentTimeMillis()}.mp4" else "${System.currentTimeMillis()}.jpg"
            PRDownloader.download(postMediaLinks[0], downloadPath, filePath)
                .build()
                .setOnProgressListener(OnProgressListener { progress -> listener.onProgress(progress) })
                .setOnStartOrResumeListener {
                    Log.i(TAG, "Download of ${localMediaPath.size + 1}/${post.mediaUrls.size} media started")
                    listener.onStartedOrResumed()
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        postMediaLinks.removeAt(0)
                        // Inserting at index 0 reverses the order: links A then B leave
                        // localMediaPath as [B's file, A's file].
                        localMediaPath.add(0,filePath)
                        listener.onMediaFileDownloaded(filePath)
                        if(postMediaLinks.isEmpty()){
                            post.localPaths.addAll(localMediaPath)
                            Log.i(TAG, "Download completed for Post having ${post.mediaUrls.size} media: ${post.postUrl}")
                            listener.onPostDownloaded(post)
                        }else{
                            downloadPostMedia()
                        }
                    }
                    override fun onError(error: com.downloader.Error) {
                        Log.e(TAG, "Download failed for Post having ${post.mediaUrls.size} media: ${post.postUrl}")
                        listener.onDownloadFailed()
                    }
                })
        }catch (e : Exception){
            Log.e(TAG, "Download failed for Post having ${post.mediaUrls.size} media: ${post.postUrl}")
            listener.onDownloadFailed()
        }
    }
}
