package instagram.photo.video.downloader.repost.insta.fb.storyData

import com.google.gson.annotations.SerializedName

class FbStoryRoot(
    @SerializedName("extensions")
    val extensions: Extensions
) {


    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, and keys
     * missing from the JSON keep these defaults. A key sent as JSON null still overwrites the
     * default with null.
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
         * A segment missing its audio or video key gets an empty list, not null.
         */
        data class PrefetchDashSegment(
            @SerializedName("audio")
            val audio: List<Audio> = listOf(),
            @SerializedName("video")
            val video: List<Video> = listOf()
        ) {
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
         * Because label is typed Any, Gson fills it with whatever JSON shape arrives (map, string,
         * number or list), so readers must type-check it.
         */
        data class PrefetchUrisV2(
            @SerializedName("label")
            val label: Any =Any(),
            @SerializedName("uri")
            val uri: String =""
        )
    }
}
