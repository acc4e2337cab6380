package instagram.photo.video.downloader.repost.insta.fb.storyData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; Gson uses it, and any key
 * missing from the response keeps these empty defaults.
 */
data class FbStoryRoot(
    @SerializedName("data")
    val data: Data = Data(),
    @SerializedName("extensions")
    val extensions: Extensions = Extensions()
) {
    /**
     * A missing "nodes" key yields an empty list.
     */
    data class Data(
        @SerializedName("nodes")
        val nodes: List<Node> = emptyList()
    ) {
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
            data class FirstStoryToShow(
                @SerializedName("id")
                val id: String = ""
            )

        }
    }

}
