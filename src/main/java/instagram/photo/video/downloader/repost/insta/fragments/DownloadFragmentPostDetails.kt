/*
 * Fetches a post or story page, pulls the embedded JSON out of its HTML and passes it to the
 * DownloadFragment method that matches the page type. For story URLs, the id is first written into
 * the shared storyId reference, and the stories branch reads it back later. If fetching or
 * extracting fails, one error runnable is posted to the UI thread and the work stops. If reading
 * the parsed JSON fails, the other error runnable is posted instead.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.util.Log
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Acts as a one-argument function over an AnkoAsyncContext, so every UI change here is posted
 * through runOnUiThread rather than made directly.
 */
class DownloadFragmentPostDetails(
    private val postUrl: String,
    private val fragment: DownloadFragment,
    private val storyId: Ref.ObjectRef<String?>
) : Lambda<Unit>(1), Function1<AnkoAsyncContext<DownloadFragment>, Unit> {
    override fun invoke(it: AnkoAsyncContext<DownloadFragment>) {
        var data = JSONObject()
        var htmlText = Document("")
        var isLoaded = true
        try {
            if (postUrl.startsWith("https://instagram.com/stories/") || postUrl.startsWith("https://instagram.com/s/")) {
                val urlSplit = postUrl.split("/".toRegex()).toTypedArray()
                val s = urlSplit.getOrElse(5) { urlSplit.last() }.split("?").toTypedArray()

                Log.d(
                    fragment.TAG, "getPostDetails: story Id ${
                        s[0]
                    }"
                )

                storyId.element = s[0]
            }

            htmlText = Jsoup.connect(postUrl).get()

            try {
                // The page embeds its data as a JSON object assigned to window._sharedData
                val text = htmlText.toString()
                // When the marker is absent, substringAfterLast returns its second argument, which
                // is not JSON, so the parse below throws and the load counts as failed.
                val json = text.substringAfterLast(
                    "<script type=\"text/javascript\">window._sharedData = ",
                    ";</script>"
                )
                Log.e(fragment.TAG, "getPostDetails: $json")
                data = JSONObject(json)
                Log.d(fragment.TAG, "getPostDetails: data $data")
            } catch (e: Exception) {
                isLoaded = false
            }
        } catch (e: Exception) {
            isLoaded = false
        }
        // After a failure, the error is shown and the empty data is not parsed further.
        if (!isLoaded) {
            fragment.requireActivity().runOnUiThread(
                DownloadFragmentUiRunnable1(
                    fragment,
                    postUrl
                )
            )
            return
        }

        try {
            // Only the first key found is used, checked in the order StoriesPage, ProfilePage,
            // PostPage. If none is present, nothing more happens and no error is shown. A missing
            // entry_data object throws and lands in the catch below.
            if (data.getJSONObject("entry_data").has("StoriesPage")) {
                val userId =
                    data.getJSONObject("entry_data").getJSONArray("StoriesPage").getJSONObject(0)
                        .getJSONObject("user").getString("id")
                Log.d(fragment.TAG, "getPostDetails: userId $userId")
                // The stories request is skipped without notice while storyId is still null.
                if (storyId.element != null)
                    fragment.requestStoriesData(userId, storyId.element!!)
            } else if (data.getJSONObject("entry_data").has("ProfilePage")) {
                fragment.downloadFromProfileorPagejson(htmlText, data, "ProfilePage")
            } else if (data.getJSONObject("entry_data").has("PostPage")) {
                fragment.downloadFromProfileorPagejson(htmlText, data, "PostPage")
            }
        } catch (e: Exception) {
            Log.e(fragment.TAG, "getPostDetails: ${e.message}")
            fragment.requireActivity().runOnUiThread(
                DownloadFragmentUiRunnable2(
                    fragment,
                    postUrl
                )
            )
        }
    }
}
