/*
 * Turns a story query's JSON reply into a tree of immutable data classes, with no parsing code of
 * its own. Gson pairs each JSON key with the property that carries the same @SerializedName and
 * ignores keys that no property declares. Story data runs from the root through Data and Node (one
 * bucket and its owner), then UnifiedStories and Edge, to Edge.Node (one card), Attachment and
 * Media, which holds the image, playable and DASH fields. Extensions sits beside data and carries
 * prefetch lists. The classes share no state and need no call order. A value whose JSON type does
 * not fit its property, such as an object where a String is declared, makes Gson throw instead of
 * returning part of the tree.
 */
package instagram.photo.video.downloader.repost.insta.fb.storyData

import com.google.gson.annotations.SerializedName

/**
 * Answer of Facebook's story GraphQL queries. The bucket list comes as data.nodes, one bucket as
 * data.node; both shapes share the Node below. Every parameter has a default, so Kotlin emits a
 * no-arg constructor; Gson uses it, and any key missing from the response keeps these empty
 * defaults.
 */
data class FbStoryRoot(
    @SerializedName("data")
    val data: Data = Data(),
    @SerializedName("extensions")
    val extensions: Extensions = Extensions()
) {
    /**
     * Both keys are declared, so one reply can fill either shape. A list reply fills nodes and
     * leaves node as a blank Node(). A single-bucket reply fills node and leaves nodes empty. A
     * caller has to check which of the two was filled. A key that is present but holds JSON null
     * is set to null by Gson even though these types are non-null, so the defaults only cover keys
     * that are absent.
     */
    data class Data(
        @SerializedName("nodes")
        val nodes: List<Node> = emptyList(),
        @SerializedName("node")
        val node: Node = Node()
    ) {
        /**
         * One story bucket: its owner, whether the viewer has seen it, and its cards under
         * unifiedStories. owner and storyBucketOwner are separate objects read from separate keys.
         * Of the two, only storyBucketOwner maps a profile picture and a url, and only owner maps
         * reply eligibility and the insights flag. A caller that needs an avatar must read
         * storyBucketOwner.
         */
        data class Node(
            @SerializedName("first_story_to_show")
            val firstStoryToShow: FirstStoryToShow = FirstStoryToShow(),
            @SerializedName("id")
            val id: String = "",
            @SerializedName("is_bucket_seen_by_viewer")
            val isBucketSeenByViewer: Boolean = false,
            @SerializedName("__isNode")
            val isNode: String = "",
            @SerializedName("__isStoryBucket")
            val isStoryBucket: String = "",
            @SerializedName("owner")
            val owner: Owner = Owner(),
            @SerializedName("story_bucket_owner")
            val storyBucketOwner: StoryBucketOwner = StoryBucketOwner(),
            @SerializedName("story_bucket_type")
            val storyBucketType: String = "",
            @SerializedName("__typename")
            val typename: String = "",
            @SerializedName("unified_stories")
            val unifiedStories: UnifiedStories = UnifiedStories()
        ) {
            /**
             * Maps only the id; it stays empty when the key or the whole object is absent.
             */
            data class FirstStoryToShow(
                @SerializedName("id")
                val id: String = ""
            )

            /**
             * viewerProfilePermissions is List<Any>, so each element is whatever Gson builds for
             * untyped JSON. An object element arrives as a string-keyed map, not as a typed class,
             * and a caller has to cast it before reading a field.
             */
            data class Owner(
                @SerializedName("id")
                val id: String = "",
                @SerializedName("is_eligible_for_story_reply")
                val isEligibleForStoryReply: Boolean = false,
                @SerializedName("__isNode")
                val isNode: String = "",
                @SerializedName("lonitudinal_insights_qe_check")
                val lonitudinalInsightsQeCheck: LonitudinalInsightsQeCheck = LonitudinalInsightsQeCheck(),
                @SerializedName("name")
                val name: String = "",
                @SerializedName("__typename")
                val typename: String = "",
                @SerializedName("viewer_profile_permissions")
                val viewerProfilePermissions: List<Any> = listOf()
            ) {
                /**
                 * Wraps one flag. When the whole object is missing, the default instance from
                 * Owner is used and the flag reads false, the same as an explicit false in the
                 * reply.
                 */
                data class LonitudinalInsightsQeCheck(
                    @SerializedName("stories_insights_surface_enabled")
                    val storiesInsightsSurfaceEnabled: Boolean = false
                )
            }

            /**
             * The display data for the bucket's owner: name, url and profilePicture.uri. All are
             * plain Strings, so an absent url or picture gives an empty string, and a caller must
             * check for that before loading or opening it. viewerProfilePermissions here is
             * untyped in the same way as in Owner.
             */
            data class StoryBucketOwner(
                @SerializedName("id")
                val id: String = "",
                @SerializedName("__isCameraPostBucketOwnerUnion")
                val isCameraPostBucketOwnerUnion: String = "",
                @SerializedName("__isNode")
                val isNode: String = "",
                @SerializedName("name")
                val name: String = "",
                @SerializedName("profile_picture")
                val profilePicture: ProfilePicture = ProfilePicture(),
                @SerializedName("__typename")
                val typename: String = "",
                @SerializedName("url")
                val url: String = "",
                @SerializedName("viewer_profile_permissions")
                val viewerProfilePermissions: List<Any> = listOf()
            ) {
                /**
                 * Only uri is mapped; Gson drops any other key inside this object.
                 */
                data class ProfilePicture(
                    @SerializedName("uri")
                    val uri: String = ""
                )
            }

            /**
             * count and edges are read from separate keys, and nothing checks one against the
             * other. A loop over 0 until count that reads edges[i] throws
             * IndexOutOfBoundsException whenever count is larger. For example, count 3 with two
             * edges fails at i = 2. Iterating edges directly avoids this.
             */
            data class UnifiedStories(
                @SerializedName("count")
                val count: Int = 0,
                @SerializedName("edges")
                val edges: List<Edge> = emptyList()
            ) {
                /**
                 * Gson fills cursor with whatever JSON type arrives, and a JSON number becomes a
                 * Double, not an Int. Inside Edge, `Node()` resolves to the nested Edge.Node
                 * declared below, not the outer Data.Node.
                 */
                data class Edge(
                    @SerializedName("cursor")
                    val cursor: Any? = null,
                    @SerializedName("node")
                    val node: Node = Node()
                ) {
                    /**
                     * One story card. Properties typed Any receive whatever Gson builds for untyped
                     * JSON: maps, lists, Double, String or Boolean. Their default is a bare Any, so
                     * callers must check the type before reading them.
                     */
                    data class Node(
                        @SerializedName("action_links")
                        val actionLinks: List<ActionLink> = emptyList(),
                        @SerializedName("activity_description")
                        val activityDescription: Any = Any(),
                        @SerializedName("attachments")
                        val attachments: List<Attachment> = emptyList(),
                        @SerializedName("backdrop")
                        val backdrop: Any = Any(),
                        @SerializedName("comet_sections")
                        val cometSections: CometSections = CometSections(),
                        @SerializedName("copyright_banner_info")
                        val copyrightBannerInfo: Any = Any(),
                        @SerializedName("creation_time")
                        val creationTime: Int = 0,
                        @SerializedName("explicit_place")
                        val explicitPlace: Any = Any(),
                        @SerializedName("id")
                        val id: String = "",
                        @SerializedName("inline_activities")
                        val inlineActivities: InlineActivities = InlineActivities(),
                        @SerializedName("link_attachment")
                        val linkAttachment: List<Any> = emptyList(),
                        @SerializedName("message")
                        val message: Any = Any(),
                        @SerializedName("organic_tracking")
                        val organicTracking: Any = Any(),
                        @SerializedName("story_card_info")
                        val storyCardInfo: StoryCardInfo = StoryCardInfo(),
                        @SerializedName("story_card_seen_state")
                        val storyCardSeenState: StoryCardSeenState = StoryCardSeenState(),
                        @SerializedName("story_default_background")
                        val storyDefaultBackground: StoryDefaultBackground = StoryDefaultBackground(),
                        @SerializedName("story_overlays")
                        val storyOverlays: List<StoryOverlay> = emptyList(),
                        @SerializedName("tetra_reaction_ranking_model_version")
                        val tetraReactionRankingModelVersion: Any = Any(),
                        @SerializedName("text_format_metadata")
                        val textFormatMetadata: Any = Any(),
                        @SerializedName("via")
                        val via: Any = Any(),
                        @SerializedName("viewerCount")
                        val viewerCount: ViewerCount = ViewerCount(),
                        @SerializedName("with_tags")
                        val withTags: WithTags = WithTags()
                    ) {
                        /**
                         * A link on the card (title and url), or a "created with" credit (account,
                         * creation_* and source_* fields); keys of the other kind keep their
                         * defaults.
                         */
                        data class ActionLink(
                            @SerializedName("account")
                            val account: Account = Account(),
                            @SerializedName("creation_endpoint")
                            val creationEndpoint: String = "",
                            @SerializedName("creation_id")
                            val creationId: String = "",
                            @SerializedName("creation_timestamp")
                            val creationTimestamp: Int = 0,
                            @SerializedName("creation_type")
                            val creationType: String = "",
                            @SerializedName("source_display_text")
                            val sourceDisplayText: String = "",
                            @SerializedName("source_type")
                            val sourceType: String = "",
                            @SerializedName("text")
                            val text: String = "",
                            @SerializedName("title")
                            val title: String = "",
                            @SerializedName("type")
                            val type: String = "",
                            @SerializedName("__typename")
                            val typename: String = "",
                            @SerializedName("url")
                            val url: String = ""
                        ) {
                            /**
                             * The account behind a credit-type ActionLink. Both name and url are
                             * taken as given strings with no check, and both stay empty for a
                             * plain link.
                             */
                            data class Account(
                                @SerializedName("name")
                                val name: String = "",
                                @SerializedName("url")
                                val url: String = ""
                            )
                        }

                        // One media item on a card. media holds what can be shown or saved; target
                        // holds ids of the object it points at. attachments on the card is a list,
                        // and an empty list means either that the JSON had an empty array or that
                        // it had no attachments key at all.
                        data class Attachment(

                            @SerializedName("media")
                            val media: Media = Media(),

                            @SerializedName("target")
                            val target: Target = Target()
                        ) {

                            /**
                             * Photo and video keys share this one class. Whatever keys a reply
                             * omits keep their defaults, so a caller checks each URL field it
                             * wants (playableUrlQualityHd, playableUrl, image.uri) for emptiness
                             * before use. fileSize, originalWidth, originalHeight and loopCount
                             * are Int, so a JSON number above 2147483647 or with a fraction makes
                             * Gson throw for the whole reply. Many properties default to a fresh
                             * Any(), which data-class equals compares by identity. Two Media
                             * objects parsed from the same JSON are therefore unequal whenever an
                             * Any-typed key was absent.
                             */
                            data class Media(

                                @SerializedName("accessibility_caption")
                                val accessibilityCaption: String = "",

                                @SerializedName("animated_image_caption")
                                val animatedImageCaption: Any = Any(),

                                @SerializedName("audio_availability")
                                val audioAvailability: String = "",

                                @SerializedName("audio_settings")
                                val audioSettings: Any = Any(),

                                @SerializedName("autoplay_gating_result")
                                val autoplayGatingResult: String = "",

                                @SerializedName("blurredImage")
                                val blurredImage: BlurredImage = BlurredImage(),

                                @SerializedName("broadcast_id")
                                val broadcastId: Any = Any(),

                                @SerializedName("broadcast_low_latency_config")
                                val broadcastLowLatencyConfig: Any = Any(),

                                @SerializedName("broadcast_status")
                                val broadcastStatus: Any = Any(),

                                @SerializedName("broadcaster_origin")
                                val broadcasterOrigin: Any = Any(),

                                @SerializedName("can_autoplay")
                                val canAutoplay: Boolean = false,

                                @SerializedName("can_use_oz")
                                val canUseOz: Boolean = false,

                                @SerializedName("captions_settings")
                                val captionsSettings: CaptionsSettings = CaptionsSettings(),

                                @SerializedName("captions_url")
                                val captionsUrl: Any = Any(),

                                @SerializedName("container_type")
                                val containerType: String = "",

                                @SerializedName("cix_screen")
                                val cixScreen: Any = Any(),

                                @SerializedName("comet_video_player_context_sensitive_config")
                                val cometVideoPlayerContextSensitiveConfig: String = "",

                                @SerializedName("comet_video_player_implementations")
                                val cometVideoPlayerImplementations: List<Any?> = emptyList(),

                                @SerializedName("comet_video_player_static_config")
                                val cometVideoPlayerStaticConfig: String = "",

                                @SerializedName("dash_manifest")
                                val dashManifest: String = "",

                                @SerializedName("dash_prefetch_experimental")
                                val dashPrefetchExperimental: List<String> = emptyList(),

                                @SerializedName("dash_prefetch_resources")
                                val dashPrefetchResources: DashPrefetchResources = DashPrefetchResources(),

                                @SerializedName("drm_info")
                                val drmInfo: String = "",

                                @SerializedName("fbls_tier")
                                val fblsTier: Any = Any(),

                                @SerializedName("file_size")
                                val fileSize: Int = 0,

                                @SerializedName("has_written_url")
                                val hasWrittenUrl: Boolean = false,

                                @SerializedName("id")
                                val id: String = "",

                                @SerializedName("image")
                                val image: Image = Image(),

                                @SerializedName("image_aspect_ratio")
                                val imageAspectRatio: Double = 0.0,

                                @SerializedName("instream_video_ad_breaks_comet")
                                val instreamVideoAdBreaksComet: Any = Any(),

                                @SerializedName("__isCanRenderCIXScreen")
                                val isCanRenderCIXScreen: String = "",

                                @SerializedName("is_gaming_video")
                                val isGamingVideo: Boolean = false,

                                @SerializedName("is_latency_menu_enabled")
                                val isLatencyMenuEnabled: Boolean = false,

                                @SerializedName("is_latency_sensitive_broadcast")
                                val isLatencySensitiveBroadcast: Boolean = false,

                                @SerializedName("is_live_streaming")
                                val isLiveStreaming: Boolean = false,

                                @SerializedName("is_live_trace_enabled")
                                val isLiveTraceEnabled: Boolean = false,

                                @SerializedName("is_looping")
                                val isLooping: Boolean = false,

                                @SerializedName("is_ncsr")
                                val isNcsr: Boolean = false,

                                @SerializedName("__isNode")
                                val isNode: String = "",

                                @SerializedName("is_spherical")
                                val isSpherical: Boolean = false,

                                @SerializedName("is_spherical_enabled")
                                val isSphericalEnabled: Boolean = false,

                                @SerializedName("is_video_broadcast")
                                val isVideoBroadcast: Boolean = false,

                                @SerializedName("loop_count")
                                val loopCount: Int = 0,

                                @SerializedName("localizedBadgeText")
                                val localizedBadgeText: Any = Any(),

                                @SerializedName("media_badge_type")
                                val mediaBadgeType: String = "",

                                @SerializedName("message")
                                val message: Any = Any(),

                                @SerializedName("min_quality_preference")
                                val minQualityPreference: Any = Any(),

                                @SerializedName("muted_segments")
                                val mutedSegments: List<Any?> = emptyList(),

                                @SerializedName("original_height")
                                val originalHeight: Int = 0,

                                @SerializedName("original_width")
                                val originalWidth: Int = 0,

                                @SerializedName("p2p_settings")
                                val p2pSettings: Any = Any(),

                                @SerializedName("permalink_url")
                                val permalinkUrl: String = "",

                                @SerializedName("playable_url")
                                val playableUrl: String = "",

                                @SerializedName("playable_url_dash")
                                val playableUrlDash: String = "",

                                @SerializedName("playable_url_quality_hd")
                                val playableUrlQualityHd: String = "",

                                @SerializedName("pmv_metadata")
                                val pmvMetadata: Any = Any(),

                                @SerializedName("preferred_thumbnail")
                                val preferredThumbnail: PreferredThumbnail = PreferredThumbnail(),

                                @SerializedName("previewImage")
                                val previewImage: PreviewImage = PreviewImage(),

                                @SerializedName("spherical_video_fallback_urls")
                                val sphericalVideoFallbackUrls: Any = Any(),

                                @SerializedName("spherical_video_renderer")
                                val sphericalVideoRenderer: Any = Any(),

                                @SerializedName("thumbnail_accessibility_description")
                                val thumbnailAccessibilityDescription: String = "",

                                @SerializedName("__typename")
                                val typename: String = "",

                                @SerializedName("unsupported_browser_message")
                                val unsupportedBrowserMessage: Any = Any(),

                                @SerializedName("upload_id")
                                val uploadId: String = "",

                                @SerializedName("url")
                                val url: String = "",

                                @SerializedName("video_available_captions_locales")
                                val videoAvailableCaptionsLocales: List<Any?> = emptyList(),

                                @SerializedName("video_player_shaka_live_p2p_init")
                                val videoPlayerShakaLiveP2pInit: Any = Any(),

                                @SerializedName("video_player_shaka_performance_logger_init")
                                val videoPlayerShakaPerformanceLoggerInit: Any = Any(),

                                @SerializedName("video_player_shaka_performance_logger_should_sample")
                                val videoPlayerShakaPerformanceLoggerShouldSample: Boolean = false,

                                @SerializedName("viewer_autoplay_setting")
                                val viewerAutoplaySetting: String = ""
                            ) {

                                // Maps only the uri under blurredImage. An absent object gives a
                                // default instance with an empty uri, not null.
                                data class BlurredImage(

                                    @SerializedName("uri")
                                    val uri: String = ""
                                )

                                // alwaysShowCaptions defaults to false, and that cannot be told
                                // apart from an explicit false in the reply.
                                data class CaptionsSettings(

                                    @SerializedName("always_show_captions")
                                    val alwaysShowCaptions: Boolean = false,

                                    @SerializedName("id")
                                    val id: String = ""
                                )

                                // Keeps audio and video segments in two independent lists. Their
                                // sizes and orders need not match, and nothing here pairs an audio
                                // entry with the video entry at the same index.
                                data class DashPrefetchResources(

                                    @SerializedName("audio")
                                    val audio: List<Audio> = emptyList(),

                                    @SerializedName("video")
                                    val video: List<Video> = emptyList()
                                ) {

                                    /**
                                     * start and end are Int, so a value beyond Int range makes
                                     * Gson throw for the whole reply, and nothing checks that
                                     * start is not past end. Extensions.PrefetchDashSegment.Audio
                                     * has the same fields but is a separate type, so values cannot
                                     * be passed between the two without copying field by field.
                                     */
                                    data class Audio(

                                        @SerializedName("end")
                                        val end: Int = 0,

                                        @SerializedName("mime_codec")
                                        val mimeCodec: String = "",

                                        @SerializedName("representation_id")
                                        val representationId: String = "",

                                        @SerializedName("segment_type")
                                        val segmentType: String = "",

                                        @SerializedName("start")
                                        val start: Int = 0,

                                        @SerializedName("url")
                                        val url: String = ""
                                    )

                                    /**
                                     * Matches Audio above field for field. representationId and
                                     * mimeCodec are free strings with no check, and url is empty
                                     * when its key is absent.
                                     */
                                    data class Video(

                                        @SerializedName("end")
                                        val end: Int = 0,

                                        @SerializedName("mime_codec")
                                        val mimeCodec: String = "",

                                        @SerializedName("representation_id")
                                        val representationId: String = "",

                                        @SerializedName("segment_type")
                                        val segmentType: String = "",

                                        @SerializedName("start")
                                        val start: Int = 0,

                                        @SerializedName("url")
                                        val url: String = ""
                                    )
                                }

                                // The full image with height, width and uri. Inside
                                // PreferredThumbnail the name Image resolves to that class's own
                                // uri-only Image instead. A height or width of 0 means the key was
                                // absent or really zero, so a ratio computed in Int math needs a
                                // guard: 1080 / 0 throws ArithmeticException.
                                data class Image(

                                    @SerializedName("height")
                                    val height: Int = 0,

                                    @SerializedName("uri")
                                    val uri: String = "",

                                    @SerializedName("width")
                                    val width: Int = 0
                                )

                                // Its image property uses the nested PreferredThumbnail.Image
                                // below, which maps only uri, so no width or height is available
                                // here even if the JSON carries them. imagePreviewPayload is kept
                                // as an unparsed string.
                                data class PreferredThumbnail(

                                    @SerializedName("id")
                                    val id: String = "",

                                    @SerializedName("image")
                                    val image: Image = Image(),

                                    @SerializedName("image_preview_payload")
                                    val imagePreviewPayload: String = ""
                                ) {

                                    /**
                                     * A different type from Media.Image despite the shared name.
                                     * Code that expects one will not accept the other, and imports
                                     * from another file have to name the outer class to pick the
                                     * right one.
                                     */
                                    data class Image(

                                        @SerializedName("uri")
                                        val uri: String = ""
                                    )
                                }

                                // Another uri-only wrapper. It has the same shape as BlurredImage
                                // and PreferredThumbnail.Image but is a distinct type.
                                data class PreviewImage(

                                    @SerializedName("uri")
                                    val uri: String = ""
                                )
                            }

                            /**
                             * Ids of what the attachment points at. id and postId come from
                             * separate keys, so either can be empty while the other is set.
                             */
                            data class Target(
                                @SerializedName("id")
                                val id: String = "",

                                @SerializedName("post_id")
                                val postId: String = ""
                            )
                        }

                        /**
                         * The story's section tree as the web client renders it; only its id is
                         * mapped.
                         */
                        data class CometSections(
                            @SerializedName("id")
                            val id: String = ""
                        )

                        // nodes is List<Any?>, so unlike most lists here its elements may be null.
                        // Each non-null element is whatever Gson builds for untyped JSON.
                        data class InlineActivities(
                            @SerializedName("nodes")
                            val nodes: List<Any?> = emptyList()
                        )

                        // Card-level extras: background colour, reply permission, reactions and
                        // viewer data. viewerCount is the only nullable object property in this
                        // class, so a caller must null-check it, though its default is still a
                        // blank instance. The name ViewerCount resolves to the class declared
                        // later in Edge.Node, the same type used by Edge.Node.viewerCount.
                        // storyViewers.count and viewerListViewers.edges are read separately, so
                        // that count need not equal edges.size.
                        data class StoryCardInfo(
                            @SerializedName("background_color_info")
                            val backgroundColorInfo: BackgroundColorInfo = BackgroundColorInfo(),
                            @SerializedName("bucket")
                            val bucket: Bucket = Bucket(),
                            @SerializedName("can_viewer_text_reply")
                            val canViewerTextReply: Boolean = false,
                            @SerializedName("feedback_summary")
                            val feedbackSummary: FeedbackSummary = FeedbackSummary(),
                            @SerializedName("guide_suggestions")
                            val guideSuggestions: List<Any> = emptyList(),
                            @SerializedName("page_insights_data")
                            val pageInsightsData: Any = Any(),
                            @SerializedName("shareable_attribution")
                            val shareableAttribution: Any = Any(),
                            @SerializedName("story_card_reactions")
                            val storyCardReactions: StoryCardReactions = StoryCardReactions(),
                            @SerializedName("story_card_type")
                            val storyCardType: String = "",
                            @SerializedName("story_viewers")
                            val storyViewers: StoryViewers = StoryViewers(),
                            @SerializedName("viewer_count")
                            val viewerCount: ViewerCount? = ViewerCount(),
                            @SerializedName("viewerList_viewers")
                            val viewerListViewers: ViewerListViewers = ViewerListViewers(),
                            @SerializedName("viewer_sheet_style")
                            val viewerSheetStyle: String = ""
                        ) {
                            // colorInfo can be empty. In that case colorInfo.first() throws
                            // NoSuchElementException, while firstOrNull() returns null instead.
                            data class BackgroundColorInfo(
                                @SerializedName("color_info")
                                val colorInfo: List<ColorInfo> = emptyList(),
                                @SerializedName("id")
                                val id: String = ""
                            ) {
                                /**
                                 * dominantColor is kept as a raw string with no format parsed or
                                 * checked. Turning it into a colour value, and dealing with an
                                 * empty one, is up to the caller.
                                 */
                                data class ColorInfo(
                                    @SerializedName("dominant_color")
                                    val dominantColor: String = ""
                                )
                            }
                            // The bucket this card belongs to, given as an id and a camera post
                            // type string. It is read separately from the outer Data.Node, and
                            // nothing here checks that the two ids agree.
                            data class Bucket(
                                @SerializedName("camera_post_type")
                                val cameraPostType: String = "",
                                @SerializedName("id")
                                val id: String = ""
                            )
                            // totalReactionCount is parsed on its own and not computed from
                            // reactionSummary. The elements of reactionSummary are untyped, so the
                            // sum of those entries need not match the total.
                            data class FeedbackSummary(
                                @SerializedName("reaction_summary")
                                val reactionSummary: List<Any> = emptyList(),
                                @SerializedName("total_reaction_count")
                                val totalReactionCount: Int = 0
                            )
                            // Edge elements are untyped. Reading a reaction needs a cast such as
                            // edge as? Map<*, *> before any key lookup.
                            data class StoryCardReactions(
                                @SerializedName("edges")
                                val edges: List<Any> = emptyList()
                            )
                            // Only the total count is mapped; an absent key reads 0, the same as
                            // no viewers.
                            data class StoryViewers(
                                @SerializedName("count")
                                val count: Int = 0
                            )
                            // A paged list. edges holds the untyped entries of the current page,
                            // and pageInfo says whether more exist.
                            data class ViewerListViewers(
                                @SerializedName("edges")
                                val edges: List<Any> = emptyList(),
                                @SerializedName("page_info")
                                val pageInfo: PageInfo = PageInfo()
                            ) {
                                /**
                                 * endCursor is Any and defaults to a bare Any(), so a cursor must
                                 * be checked with as? String or a similar type test before it is
                                 * used. hasNextPage reads false both when the reply says so and
                                 * when the key is absent.
                                 */
                                data class PageInfo(
                                    @SerializedName("end_cursor")
                                    val endCursor: Any = Any(),
                                    @SerializedName("has_next_page")
                                    val hasNextPage: Boolean = false
                                )
                            }
                        }

                        /**
                         * A missing is_seen_by_viewer reads as false.
                         */
                        data class StoryCardSeenState(
                            @SerializedName("is_seen_by_viewer")
                            val isSeenByViewer: Boolean = false
                        )

                        /**
                         * The plain colour shown behind a text story.
                         */
                        data class StoryDefaultBackground(
                            @SerializedName("color")
                            val color: String = ""
                        )

                        /**
                         * A sticker or text laid over the story; only its kind is mapped.
                         */
                        data class StoryOverlay(
                            @SerializedName("__typename")
                            val typename: String = ""
                        )

                        // Splits viewers into five groups, each a one-field wrapper, so reading a
                        // number takes two steps, for example viewerCount.friendViewerCount.count.
                        // The groups come from separate keys and are neither summed nor
                        // cross-checked here. Any absent group reads 0.
                        data class ViewerCount(
                            @SerializedName("connectionViewerCount")
                            val connectionViewerCount: ConnectionViewerCount = ConnectionViewerCount(),
                            @SerializedName("followerViewerCount")
                            val followerViewerCount: FollowerViewerCount = FollowerViewerCount(),
                            @SerializedName("friendViewerCount")
                            val friendViewerCount: FriendViewerCount = FriendViewerCount(),
                            @SerializedName("newConnectionViewerCount")
                            val newConnectionViewerCount: NewConnectionViewerCount = NewConnectionViewerCount(),
                            @SerializedName("newFriendViewerCount")
                            val newFriendViewerCount: NewFriendViewerCount = NewFriendViewerCount()
                        )
                        {
                            // Holds the number for the connectionViewerCount group; 0 when the
                            // group is missing.
                            data class ConnectionViewerCount(
                                @SerializedName("count")
                                val count: Int = 0
                            )

                            // Holds the number for the followerViewerCount group; an absent count
                            // and a real zero look the same.
                            data class FollowerViewerCount(
                                @SerializedName("count")
                                val count: Int = 0
                            )

                            // Holds the number for the friendViewerCount group; parsed as Int, so
                            // an out-of-range number makes Gson throw.
                            data class FriendViewerCount(
                                @SerializedName("count")
                                val count: Int = 0
                            )

                            // Holds the number for the newConnectionViewerCount group. It is a
                            // separate type from ConnectionViewerCount even though the fields
                            // match.
                            data class NewConnectionViewerCount(
                                @SerializedName("count")
                                val count: Int = 0
                            )

                            // Holds the number for the newFriendViewerCount group. It is not added
                            // into FriendViewerCount by anything here.
                            data class NewFriendViewerCount(
                                @SerializedName("count")
                                val count: Int = 0
                            )
                        }

                        // Only the number of tags is mapped, with 0 when the key is absent.
                        data class WithTags(
                            @SerializedName("count")
                            val count: Int = 0
                        )
                    }
                }
            }
        }
    }

    /**
     * Sits beside data in the reply and holds prefetch information rather than story content.
     * isFinal defaults to false, so a reply without the key reads the same as one that sends
     * false. Its lists are read separately from the DASH lists inside Media, and nothing here
     * links entries across the two.
     */
    data class Extensions(
        @SerializedName("is_final")
        val isFinal: Boolean =false,
        @SerializedName("prefetch_dash_segments")
        val prefetchDashSegments: List<PrefetchDashSegment> = listOf(),
        @SerializedName("prefetch_uris")
        val prefetchUris: List<String> = listOf(),
        @SerializedName("prefetch_uris_v2")
        val prefetchUrisV2: List<PrefetchUrisV2> = listOf()
    ) {
        /**
         * One group of audio and video segment lists. The Audio and Video names inside this class
         * resolve to its own nested types, not to the ones under Media.DashPrefetchResources.
         */
        data class PrefetchDashSegment(
            @SerializedName("audio")
            val audio: List<Audio> = listOf(),
            @SerializedName("video")
            val video: List<Video> = listOf()
        ) {
            /**
             * Same fields as Media.DashPrefetchResources.Audio but a separate type. start and end
             * are Int, so an out-of-range value fails the whole parse.
             */
            data class Audio(
                @SerializedName("end")
                val end: Int =0,
                @SerializedName("mime_codec")
                val mimeCodec: String ="",
                @SerializedName("representation_id")
                val representationId: String ="",
                @SerializedName("segment_type")
                val segmentType: String ="",
                @SerializedName("start")
                val start: Int =0,
                @SerializedName("url")
                val url: String =""
            )

            /**
             * Matches Audio above field for field, but it is declared separately, so neither type
             * can stand in for the other.
             */
            data class Video(
                @SerializedName("end")
                val end: Int =0,
                @SerializedName("mime_codec")
                val mimeCodec: String ="",
                @SerializedName("representation_id")
                val representationId: String ="",
                @SerializedName("segment_type")
                val segmentType: String ="",
                @SerializedName("start")
                val start: Int =0,
                @SerializedName("url")
                val url: String =""
            )
        }

        /**
         * Pairs a uri with an untyped label, while prefetchUris holds bare strings. Because label
         * defaults to a bare Any(), a caller must test its type before reading it.
         */
        data class PrefetchUrisV2(
            @SerializedName("label")
            val label: Any =Any(),
            @SerializedName("uri")
            val uri: String =""
        )
    }
}
