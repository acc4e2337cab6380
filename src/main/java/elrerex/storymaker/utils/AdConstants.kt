/*
 * Maps each ADS placement to an ad unit ID string through a switch on a fixed flavour string, so
 * the story branch supplies the result. Each call recomputes the ID, and nothing is cached.
 */
package elrerex.storymaker.utils

import com.calvetec.adutils.DynamicsAds

class AdConstants {
    companion object {
        private const val GENERIC_BASE_N = "YOUR_BASE_NATIVE_AD_UNIT_ID"
        private const val GENERIC_BASE_I = "YOUR_BASE_INTERSTITIAL_AD_UNIT_ID"
        private const val GENERIC_BASE_B = "YOUR_BASE_BANNER_AD_UNIT_ID"
        private const val GENERIC_STORY_N = "YOUR_STORY_NATIVE_AD_UNIT_ID"
        private const val GENERIC_STORY_I = "YOUR_STORY_INTERSTITIAL_AD_UNIT_ID"
        private const val GENERIC_STORY_B = "YOUR_STORY_BANNER_AD_UNIT_ID"

        /**
         * The subject is the literal "story", so the other flavour branches are kept but not
         * chosen. Example: getAdId(ADS.SM_SAVED_N) enters the story branch and returns
         * GENERIC_STORY_N.
         */
        fun getAdId(ads: ADS): String {
            // The build flavour is fixed to "story"
            when ("story") {
                "story" -> when (ads) {
                    // All six _N placements share one ID, so changing GENERIC_STORY_N changes
                    // every one of them.
                    ADS.SM_HOME_N, ADS.SM_HOME_PREVIEW_N, ADS.SM_PREVIEW_N, ADS.SM_PREVIEW_DIALOG_N, ADS.SM_EDIT_DIALOG_N, ADS.SM_SAVED_N -> return GENERIC_STORY_N
                    // In the story and base branches, SM_EDIT_R is the one value that gets its ID
                    // from DynamicsAds.getDynamicAdsId rather than from a constant.
                    ADS.SM_EDIT_R -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_STORY_REWARDED_AD_UNIT_ID",
                        "Story-Downloader-Rewarded"
                    )
                    ADS.SM_PREVIEW_ACTION_I, ADS.SM_EDIT_I, ADS.SM_SAVED_I -> return GENERIC_STORY_I
                }
                "base" -> when (ads) {
                    ADS.SM_HOME_N, ADS.SM_HOME_PREVIEW_N, ADS.SM_PREVIEW_N, ADS.SM_PREVIEW_DIALOG_N, ADS.SM_EDIT_DIALOG_N, ADS.SM_SAVED_N -> return GENERIC_BASE_N
                    ADS.SM_EDIT_R -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_BASE_REWARDED_AD_UNIT_ID",
                        "Instore-Rewarded"
                    )
                    ADS.SM_PREVIEW_ACTION_I, ADS.SM_EDIT_I, ADS.SM_SAVED_I -> return GENERIC_BASE_I
                }
                "hashtag" -> when (ads) {
                    // The hashtag branch gives each placement its own ID instead of grouping them.
                    ADS.SM_HOME_N -> return "YOUR_HASHTAG_HOME_N_AD_UNIT_ID"
                    ADS.SM_PREVIEW_ACTION_I -> return "YOUR_HASHTAG_PREVIEW_ACTION_I_AD_UNIT_ID"
                    ADS.SM_EDIT_R -> return "YOUR_HASHTAG_EDIT_R_AD_UNIT_ID"
                    ADS.SM_HOME_PREVIEW_N -> return "YOUR_HASHTAG_HOME_PREVIEW_N_AD_UNIT_ID"
                    ADS.SM_PREVIEW_N -> return "YOUR_HASHTAG_PREVIEW_N_AD_UNIT_ID"
                    ADS.SM_PREVIEW_DIALOG_N -> return "YOUR_HASHTAG_PREVIEW_DIALOG_N_AD_UNIT_ID"
                    ADS.SM_EDIT_I -> return "YOUR_HASHTAG_EDIT_I_AD_UNIT_ID"
                    ADS.SM_EDIT_DIALOG_N -> return "YOUR_HASHTAG_EDIT_DIALOG_N_AD_UNIT_ID"
                    ADS.SM_SAVED_I -> return "YOUR_HASHTAG_SAVED_I_AD_UNIT_ID"
                    ADS.SM_SAVED_N -> return "YOUR_HASHTAG_SAVED_N_AD_UNIT_ID"
                }
                else -> when (ads) {
    // These nine cases return nothing and fall through to the final return.
    ADS.SM_HOME_N, ADS.SM_PREVIEW_ACTION_I, ADS.SM_HOME_PREVIEW_N, ADS.SM_PREVIEW_N, ADS.SM_PREVIEW_DIALOG_N, ADS.SM_EDIT_I, ADS.SM_EDIT_DIALOG_N, ADS.SM_SAVED_I, ADS.SM_SAVED_N -> {}
    ADS.SM_EDIT_R -> return "ca-app-pub-3940256099942544/5224354917"
                }
            }
            // This is reached only when the entered branch has no return for ads.
            return "YOUR_DEFAULT_AD_UNIT_ID"
        }
    }

    /**
     * Each inner when lists all ten values without an else, so adding a value needs a case in each
     * of them.
     */
    enum class ADS {
        SM_PREVIEW_ACTION_I, SM_EDIT_I, SM_SAVED_I, SM_HOME_N, SM_HOME_PREVIEW_N, SM_PREVIEW_N, SM_PREVIEW_DIALOG_N, SM_EDIT_DIALOG_N, SM_SAVED_N, SM_EDIT_R
    }
}
