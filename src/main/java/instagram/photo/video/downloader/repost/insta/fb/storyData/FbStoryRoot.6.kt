package instagram.photo.video.downloader.repost.insta.fb.storyData

import com.google.gson.annotations.SerializedName

/**
 * Every class here gives all its properties defaults, so Kotlin emits a no-argument constructor.
 * Gson calls it, and a key missing from the JSON keeps its default instead of becoming null.
 */
data class FbStoryRoot(
    val `data`: Data = Data()
)
{
    data class Data(
        val node: Node = Node()
    )
    {
        data class Node(
            @SerializedName("unified_stories")
            val unifiedStories: UnifiedStories = UnifiedStories()
        )
        {
            data class UnifiedStories(
                val edges: List<Edge?>? = listOf()
            )
            {
                data class Edge(
                    val node: Node? = Node()
                )
                {
                    data class Node(

                        @SerializedName("story_card_info")
                        val storyCardInfo: StoryCardInfo = StoryCardInfo(),

                    )
                    {
                        data class StoryCardInfo(

                            @SerializedName("viewer_count")
                            val viewerCount: ViewerCount? = ViewerCount()
                        )

                        /**
                         * A count missing from the response reads as 0, so a missing count cannot
                         * be told apart from a real zero.
                         */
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
                            data class ConnectionViewerCount(
                                @SerializedName("count")
                                val count: Int = 0
                            )

                            data class FollowerViewerCount(
                                @SerializedName("count")
                                val count: Int = 0
                            )

                            data class FriendViewerCount(
                                @SerializedName("count")
                                val count: Int = 0
                            )

                            data class NewConnectionViewerCount(
                                @SerializedName("count")
                                val count: Int = 0
                            )

                            data class NewFriendViewerCount(
                                @SerializedName("count")
                                val count: Int = 0
                            )
                        }

                        data class WithTags(
                            @SerializedName("count")
                            val count: Int = 0
                        )
                    }
                }
            }

        }
    }
}
