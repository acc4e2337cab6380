package instagram.photo.video.downloader.repost.insta.fb.storyData

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this type without running a Kotlin constructor when any parameter lacks a default. A
 * missing or null "data" key then leaves this non-null property null at runtime.
 */
data class FbStoryRoot(
    @SerializedName("data")
    val `data`: Data
) {
    data class Data(
        @SerializedName("node")
        val node: Node
    ) {
        /**
         * No parameter has a default, so an absent key here gives null in a non-null field rather
         * than raising an error. Check before dereferencing.
         */
        data class Node(
            @SerializedName("id")
            val id: String,
            @SerializedName("__isNode")
            val isNode: String,
            @SerializedName("owner")
            val owner: Owner,
            @SerializedName("__typename")
            val typename: String
        ) {
            /**
             * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses.
             * Keys missing from the payload keep these defaults, though an explicit JSON null
             * still overwrites them.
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
                data class LonitudinalInsightsQeCheck(
                    @SerializedName("stories_insights_surface_enabled")
                    val storiesInsightsSurfaceEnabled: Boolean = false
                )
            }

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
                data class ProfilePicture(
                    @SerializedName("uri")
                    val uri: String = ""
                )
            }

            data class UnifiedStories(
                @SerializedName("edges")
                val edges: List<Edge> = listOf()
            ) {
                data class Edge(
                    @SerializedName("node")
                    val node: Node = Node()
                ) {
                    /**
                     * This Node shadows the outer Data.Node inside Edge, so Edge's default Node()
                     * builds this one.
                     */
                    data class Node(
                        @SerializedName("action_links")
                        val actionLinks: List<ActionLink>? = null,
                        @SerializedName("activity_description")
                        val activityDescription: Any? = null,
                        @SerializedName("attachments")
                        val attachments: List<Attachment>? = null,
                        @SerializedName("backdrop")
                        val backdrop: Any? = null,
                        @SerializedName("copyright_banner_info")
                        val copyrightBannerInfo: Any? = null,
                        @SerializedName("creation_time")
                        val creationTime: Int = 0
                    )

                }
            }
        }
    }

    /**
     * Like Node, nothing here has a default, so missing keys leave non-null fields null.
     */
    data class ActionLink(
        @SerializedName("account")
        val account: Account,
        @SerializedName("creation_endpoint")
        val creationEndpoint: String,
        @SerializedName("creation_id")
        val creationId: String,
        @SerializedName("creation_timestamp")
        val creationTimestamp: Int,
        @SerializedName("creation_type")
        val creationType: String,
        @SerializedName("source_display_text")
        val sourceDisplayText: String,
        @SerializedName("source_type")
        val sourceType: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("type")
        val type: String
    ) {
        data class Account(
            @SerializedName("name")
            val name: String,
            @SerializedName("url")
            val url: String
        )
    }

    data class Attachment(
        @SerializedName("media")
        val media: Media,
        @SerializedName("target")
        val target: Target
    ) {
        data class Media(
            @SerializedName("container_type")
            val containerType: String,
            @SerializedName("file_size")
            val fileSize: Int,
            @SerializedName("has_written_url")
            val hasWrittenUrl: Boolean,
            @SerializedName("id")
            val id: Long,
            @SerializedName("image")
            val image: Image,
            @SerializedName("image_aspect_ratio")
            val imageAspectRatio: Double,
            @SerializedName("localizedBadgeText")
            val localizedBadgeText: Any,
            @SerializedName("media_badge_type")
            val mediaBadgeType: String,
            @SerializedName("thumbnail_accessibility_description")
            val thumbnailAccessibilityDescription: String,
            @SerializedName("upload_id")
            val uploadId: String,
            @SerializedName("url")
            val url: String
        ) {
            data class Image(
                @SerializedName("height")
                val height: Int,
                @SerializedName("uri")
                val uri: String,
                @SerializedName("width")
                val width: Int
            )
        }

        data class Target(
            @SerializedName("id")
            val id: String,
            @SerializedName("post_id")
            val postId: String
        )
    }
}
