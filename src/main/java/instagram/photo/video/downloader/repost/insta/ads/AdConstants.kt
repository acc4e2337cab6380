/*
 * Maps each ad placement in the ADS enum to an ad unit id string for the build flavor the app was
 * compiled as. getAdId reads BuildConfig.FLAVOR, picks one of five flavor branches by exact string
 * match, then switches on the placement. The base and story branches pass a default id and a label
 * string to DynamicsAds.getDynamicAdsId and return whatever it gives back, while the hashtag,
 * collage and lite branches return fixed strings. Any placement a branch leaves empty, and any
 * other flavor name, falls through to an empty string. No state is kept between calls, so callers
 * need no set-up step or call order.
 */
package instagram.photo.video.downloader.repost.insta.ads

import com.calvetec.adutils.DynamicsAds
import instagram.photo.video.downloader.repost.insta.BuildConfig

/**
 * Holds no instance state. All lookups go through the companion, called as
 * AdConstants.getAdId(AdConstants.ADS.SOME_PLACEMENT), so nothing needs to construct this class.
 */
class AdConstants {


    companion object {
        private const val TEST_AD_I: String = "ca-app-pub-3940256099942544/1033173712"
        private const val TEST_AD_B: String = "ca-app-pub-3940256099942544/6300978111"
        private const val TEST_AD_APP_OPEN: String = "ca-app-pub-3940256099942544/3419835294"
        private const val TEST_AD_N: String = "ca-app-pub-3940256099942544/2247696110"

        /**
         * In the base and story branches, several placements share one default id by passing one
         * of these constants. They still send distinct label strings, so only the first argument
         * to getDynamicAdsId is shared.
         */
        private const val GENERIC_BASE_I: String = "YOUR_AD_UNIT_ID_GENERIC_BASE_I"
        private const val GENERIC_BASE_B: String = "YOUR_AD_UNIT_ID_GENERIC_BASE_B"
        private const val GENERIC_STORY_I: String = "YOUR_AD_UNIT_ID_GENERIC_STORY_I"

        private const val GENERIC_STORY_B: String = "YOUR_AD_UNIT_ID_GENERIC_STORY_B"

        private const val GENERIC_BASE_N: String = "YOUR_AD_UNIT_ID_GENERIC_BASE_N"
        private const val GENERIC_STORY_N: String = "YOUR_AD_UNIT_ID_GENERIC_STORY_N"

        /**
         * Returns the id for the given placement under the current flavor. Each flavor's when
         * block returns from inside its matching case. Only cases written as {} and flavors with
         * no matching branch reach the final return "". For example, with flavor "lite" and
         * ADS.FEED_FOOTER_B the result is "YOUR_AD_UNIT_ID_LITE_GENERIC_B". With flavor "hashtag"
         * and ADS.RESIZE_I the result is "".
         */
        fun getAdId(ads: ADS): String {
            // BuildConfig.FLAVOR is generated by the Android Gradle plugin from the build variant,
            // so it is fixed for a given build. Every call in one app run therefore takes the same
            // branch below.
            val flavorName: String = BuildConfig.FLAVOR
            // The comparison is exact and case-sensitive. A flavor such as "Base" or a new flavor
            // name matches none of the five branches and gets "" for every placement.
            if ("base" == flavorName) {
                // This when lists every one of the 28 ADS constants with no else case. The
                // compiler therefore flags any new constant added to ADS until a case is written
                // here.
                when (ads) {
                    // The result is whatever DynamicsAds.getDynamicAdsId returns for this default
                    // id and label pair, not the literal passed in. To change what a placement
                    // gets, change either argument.
                    ADS.RESIZE_I -> return DynamicsAds.getDynamicAdsId(GENERIC_BASE_I, "Story-Downloader-Photo-Resize-Interstitial")
                    ADS.PHOTO_GRID_I -> return DynamicsAds.getDynamicAdsId(GENERIC_BASE_I, "Instore-Photo-Grid-Interstitial")
                    ADS.STORIES_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_STORIES_I",
                        "Instore-Stories-Interstitial"
                    )
                    ADS.STORIES_SEARCH_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_STORIES_SEARCH_I",
                        "Instore-Stories-Search-Interstitial"
                    )
                    ADS.SPLASH_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_SPLASH_I",
                        "Instore-Splash Interstitial"
                    )
                    ADS.DP_DOWNLOAD_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_DP_DOWNLOAD_I",
                        "Instore-DP-Download-Interstitial"
                    )
                    ADS.EXIT_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_EXIT_I",
                        "Instore-Exit-Interstitial"
                    )
                    // COLLAGE_I, RESIZE_I, PHOTO_GRID_I, WHATSAPP_REPOST_I and PUSH_EXIT_I all
                    // pass GENERIC_BASE_I as their default. Editing that constant changes the
                    // first argument for all five at once.
                    ADS.COLLAGE_I -> return DynamicsAds.getDynamicAdsId(
                        GENERIC_BASE_I,
                        "Instore-Photo-Collage-Interstitial"
                    )
                    ADS.WHATSAPP_REPOST_I -> return DynamicsAds.getDynamicAdsId(
                        GENERIC_BASE_I,
                        "Instore-WhatsApp-Repost-Interstitial"
                    )
                    ADS.WHATSAPP_CLOSE_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_WHATSAPP_CLOSE_I",
                        "Instore-Whatsapp-Download-Closed-Interstitial"
                    )
                    ADS.HASHTAG_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_HASHTAG_I",
                        "Instore-HashTag-Interstitial"
                    )
                    ADS.PUSH_EXIT_I -> return DynamicsAds.getDynamicAdsId(
                        GENERIC_BASE_I,
                        "Instore-Push-Exit-Interstitial"
                    )
                    ADS.STORIES_SEARCH_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_STORIES_SEARCH_N",
                        "Instore-Stories-Search-Native"
                    )
                    ADS.STORIES_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_STORIES_N",
                        "Instore-Stories-Native"
                    )
                    ADS.TOOLS_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_TOOLS_N",
                        "Instore-Tools-Native"
                    )
                    // DOWNLOAD_N, HOME_BANNER_N and REELS_N pass the same default and the same
                    // label, "Instore-Generic-Native". As a result, these three placements make
                    // identical calls in this flavor.
                    ADS.DOWNLOAD_N -> return DynamicsAds.getDynamicAdsId(
                        GENERIC_BASE_N,
                        "Instore-Generic-Native"
                    )
                    ADS.ALL_DOWNLOADS_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_ALL_DOWNLOADS_N",
                        "Instore-All-Downloads-Native"
                    )
                    ADS.WHATSAPP_N -> return DynamicsAds.getDynamicAdsId(
                        GENERIC_BASE_N,
                        "Instore-WhatsApp-Native"
                    )
                    ADS.HOME_BANNER_N -> return DynamicsAds.getDynamicAdsId(
                        GENERIC_BASE_N,
                        "Instore-Generic-Native"
                    )
                    ADS.EXIT_NATIVE_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_EXIT_NATIVE_N",
                        "Instore-Exit-Native"
                    )
                    ADS.REELS_N -> return DynamicsAds.getDynamicAdsId(
                        GENERIC_BASE_N,
                        "Instore-Generic-Native"
                    )
                    // These three placements have no id in the base flavor. Listing them with an
                    // empty body keeps the when exhaustive and sends them to the final return "".
                    ADS.FEED_BW_ARTICLE_N, ADS.FEED_END_ARTICLE_N, ADS.FEED_FOOTER_B -> {}
                    ADS.HISTORY_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_HISTORY_N",
                        "Instore-History-Native"
                    )
                    ADS.HOME_PAGE_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_HOME_PAGE_N",
                        "Instore-Home-Native"
                    )
                    ADS.WEBVIEW_B -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_WEBVIEW_B",
                        "Instore-InstaTab-Banner"
                    )
                    ADS.APP_OPEN -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_BASE_APP_OPEN",
                        "Instore-AppOpen"
                    )
                }

            } else if ("story" == flavorName) {
                // Same shape as the base branch: every placement except the three feed ones goes
                // through getDynamicAdsId. The defaults and labels here are separate from base, so
                // the two flavors can be changed independently.
                when (ads) {
                    ADS.RESIZE_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_RESIZE_I",
                        "Story-Downloader-Photo-Resize-Interstitial"
                    )
                    ADS.PHOTO_GRID_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_PHOTO_GRID_I",
                        "Story-Downloader-Photo-Grid-Interstitial"
                    )
                    ADS.STORIES_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_STORIES_I",
                        "Story-Downloader-Stories-Interstitial"
                    )
                    ADS.STORIES_SEARCH_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_STORIES_SEARCH_I",
                        "Story-Downloader-Stories-Search-Interstitial"
                    )
                    ADS.SPLASH_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_SPLASH_I",
                        "Story-Downloader-Splash-Interstitial"
                    )
                    ADS.DP_DOWNLOAD_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_DP_DOWNLOAD_I",
                        "Story-Downloader-DP-Download-Interstitial"
                    )
                    ADS.EXIT_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_EXIT_I",
                        "Story-Downloader-Exit-Interstitial"
                    )
                    ADS.COLLAGE_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_COLLAGE_I",
                        "Story-Downloader-Photo-Collage-Interstitial"
                    )
                    ADS.WHATSAPP_REPOST_I -> return DynamicsAds.getDynamicAdsId(
                        GENERIC_STORY_I,
                        "Story-Downloader-WhatsApp-Repost-Interstitial"
                    )
                    ADS.WHATSAPP_CLOSE_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_WHATSAPP_CLOSE_I",
                        "Story-Downloader-Whatsapp-Close-Interstitial"
                    )
                    ADS.HASHTAG_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_HASHTAG_I",
                        "Story-Downloader-HashTag-Interstitial"
                    )
                    ADS.PUSH_EXIT_I -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_PUSH_EXIT_I",
                        "Story-Downloader-Push-Exit-Interstitial"
                    )
                    // This default is written as a literal rather than as GENERIC_STORY_N, though
                    // the text is the same. Editing the GENERIC_STORY_N constant therefore leaves
                    // this case and STORIES_N below unchanged.
                    ADS.STORIES_SEARCH_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_GENERIC_STORY_N",
                        "Story-Downloader-Stories-Search-Native"
                    )
                    ADS.STORIES_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_GENERIC_STORY_N",
                        "Story-Downloader-Stories-Native"
                    )
                    ADS.TOOLS_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_TOOLS_N",
                        "Story-Downloader-Tools-Native"
                    )
                    // DOWNLOAD_N, WHATSAPP_N, HOME_BANNER_N and REELS_N in this flavor all use
                    // GENERIC_STORY_N as their default. Only WHATSAPP_N sends a different label
                    // from the other three.
                    ADS.DOWNLOAD_N -> return DynamicsAds.getDynamicAdsId(
                        GENERIC_STORY_N,
                        "Story-Downloader-Generic-Native"
                    )
                    ADS.ALL_DOWNLOADS_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_ALL_DOWNLOADS_N",
                        "Story-Downloader-All-Downloads-Native"
                    )
                    ADS.WHATSAPP_N -> return DynamicsAds.getDynamicAdsId(
                        GENERIC_STORY_N,
                        "Story-Downloader-WhatsApp-Native"
                    )
                    ADS.HOME_BANNER_N -> return DynamicsAds.getDynamicAdsId(
                        GENERIC_STORY_N,
                        "Story-Downloader-Generic-Native"
                    )
                    ADS.EXIT_NATIVE_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_EXIT_NATIVE_N",
                        "Story-Downloader-Exit-Native"
                    )
                    ADS.REELS_N -> return DynamicsAds.getDynamicAdsId(
                        GENERIC_STORY_N,
                        "Story-Downloader-Generic-Native"
                    )
                    // As in the base branch, these three placements have no id in this flavor. The
                    // empty body lets them fall through to "".
                    ADS.FEED_BW_ARTICLE_N, ADS.FEED_END_ARTICLE_N, ADS.FEED_FOOTER_B -> {}
                    ADS.HISTORY_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_HISTORY_N",
                        "Story-Downloader-History-Native"
                    )
                    ADS.HOME_PAGE_N -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_HOME_PAGE_N",
                        "Story-Downloader-Home-Native"
                    )
                    ADS.WEBVIEW_B -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_WEBVIEW_B",
                        "Story-Downloader-InstaTab-Banner"
                    )
                    ADS.APP_OPEN -> return DynamicsAds.getDynamicAdsId(
                        "YOUR_AD_UNIT_ID_STORY_APP_OPEN",
                        "Story-Downloader-AppOpen"
                    )
                }
            } else if ("hashtag" == flavorName) {
                // This flavor returns plain strings and never calls DynamicsAds. Only nine
                // placements are matched. Because the trailing else has an empty body, every other
                // placement, and any constant added to ADS later, yields "" without a compiler
                // warning.
                when (ads) {
                    ADS.SPLASH_I -> return "YOUR_AD_UNIT_ID_HASHTAG_SPLASH_I"
                    // EXIT_I and PUSH_EXIT_I share one id here, so changing it affects both
                    // placements.
                    ADS.EXIT_I, ADS.PUSH_EXIT_I -> return "YOUR_AD_UNIT_ID_HASHTAG_GENERIC_I"
                    ADS.HASHTAG_I -> return "YOUR_AD_UNIT_ID_HASHTAG_HASHTAG_I"
                    ADS.TOOLS_N -> return "YOUR_AD_UNIT_ID_HASHTAG_TOOLS_N"
                    ADS.EXIT_NATIVE_N -> return "YOUR_AD_UNIT_ID_HASHTAG_EXIT_NATIVE_N"
                    ADS.APP_OPEN -> return "YOUR_AD_UNIT_ID_HASHTAG_APP_OPEN"
                    ADS.HISTORY_N -> return "YOUR_AD_UNIT_ID_HASHTAG_HISTORY_N"
                    ADS.HOME_PAGE_N -> return "YOUR_AD_UNIT_ID_HASHTAG_HOME_PAGE_N"
                    else -> {}
                }
            } else if ("collage" == flavorName) {
                // Also returns plain strings without DynamicsAds. Unlike hashtag, this when lists
                // all 28 constants, so a new ADS constant is flagged here as well.
                when (ads) {
                    ADS.RESIZE_I -> return "YOUR_AD_UNIT_ID_COLLAGE_RESIZE_I"
                    ADS.PHOTO_GRID_I -> return "YOUR_AD_UNIT_ID_COLLAGE_PHOTO_GRID_I"
                    ADS.STORIES_I -> return "YOUR_AD_UNIT_ID_COLLAGE_STORIES_I"
                    // STORIES_SEARCH_I, WHATSAPP_REPOST_I, WHATSAPP_CLOSE_I and HASHTAG_I all
                    // resolve to the same COLLAGE_GENERIC_I string in this flavor.
                    ADS.STORIES_SEARCH_I -> return "YOUR_AD_UNIT_ID_COLLAGE_GENERIC_I"
                    ADS.SPLASH_I -> return "YOUR_AD_UNIT_ID_COLLAGE_SPLASH_I"
                    ADS.DP_DOWNLOAD_I -> return "YOUR_AD_UNIT_ID_COLLAGE_DP_DOWNLOAD_I"
                    ADS.EXIT_I -> return "YOUR_AD_UNIT_ID_COLLAGE_EXIT_I"
                    ADS.COLLAGE_I -> return "YOUR_AD_UNIT_ID_COLLAGE_COLLAGE_I"
                    ADS.WHATSAPP_REPOST_I -> return "YOUR_AD_UNIT_ID_COLLAGE_GENERIC_I"
                    ADS.WHATSAPP_CLOSE_I -> return "YOUR_AD_UNIT_ID_COLLAGE_GENERIC_I"
                    ADS.HASHTAG_I -> return "YOUR_AD_UNIT_ID_COLLAGE_GENERIC_I"
                    ADS.PUSH_EXIT_I -> return "YOUR_AD_UNIT_ID_COLLAGE_PUSH_EXIT_I"
                    // STORIES_SEARCH_N, STORIES_N, DOWNLOAD_N, ALL_DOWNLOADS_N and WHATSAPP_N
                    // share the COLLAGE_GENERIC_N string. The remaining native placements each
                    // have their own id.
                    ADS.STORIES_SEARCH_N -> return "YOUR_AD_UNIT_ID_COLLAGE_GENERIC_N"
                    ADS.STORIES_N -> return "YOUR_AD_UNIT_ID_COLLAGE_GENERIC_N"
                    ADS.TOOLS_N -> return "YOUR_AD_UNIT_ID_COLLAGE_TOOLS_N"
                    ADS.DOWNLOAD_N -> return "YOUR_AD_UNIT_ID_COLLAGE_GENERIC_N"
                    ADS.ALL_DOWNLOADS_N -> return "YOUR_AD_UNIT_ID_COLLAGE_GENERIC_N"
                    ADS.HOME_BANNER_N -> return "YOUR_AD_UNIT_ID_COLLAGE_HOME_BANNER_N"
                    ADS.EXIT_NATIVE_N -> return "YOUR_AD_UNIT_ID_COLLAGE_EXIT_NATIVE_N"
                    ADS.WHATSAPP_N -> return "YOUR_AD_UNIT_ID_COLLAGE_GENERIC_N"
                    ADS.HISTORY_N -> return "YOUR_AD_UNIT_ID_COLLAGE_HISTORY_N"
                    ADS.HOME_PAGE_N -> return "YOUR_AD_UNIT_ID_COLLAGE_HOME_PAGE_N"
                    ADS.WEBVIEW_B -> return "YOUR_AD_UNIT_ID_COLLAGE_WEBVIEW_B"
                    ADS.APP_OPEN -> return "YOUR_AD_UNIT_ID_COLLAGE_APP_OPEN"
                    // REELS_N and the three feed placements have no id in this flavor and fall
                    // through to "".
                    ADS.REELS_N, ADS.FEED_BW_ARTICLE_N, ADS.FEED_END_ARTICLE_N, ADS.FEED_FOOTER_B -> {}
                }
            } else if ("lite" == flavorName) {
                // Plain strings again, with every constant listed. This is the only flavor that
                // gives ids to the feed placements, FEED_BW_ARTICLE_N, FEED_END_ARTICLE_N and
                // FEED_FOOTER_B.
                when (ads) {
                    // RESIZE_I, PHOTO_GRID_I, DP_DOWNLOAD_I, COLLAGE_I, HASHTAG_I and PUSH_EXIT_I
                    // all share LITE_GENERIC_I. The other six interstitial placements each have
                    // their own id.
                    ADS.RESIZE_I -> return "YOUR_AD_UNIT_ID_LITE_GENERIC_I"
                    ADS.PHOTO_GRID_I -> return "YOUR_AD_UNIT_ID_LITE_GENERIC_I"
                    ADS.STORIES_I -> return "YOUR_AD_UNIT_ID_LITE_STORIES_I"
                    ADS.STORIES_SEARCH_I -> return "YOUR_AD_UNIT_ID_LITE_STORIES_SEARCH_I"
                    ADS.SPLASH_I -> return "YOUR_AD_UNIT_ID_LITE_SPLASH_I"
                    ADS.DP_DOWNLOAD_I -> return "YOUR_AD_UNIT_ID_LITE_GENERIC_I"
                    ADS.EXIT_I -> return "YOUR_AD_UNIT_ID_LITE_EXIT_I"
                    ADS.COLLAGE_I -> return "YOUR_AD_UNIT_ID_LITE_GENERIC_I"
                    ADS.WHATSAPP_REPOST_I -> return "YOUR_AD_UNIT_ID_LITE_WHATSAPP_REPOST_I"
                    ADS.WHATSAPP_CLOSE_I -> return "YOUR_AD_UNIT_ID_LITE_WHATSAPP_CLOSE_I"
                    ADS.HASHTAG_I -> return "YOUR_AD_UNIT_ID_LITE_GENERIC_I"
                    ADS.PUSH_EXIT_I -> return "YOUR_AD_UNIT_ID_LITE_GENERIC_I"
                    ADS.STORIES_SEARCH_N -> return "YOUR_AD_UNIT_ID_LITE_STORIES_SEARCH_N"
                    ADS.STORIES_N -> return "YOUR_AD_UNIT_ID_LITE_STORIES_N"
                    ADS.TOOLS_N -> return "YOUR_AD_UNIT_ID_LITE_TOOLS_N"
                    ADS.DOWNLOAD_N -> return "YOUR_AD_UNIT_ID_LITE_GENERIC_N"
                    ADS.ALL_DOWNLOADS_N -> return "YOUR_AD_UNIT_ID_LITE_ALL_DOWNLOADS_N"
                    ADS.HOME_BANNER_N -> return "YOUR_AD_UNIT_ID_LITE_GENERIC_N"
                    ADS.EXIT_NATIVE_N -> return "YOUR_AD_UNIT_ID_LITE_EXIT_NATIVE_N"
                    ADS.WHATSAPP_N -> return "YOUR_AD_UNIT_ID_LITE_WHATSAPP_N"
                    ADS.REELS_N -> return "YOUR_AD_UNIT_ID_LITE_REELS_N"
                    ADS.HOME_PAGE_N -> return "YOUR_AD_UNIT_ID_LITE_HOME_PAGE_N"
                    // The two in-feed placements reuse the same generic string as DOWNLOAD_N and
                    // HOME_BANNER_N in this flavor.
                    ADS.FEED_BW_ARTICLE_N, ADS.FEED_END_ARTICLE_N -> return "YOUR_AD_UNIT_ID_LITE_GENERIC_N"
                    // FEED_FOOTER_B and WEBVIEW_B share one id here. The base, story and collage
                    // branches give WEBVIEW_B its own id instead.
                    ADS.FEED_FOOTER_B, ADS.WEBVIEW_B -> return "YOUR_AD_UNIT_ID_LITE_GENERIC_B"
                    ADS.APP_OPEN -> return "YOUR_AD_UNIT_ID_LITE_APP_OPEN"
                    // HISTORY_N is the only placement without an id in this flavor, so it reaches
                    // the final return "".
                    ADS.HISTORY_N -> {}
                }
            }
            // Reached only by the empty cases above or by a flavor name that matched no branch.
            // Callers receive "" rather than null, since the return type is non-null String.
            return ""
        }
    }

    /**
     * Each constant names one ad placement. getAdId matches on the constant itself, not its
     * ordinal, so the declaration order here has no effect on its results.
     */
    enum class ADS {
        RESIZE_I,
        PHOTO_GRID_I,
        STORIES_I,
        STORIES_SEARCH_I,
        STORIES_SEARCH_N,
        STORIES_N,
        TOOLS_N,
        PUSH_EXIT_I,
        HOME_PAGE_N,
        REELS_N,
        SPLASH_I,
        EXIT_I,
        DOWNLOAD_N,
        ALL_DOWNLOADS_N,
        HOME_BANNER_N,
        COLLAGE_I,
        DP_DOWNLOAD_I,
        HASHTAG_I,
        WHATSAPP_N,
        WHATSAPP_REPOST_I,
        WHATSAPP_CLOSE_I,
        EXIT_NATIVE_N,
        WEBVIEW_B,
        APP_OPEN,
        FEED_BW_ARTICLE_N,
        FEED_END_ARTICLE_N,
        FEED_FOOTER_B,
        /**
         * This placement has an id in every flavor except lite. Adding a constant after it
         * requires a new case in the base, story, collage and lite branches, while hashtag quietly
         * returns "" for it.
         */
        HISTORY_N
    }
}
