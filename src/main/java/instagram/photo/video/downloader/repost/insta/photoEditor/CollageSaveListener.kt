/*
 * Completes a collage save for CollageActivity. After PhotoEditor reports success, it deletes the
 * file PhotoEditor wrote and, 100 ms later, renders the rlInputView layout to a bitmap, which it
 * saves into the hidden folder. When BuildConfig.USE_ADMOST is set, the saved path goes to
 * getAdMostInterstitial. Otherwise a loaded Google Mobile Ads interstitial is shown before
 * launchPhotoPreviewActivity opens the preview; with no loaded ad the preview opens at once.
 */
package instagram.photo.video.downloader.repost.insta.photoEditor

import android.os.Handler
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.R
import ja.burhanrashid52.photoeditor.PhotoEditor
import java.io.File

class CollageSaveListener(private val activity: CollageActivity) : PhotoEditor.OnSaveListener {
    override fun onSuccess(imagePath: String) {
        File(imagePath).delete()
        val handler = Handler()
        // Handler() binds to the calling thread's Looper, so onSuccess must arrive on a thread
        // that has one, and the capture later runs on that same thread.
        handler.postDelayed({ saveCollageAndPreview(activity) }, 100)
    }

    private fun saveCollageAndPreview(activity: CollageActivity) {
        val image = activity.findViewById<RelativeLayout>(R.id.rlInputView)
        // The collage is taken from what the layout draws, not from the file PhotoEditor saved.
        val bitmap = getBitmapFromView(image)!!
        val localImagePath = saveImageToHiddenLocal(bitmap, activity)
        try {
            if (BuildConfig.USE_ADMOST) {
                activity.getAdMostInterstitial(localImagePath)
            } else {
                if (activity.mInterstitialAd != null) {
                    activity.mInterstitialAd!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                activity.launchPhotoPreviewActivity(localImagePath)
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Clearing the reference keeps this ad from being shown twice;
                                // dismissal or a show failure then opens the preview.
                                activity.mInterstitialAd = null
                            }

                            override fun onAdDismissedFullScreenContent() {
                                activity.launchPhotoPreviewActivity(localImagePath)
                            }
                        }
                    activity.mInterstitialAd!!.show(activity)
                } else {
                    activity.launchPhotoPreviewActivity(localImagePath)
                }
            }
        } catch (e: Exception) {
            // Any exception while setting up or showing the ad still opens the preview with the
            // saved path.
            activity.launchPhotoPreviewActivity(localImagePath)
        }
    }

    override fun onFailure(exception: Exception) {

    }
}
