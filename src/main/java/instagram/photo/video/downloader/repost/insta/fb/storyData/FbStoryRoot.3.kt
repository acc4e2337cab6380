package instagram.photo.video.downloader.repost.insta.fb.storyData

import com.google.gson.annotations.SerializedName

/**
 * Gson mapping of the story response. Every property has a default, so Kotlin emits a no-arg
 * constructor and any key absent from the JSON keeps its default instead of becoming null. A key
 * sent as an explicit JSON null still writes null into these non-null properties.
 */
data class FbStoryRoot(
    @SerializedName("data")
    val `data`: Data = Data()
) {
    data class Data(
        @SerializedName("node")
        val node: Node = Node()
    ) {
        data class Node(
            @SerializedName("id")
            val id: String = "",
            @SerializedName("__typename")
            val typename: String = "",
            @SerializedName("unified_stories")
            val unifiedStories: UnifiedStories = UnifiedStories()
        ) {
            /**
             * An empty or missing "edges" gives an empty list, not an error.
             */
            data class UnifiedStories(
                @SerializedName("edges")
                val edges: List<Edge> = emptyList()
            ) {
                /**
                 * Inside Edge, `Node()` resolves to the nested Edge.Node declared below, not the
                 * outer Data.Node. Renaming either class changes which one this default builds.
                 */
                data class Edge(
                    @SerializedName("node")
                    val node: Node = Node()
                ) {
                    /**
                     * Properties typed Any receive whatever Gson builds for untyped JSON: maps,
                     * lists, Double, String or Boolean. Their default is a bare Any, so callers
                     * must check the type before reading them.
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
                        @SerializedName("text_format_metadata")
                        val textFormatMetadata: Any = Any(),
                        @SerializedName("via")
                        val via: Any = Any(),
                        @SerializedName("viewerCount")
                        val viewerCount: ViewerCount = ViewerCount(),
                        @SerializedName("with_tags")
                        val withTags: WithTags = WithTags()
                    ) {
                        data class ActionLink(
                            @SerializedName("title")
                            val title: String = "",
                            @SerializedName("__typename")
                            val typename: String = "",
                            @SerializedName("url")
                            val url: String = ""
                        )
                    }
                }
            }
        }
    }

}
