/*
 * Captures the collage layout into a bitmap and saves it on the calling thread. It then switches
 * to the UI thread. If an interstitial ad is loaded, the ad is shown and the photo preview opens
 * with the saved path once the ad is dismissed or fails to show. With no ad, or if showing throws,
 * the preview opens directly.
 */
package com.calvetec.collagemaker.collageMaker

import com.calvetec.collagemaker.utils.getBitmapFromView
import com.calvetec.collagemaker.utils.saveImageToHiddenLocal
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal fun saveAndShowPreview(activity: CollageMakerActivity) {

    val bitmap = getBitmapFromView(activity.binding.llMain)
    val path = saveImageToHiddenLocal(bitmap, activity)
    activity.runOnUiThread {
        try {
            if (activity.mInterstitialAd != null) {
                activity.mInterstitialAd!!.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            activity.launchPhotoPreviewActivity(path)
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Dropping the reference once the ad is shown stops the same ad from
                            // being shown again on a later save.
                            activity.mInterstitialAd = null
                        }

                        override fun onAdDismissedFullScreenContent() {
                            activity.launchPhotoPreviewActivity(path)
                        }
                    }
                activity.mInterstitialAd!!.show(activity)
            } else {
                activity.launchPhotoPreviewActivity(path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.launchPhotoPreviewActivity(path)
        }
    }
}
