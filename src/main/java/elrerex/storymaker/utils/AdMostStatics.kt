/*
 * Holds AdMost constants and picks a zone ID for each ADZONES value. The switch subject is fixed
 * to "story", and both of its branches give the same answer.
 */
package elrerex.storymaker.utils

class AdMostStatics {
    companion object {
        const val TAG = "ADMOST_INSTA_DOWNLOADER"

        const val AD_NATIVE_250 = 250
        const val AD_NATIVE_50 = 50
        const val AMR_APP_ID = "YOUR_ADMOST_APP_ID"
        /**
         * INTERSTITIAL returns its own zone ID, while BANNER hits an empty case and falls through
         * to the final return.
         */
        fun getAdId(ads: ADZONES): String {
            // The build flavour is fixed to "story"
            when ("story") {
                "story" -> when (ads) {
                    ADZONES.INTERSTITIAL -> return "YOUR_ADMOST_INTERSTITIAL_ZONE_ID"
                    ADZONES.BANNER -> {}
                }
                else -> when (ads) {
                    ADZONES.INTERSTITIAL -> return "YOUR_ADMOST_INTERSTITIAL_ZONE_ID"
                    ADZONES.BANNER -> {}
                }
            }
            return "YOUR_ADMOST_BANNER_ZONE_ID"
        }
    }

    enum class ADZONES {
        INTERSTITIAL, BANNER
    }
}
