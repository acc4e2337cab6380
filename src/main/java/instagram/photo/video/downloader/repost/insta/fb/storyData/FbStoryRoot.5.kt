package instagram.photo.video.downloader.repost.insta.fb.storyData

import com.google.gson.annotations.SerializedName

/**
 * Gson can use the no-argument constructor Kotlin generates when every parameter has a default, so
 * a key missing from the JSON keeps its default here. A key sent as explicit null is still written
 * as null, even into these non-null types.
 */
data class FbStoryRoot(
    @SerializedName("data")
    val `data`: Data = Data()
) {
    /**
     * Gson fills the private node through reflection, but code outside Data cannot read it.
     */
    data class Data(
        @SerializedName("node")
        private val node: Node = Node()
    ) {
        data class Node(
            @SerializedName("id")
            val id: String = "",
            @SerializedName("unified_stories")
            val unifiedStories: UnifiedStories = UnifiedStories()
        ) {
            data class UnifiedStories(
                @SerializedName("edges")
                val edges: List<Edge> = emptyList()
            ) {
                /**
                 * Inside Edge, the name Node resolves to Edge.Node below, not Data.Node, so this
                 * default builds the inner type.
                 */
                data class Edge(
                    @SerializedName("node")
                    val node: Node = Node()
                ) {
                    data class Node(
                        @SerializedName("id")
                        val id: String = "",
                        @SerializedName("story_card_info")
                        val storyCardInfo: StoryCardInfo = StoryCardInfo()
                    ) {
                        /**
                         * Fields typed Any or List<Any> come out of Gson as generic maps, lists,
                         * strings, doubles or booleans, never as typed objects. When the key is
                         * absent, the value is a bare Any() placeholder, so casting it without
                         * checking its type will fail.
                         */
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
                            @SerializedName("viewerList_viewers")
                            val viewerListViewers: ViewerListViewers = ViewerListViewers(),
                            @SerializedName("viewer_sheet_style")
                            val viewerSheetStyle: String = ""
                        ) {
                            data class BackgroundColorInfo(
                                @SerializedName("color_info")
                                val colorInfo: List<ColorInfo> = emptyList(),
                                @SerializedName("id")
                                val id: String = ""
                            ) {
                                data class ColorInfo(
                                    @SerializedName("dominant_color")
                                    val dominantColor: String = ""
                                )
                            }
                            data class Bucket(
                                @SerializedName("camera_post_type")
                                val cameraPostType: String = "",
                                @SerializedName("id")
                                val id: String = ""
                            )
                            data class FeedbackSummary(
                                @SerializedName("reaction_summary")
                                val reactionSummary: List<Any> = emptyList(),
                                @SerializedName("total_reaction_count")
                                val totalReactionCount: Int = 0
                            )
                            data class StoryCardReactions(
                                @SerializedName("edges")
                                val edges: List<Any> = emptyList()
                            )
                            // If the viewer count exceeds the Int range, Gson cannot parse it into
                            // this field.
                            data class StoryViewers(
                                @SerializedName("count")
                                val count: Int = 0
                            )
                            data class ViewerListViewers(
                                @SerializedName("edges")
                                val edges: List<Any> = emptyList(),
                                @SerializedName("page_info")
                                val pageInfo: PageInfo = PageInfo()
                            ) {
                                /**
                                 * Because endCursor is Any, a string cursor and a JSON null both
                                 * fit here. When the key is missing, the value is a bare Any().
                                 */
                                data class PageInfo(
                                    @SerializedName("end_cursor")
                                    val endCursor: Any = Any(),
                                    @SerializedName("has_next_page")
                                    val hasNextPage: Boolean = false
                                )
                            }
                        }
                    }
                }
            }

        }
    }

}
