package com.calvetec.newsfeedsdk.model

/** The ad unit ids the host app gives the feed, one for each ad slot of its screens. */
data class AdsModel(
    val ad_id_feed_native: String,
    val ad_id_video_native: String,
    val ad_id_explore_native: String,
    val ad_id_cricket_native: String,
    val ad_id_live_score: String,
    val ad_id_scorecard: String,
    val ad_id_commentary: String,
    val ad_id_player_ranking: String,
    val ad_id_team_ranking: String,
    val ad_id_crypto_native: String,
    val ad_id_article_between_native: String,
    val ad_id_article_between_fallback_native: String,
    val ad_id_article_end_native: String,
    val ad_id_push_exit_interstitial: String,
    val ad_id_footer_banner: String
)
