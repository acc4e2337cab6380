/*
 * Resolves an interstitial ad unit id from the build flavor and the kind of ad. The flavor string
 * is matched first, then the ADS value inside that branch. Any combination with no id, including
 * unknown flavors, yields an empty string, so callers must handle "".
 */
package com.calvetec.collagemaker.utils

import com.calvetec.adutils.DynamicsAds
import com.calvetec.collagemaker.BuildConfig

class AdConstants {

    companion object {

        /**
         * Each inner return exits the function directly. Example: flavor "hashtag" gives "" for
         * both kinds, and "collage" returns its fixed strings without calling DynamicsAds. The
         * base and story flavors route only COLLAGE_I through DynamicsAds.getDynamicAdsId, with a
         * default id and a second key.
         */
        fun getAdId(ads: ADS): String {
            return when (BuildConfig.FLAVOR) {
                "base" -> {
                    return when (ads) {
                        ADS.COLLAGE_I -> DynamicsAds.getDynamicAdsId("YOUR_BASE_COLLAGE_INTERSTITIAL_AD_UNIT_ID", "Instore-Photo-Collage-Interstitial")
                        ADS.PIP_I -> ""
                    }
                }
                "story" -> {
                    return when(ads){
                        ADS.COLLAGE_I -> DynamicsAds.getDynamicAdsId("YOUR_STORY_COLLAGE_INTERSTITIAL_AD_UNIT_ID", "Story-Downloader-Photo-Collage-Interstitial")
                        ADS.PIP_I -> ""
                    }
                }
                "hashtag" -> {
                    return when(ads){
                        ADS.COLLAGE_I -> ""
                        ADS.PIP_I -> ""
                    }
                }
                "collage" -> {
                    return when (ads) {
                        ADS.COLLAGE_I -> "YOUR_COLLAGE_INTERSTITIAL_AD_UNIT_ID"
                        ADS.PIP_I -> "YOUR_PIP_INTERSTITIAL_AD_UNIT_ID"
                    }
                }
                else -> ""
            }
        }

    }

    /**
     * Adding a constant forces a new branch in every inner when, because they are exhaustive.
     */
    enum class ADS {
        COLLAGE_I,
        PIP_I
    }

}
