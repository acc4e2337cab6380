/*
 * Maps a nested JSON response about story buckets onto immutable Kotlin data classes that Gson
 * fills through the @SerializedName keys. Data runs from the root's data.node into
 * unifiedStoriesBuckets.edges. Each edge holds one bucket node with its owner, its
 * storyBucketOwner and its own unifiedStories.edges. Each of those edges wraps a single story
 * node. Every property has a default, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON keeps its default: an empty string, an empty list, false, 0 or a default
 * nested object. The classes share no state and run no logic.
 */
package instagram.photo.video.downloader.repost.insta.fb.bucketData

import com.google.gson.annotations.SerializedName

/**
 * Holds the two top-level keys, data and extensions, and is the type to hand to Gson when parsing
 * the whole response.
 */
data class FbRoot(
    @SerializedName("data")
    val data: Data = Data(),
    @SerializedName("extensions")
    val extensions: Extensions = Extensions()
) {
    data class Data(
        @SerializedName("node")
        val node: Node = Node()
    ) {
        /**
         * Is the object under data.node. Several nested types reuse the names Node and Edge, and
         * each reference resolves to the nearest enclosing declaration, so Edge.node is Edge.Node
         * and not this class.
         */
        data class Node(
            @SerializedName("id")
            val id: String = "",
            @SerializedName("__typename")
            val typename: String = "",
            @SerializedName("unified_stories_buckets")
            val unifiedStoriesBuckets: UnifiedStoriesBuckets = UnifiedStoriesBuckets()
        ) {
            /**
             * Pairs the list of bucket edges with the paging information that describes that list.
             */
            data class UnifiedStoriesBuckets(
                @SerializedName("edges")
                val edges: List<Edge> = emptyList(),
                @SerializedName("page_info")
                val pageInfo: PageInfo = PageInfo()
            ) {
                /**
                 * Wraps one bucket together with its cursor string; cursor stays empty when the
                 * key is absent.
                 */
                data class Edge(
                    @SerializedName("cursor")
                    val cursor: String = "",
                    @SerializedName("node")
                    val node: Node = Node()
                ) {
                    /**
                     * Describes one story bucket. owner and storyBucketOwner are separate objects:
                     * the first carries profile_picture and the second carries placeholder_picture
                     * and a name.
                     */
                    data class Node(
                        @SerializedName("id")
                        val id: String = "",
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
                         * Holds only the owner's identity keys and a single picture uri.
                         */
                        data class Owner(
                            @SerializedName("id")
                            val id: String = "",
                            @SerializedName("__isNode")
                            val isNode: String = "",
                            @SerializedName("__isProfile")
                            val isProfile: String = "",
                            @SerializedName("profile_picture")
                            val profilePicture: ProfilePicture = ProfilePicture(),
                            @SerializedName("__typename")
                            val typename: String = ""
                        ) {
                            data class ProfilePicture(
                                @SerializedName("uri")
                                val uri: String = ""
                            )
                        }

                        /**
                         * viewerProfilePermissions is typed List<Any>, so Gson fills it with
                         * generic maps, lists, strings, Doubles or Booleans, and any reader must
                         * check each element's type.
                         */
                        data class StoryBucketOwner(
                            @SerializedName("id")
                            val id: String = "",
                            @SerializedName("__isNode")
                            val isNode: String = "",
                            @SerializedName("__isProfile")
                            val isProfile: String = "",
                            @SerializedName("name")
                            val name: String = "",
                            @SerializedName("placeholder_picture")
                            val placeholderPicture: PlaceholderPicture = PlaceholderPicture(),
                            @SerializedName("__typename")
                            val typename: String = "",
                            @SerializedName("viewer_profile_permissions")
                            val viewerProfilePermissions: List<Any> = emptyList()
                        ) {
                            data class PlaceholderPicture(
                                @SerializedName("uri")
                                val uri: String = ""
                            )
                        }

                        /**
                         * Declares its own Edge, which shadows the bucket-level Edge inside this
                         * scope and has no cursor field.
                         */
                        data class UnifiedStories(
                            @SerializedName("edges")
                            val edges: List<Edge> = emptyList()
                        ) {
                            data class Edge(
                                @SerializedName("node")
                                val node: Node = Node()
                            ) {
                                /**
                                 * creationTime and expirationTime are Kotlin Ints, so the JSON
                                 * numbers must fit the 32-bit signed range; a larger value makes
                                 * Gson fail the parse instead of truncating it.
                                 */
                                data class Node(
                                    @SerializedName("creation_time")
                                    val creationTime: Int = 0,
                                    @SerializedName("expiration_time")
                                    val expirationTime: Int = 0,
                                    @SerializedName("id")
                                    val id: String = "",
                                    @SerializedName("story_card_info")
                                    val storyCardInfo: StoryCardInfo = StoryCardInfo(),
                                    @SerializedName("story_card_seen_state")
                                    val storyCardSeenState: StoryCardSeenState = StoryCardSeenState()
                                ) {
                                    data class StoryCardInfo(
                                        @SerializedName("story_card_type")
                                        val storyCardType: String = ""
                                    )

                                    /**
                                     * Because isSeenByViewer defaults to false, a missing key
                                     * reads the same as an unseen story.
                                     */
                                    data class StoryCardSeenState(
                                        @SerializedName("is_seen_by_viewer")
                                        val isSeenByViewer: Boolean = false
                                    )
                                }
                            }
                        }
                    }
                }

                /**
                 * When page_info or its keys are absent, hasNextPage is false and endCursor is
                 * empty, so the bucket list reads as complete.
                 */
                data class PageInfo(
                    @SerializedName("end_cursor")
                    val endCursor: String = "",
                    @SerializedName("has_next_page")
                    val hasNextPage: Boolean = false
                )
            }
        }
    }

    /**
     * Holds the response's extensions; each list stays empty and isFinal stays false when its key
     * is absent.
     */
    data class Extensions(
        @SerializedName("is_final")
        val isFinal: Boolean = false,
        @SerializedName("prefetch_uris")
        val prefetchUris: List<String> = emptyList(),
        @SerializedName("prefetch_uris_v2")
        val prefetchUrisV2: List<PrefetchUrisV2> = emptyList()
    ) {
        /**
         * label is typed Any, so Gson stores whatever JSON shape arrives (map, list, string,
         * Double or Boolean). When the key is absent it stays a bare Object instance, so readers
         * must type-check it before use.
         */
        data class PrefetchUrisV2(
            @SerializedName("label")
            val label: Any = Any(),
            @SerializedName("uri")
            val uri: String = ""
        )
    }
}
