/*
 * Handles the reply to a user stories request, and a failed call or an unsuccessful response is
 * only logged.
 */
package instagram.photo.video.downloader.repost.insta.curatedStories

import android.util.Log

import instagram.photo.video.downloader.repost.insta.stories.model.userstories.Root

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowMoreCallback : Callback<Root> {
    override fun onFailure(call: Call<Root>, t: Throwable) {
        Log.d("curated", "Couldn't fetch show more stories for user")
    }

    override fun onResponse(call: Call<Root>, response: Response<Root>) {
        if (response.isSuccessful) {
            val root = response.body()
            val i = root?.data?.reels_media?.size
            // The first reel is read only when reels_media exists and is not empty, so the index
            // and the !! checks cannot fail here.
            if (i != null && i > 0) {
                root!!.data!!.reels_media!![0].items
            }
        } else Log.d("publishers", "242  ${response.body()}")
    }
}
