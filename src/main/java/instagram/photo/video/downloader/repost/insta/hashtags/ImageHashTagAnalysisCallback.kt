package instagram.photo.video.downloader.repost.insta.hashtags

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the image caption analysis report (HashtagShowerActivity): only logged, like the
 * keyword report in Hash_captions.
 */
class ImageHashTagAnalysisCallback : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        Log.d(TAG, "imageHashTagAnalysisApi: ${response.code()}")
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d(TAG, "imageHashTagAnalysisApi: ${t.localizedMessage}")
    }

    companion object {
        private const val TAG = "ImageHashTagAnalysis"
    }
}
