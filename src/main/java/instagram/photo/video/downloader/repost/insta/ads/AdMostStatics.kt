/*
 * Holds AdMost constants and maps each ADZONES value to its zone id string through getAdId.
 */
package instagram.photo.video.downloader.repost.insta.ads

class AdMostStatics {

    companion object {

        const val AMR_APP_ID = "YOUR_ADMOST_APP_ID"
        const val TAG = "AdMostUtil"

        //native
        const val AD_NATIVE_250 = 250

        const val AD_NATIVE_50 = 50

        /**
         * The when is exhaustive over ADZONES, so adding an enum value fails compilation until a
         * branch is added here.
         */
        fun getAdId(zone: ADZONES): String {
            return when (zone) {
                ADZONES.BANNER -> "YOUR_ADMOST_BANNER_ZONE_ID" // banner ad
                ADZONES.INTERSTITIAL -> "YOUR_ADMOST_INTERSTITIAL_ZONE_ID"//interstitial

                ADZONES.APP_OPEN -> "YOUR_ADMOST_APP_OPEN_ZONE_ID"  // App open
            }
        }
    }

    enum class ADZONES {
        INTERSTITIAL,
        BANNER,
        APP_OPEN,
    }

}
