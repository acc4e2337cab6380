package instagram.photo.video.downloader.repost.insta.fb.storyData

import com.google.gson.annotations.SerializedName

data class FbStoryRoot(

    @field:SerializedName("data")
    val data: Data
) {

    /**
     * nodes has no default, so a missing key leaves it null.
     */
    data class Data(

        @field:SerializedName("nodes")
        val nodes: List<Node>
    ) {

        data class Node(

            @field:SerializedName("id")
            val id: String,

            @field:SerializedName("__isNode")
            val isNode: String,

            @field:SerializedName("__typename")
            val typename: String
        ) {

            /**
             * count is read as sent and is not computed from edges, so the two can disagree.
             */
            data class UnifiedStories(

                @field:SerializedName("count")
                val count: Int,

                @field:SerializedName("edges")
                val edges: List<Edge>
            ) {

                /**
                 * Gson fills cursor with whatever JSON type arrives, and a JSON number becomes a
                 * Double, not an Int.
                 */
                data class Edge(

                    @field:SerializedName("cursor")
                    val cursor: Any,

                    @field:SerializedName("node")
                    val node: Node
                ) {

                    /**
                     * This Node is a separate class from Data.Node despite the shared simple name.
                     * Refer to it by its nested path.
                     */
                    data class Node(

                        @field:SerializedName("attachments")
                        val attachments: List<Attachment>,

                        @field:SerializedName("comet_sections")
                        val cometSections: CometSections,

                        @field:SerializedName("id")
                        val id: String,

                        @field:SerializedName("message")
                        val message: Any,

                        @field:SerializedName("tetra_reaction_ranking_model_version")
                        val tetraReactionRankingModelVersion: Any
                    ) {

                        /**
                         * media defaults to an empty Media, so an attachment without "media"
                         * yields blank strings rather than null. A playableUrl of "" therefore
                         * means the key was absent.
                         */
                        data class Attachment(

                            @field:SerializedName("media")
                            val media: Media = Media()
                        ) {

                            /**
                             * Every parameter of Media has a default, so Kotlin emits a
                             * no-argument constructor that Gson calls first. Keys absent from the
                             * JSON keep these defaults: "" for strings, false, 0 and empty lists.
                             * A key that is present with an explicit null still overwrites its
                             * default with null. Fields typed Any default to a bare Object that
                             * carries nothing. When the key arrives, Gson fills it with a String,
                             * Double, Boolean, map or list, so check the runtime type before use.
                             */
                            data class Media(

                                @field:SerializedName("accessibility_caption")
                                val accessibilityCaption: String = "",

                                @field:SerializedName("animated_image_caption")
                                val animatedImageCaption: Any = Any(),

                                @field:SerializedName("audio_availability")
                                val audioAvailability: String = "",

                                @field:SerializedName("audio_settings")
                                val audioSettings: Any = Any(),

                                @field:SerializedName("autoplay_gating_result")
                                val autoplayGatingResult: String = "",

                                @field:SerializedName("blurredImage")
                                val blurredImage: BlurredImage = BlurredImage(),

                                @field:SerializedName("broadcast_id")
                                val broadcastId: Any = Any(),

                                @field:SerializedName("broadcast_low_latency_config")
                                val broadcastLowLatencyConfig: Any = Any(),

                                @field:SerializedName("broadcast_status")
                                val broadcastStatus: Any = Any(),

                                @field:SerializedName("broadcaster_origin")
                                val broadcasterOrigin: Any = Any(),

                                @field:SerializedName("can_autoplay")
                                val canAutoplay: Boolean = false,

                                @field:SerializedName("can_use_oz")
                                val canUseOz: Boolean = false,

                                @field:SerializedName("captions_settings")
                                val captionsSettings: CaptionsSettings = CaptionsSettings(),

                                @field:SerializedName("captions_url")
                                val captionsUrl: Any = Any(),

                                @field:SerializedName("cix_screen")
                                val cixScreen: Any = Any(),

                                @field:SerializedName("comet_video_player_context_sensitive_config")
                                val cometVideoPlayerContextSensitiveConfig: String = "",

                                @field:SerializedName("comet_video_player_implementations")
                                val cometVideoPlayerImplementations: List<Any?> = emptyList(),

                                @field:SerializedName("comet_video_player_static_config")
                                val cometVideoPlayerStaticConfig: String = "",

                                @field:SerializedName("dash_manifest")
                                val dashManifest: String = "",

                                @field:SerializedName("dash_prefetch_experimental")
                                val dashPrefetchExperimental: List<String> = emptyList(),

                                @field:SerializedName("dash_prefetch_resources")
                                val dashPrefetchResources: DashPrefetchResources = DashPrefetchResources(),

                                @field:SerializedName("drm_info")
                                val drmInfo: String = "",

                                @field:SerializedName("fbls_tier")
                                val fblsTier: Any = Any(),

                                @field:SerializedName("id")
                                val id: String = "",

                                @field:SerializedName("image")
                                val image: Image = Image(),

                                @field:SerializedName("instream_video_ad_breaks_comet")
                                val instreamVideoAdBreaksComet: Any = Any(),

                                @field:SerializedName("__isCanRenderCIXScreen")
                                val isCanRenderCIXScreen: String = "",

                                @field:SerializedName("is_gaming_video")
                                val isGamingVideo: Boolean = false,

                                @field:SerializedName("is_latency_menu_enabled")
                                val isLatencyMenuEnabled: Boolean = false,

                                @field:SerializedName("is_latency_sensitive_broadcast")
                                val isLatencySensitiveBroadcast: Boolean = false,

                                @field:SerializedName("is_live_streaming")
                                val isLiveStreaming: Boolean = false,

                                @field:SerializedName("is_live_trace_enabled")
                                val isLiveTraceEnabled: Boolean = false,

                                @field:SerializedName("is_looping")
                                val isLooping: Boolean = false,

                                @field:SerializedName("is_ncsr")
                                val isNcsr: Boolean = false,

                                @field:SerializedName("__isNode")
                                val isNode: String = "",

                                @field:SerializedName("is_spherical")
                                val isSpherical: Boolean = false,

                                @field:SerializedName("is_spherical_enabled")
                                val isSphericalEnabled: Boolean = false,

                                @field:SerializedName("is_video_broadcast")
                                val isVideoBroadcast: Boolean = false,

                                @field:SerializedName("loop_count")
                                val loopCount: Int = 0,

                                @field:SerializedName("message")
                                val message: Any = Any(),

                                @field:SerializedName("min_quality_preference")
                                val minQualityPreference: Any = Any(),

                                @field:SerializedName("muted_segments")
                                val mutedSegments: List<Any?> = emptyList(),

                                @field:SerializedName("original_height")
                                val originalHeight: Int = 0,

                                @field:SerializedName("original_width")
                                val originalWidth: Int = 0,

                                @field:SerializedName("p2p_settings")
                                val p2pSettings: Any = Any(),

                                @field:SerializedName("permalink_url")
                                val permalinkUrl: String = "",

                                @field:SerializedName("playable_url")
                                val playableUrl: String = "",

                                @field:SerializedName("playable_url_dash")
                                val playableUrlDash: String = "",

                                @field:SerializedName("playable_url_quality_hd")
                                val playableUrlQualityHd: String = "",

                                @field:SerializedName("pmv_metadata")
                                val pmvMetadata: Any = Any(),

                                @field:SerializedName("preferred_thumbnail")
                                val preferredThumbnail: PreferredThumbnail = PreferredThumbnail(),

                                @field:SerializedName("previewImage")
                                val previewImage: PreviewImage = PreviewImage(),

                                @field:SerializedName("spherical_video_fallback_urls")
                                val sphericalVideoFallbackUrls: Any = Any(),

                                @field:SerializedName("spherical_video_renderer")
                                val sphericalVideoRenderer: Any = Any(),

                                @field:SerializedName("__typename")
                                val typename: String = "",

                                @field:SerializedName("unsupported_browser_message")
                                val unsupportedBrowserMessage: Any = Any(),

                                @field:SerializedName("video_available_captions_locales")
                                val videoAvailableCaptionsLocales: List<Any?> = emptyList(),

                                @field:SerializedName("video_player_shaka_live_p2p_init")
                                val videoPlayerShakaLiveP2pInit: Any = Any(),

                                @field:SerializedName("video_player_shaka_performance_logger_init")
                                val videoPlayerShakaPerformanceLoggerInit: Any = Any(),

                                @field:SerializedName("video_player_shaka_performance_logger_should_sample")
                                val videoPlayerShakaPerformanceLoggerShouldSample: Boolean = false,

                                @field:SerializedName("viewer_autoplay_setting")
                                val viewerAutoplaySetting: String = ""
                            ) {

                                // Only uri is mapped, and it defaults to "" when the key is
                                // missing.
                                data class BlurredImage(

                                    @field:SerializedName("uri")
                                    val uri: String = ""
                                )

                                // Both fields default, so a missing "captions_settings" object
                                // yields alwaysShowCaptions false and an empty id.
                                data class CaptionsSettings(

                                    @field:SerializedName("always_show_captions")
                                    val alwaysShowCaptions: Boolean = false,

                                    @field:SerializedName("id")
                                    val id: String = ""
                                )

                                // Both lists default to empty, so a missing
                                // "dash_prefetch_resources" needs no null check when iterating. An
                                // explicit null in the JSON still yields null.
                                data class DashPrefetchResources(

                                    @field:SerializedName("audio")
                                    val audio: List<Audio> = emptyList(),

                                    @field:SerializedName("video")
                                    val video: List<Video> = emptyList()
                                ) {

                                    /**
                                     * start and end are Int. A value above 2147483647 or with a
                                     * fractional part makes Gson fail the whole parse rather than
                                     * clamp it.
                                     */
                                    data class Audio(

                                        @field:SerializedName("end")
                                        val end: Int = 0,

                                        @field:SerializedName("mime_codec")
                                        val mimeCodec: String = "",

                                        @field:SerializedName("representation_id")
                                        val representationId: String = "",

                                        @field:SerializedName("segment_type")
                                        val segmentType: String = "",

                                        @field:SerializedName("start")
                                        val start: Int = 0,

                                        @field:SerializedName("url")
                                        val url: String = ""
                                    )

                                    /**
                                     * Video has the same shape as Audio but is its own type, so
                                     * each list is mapped independently.
                                     */
                                    data class Video(

                                        @field:SerializedName("end")
                                        val end: Int = 0,

                                        @field:SerializedName("mime_codec")
                                        val mimeCodec: String = "",

                                        @field:SerializedName("representation_id")
                                        val representationId: String = "",

                                        @field:SerializedName("segment_type")
                                        val segmentType: String = "",

                                        @field:SerializedName("start")
                                        val start: Int = 0,

                                        @field:SerializedName("url")
                                        val url: String = ""
                                    )
                                }

                                // Dimensions stay 0 when absent, so a ratio built from them must
                                // guard division by zero. For example, width 1080 and height 1920
                                // give 1080 / 1920 = 0.5625, but 0 / 0 is not a number.
                                data class Image(

                                    @field:SerializedName("height")
                                    val height: Int = 0,

                                    @field:SerializedName("uri")
                                    val uri: String = "",

                                    @field:SerializedName("width")
                                    val width: Int = 0
                                )

                                // The nested Image here is a different class from Media.Image. It
                                // holds only uri, with no dimensions.
                                data class PreferredThumbnail(

                                    @field:SerializedName("id")
                                    val id: String = "",

                                    @field:SerializedName("image")
                                    val image: Image = Image(),

                                    @field:SerializedName("image_preview_payload")
                                    val imagePreviewPayload: String = ""
                                ) {

                                    data class Image(

                                        @field:SerializedName("uri")
                                        val uri: String = ""
                                    )
                                }

                                // Only uri is mapped, and it defaults to "" when the key is
                                // missing.
                                data class PreviewImage(

                                    @field:SerializedName("uri")
                                    val uri: String = ""
                                )
                            }
                        }

                        data class InlineActivities(

                            @field:SerializedName("nodes")
                            val nodes: List<Any?> = emptyList()
                        )
                    }
                }
            }
        }
    }
}
