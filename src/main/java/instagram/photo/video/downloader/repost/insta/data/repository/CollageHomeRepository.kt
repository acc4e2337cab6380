/*
 * Serves three fixed lists parsed from a JSON document built into the class, with no network call.
 * The init block parses HighlightJson with Gson into a CollageHomeTrendingItems once per instance.
 * The getters then return that object's trending, collages and tryForSure lists.
 */
package instagram.photo.video.downloader.repost.insta.data.repository

import com.google.gson.Gson
import instagram.photo.video.downloader.repost.insta.model.CollageHomeTrendingItems
import instagram.photo.video.downloader.repost.insta.model.TrendingCollage
import instagram.photo.video.downloader.repost.insta.model.TrendingPip

class CollageHomeRepository : BaseRepository() {
    private var toolsData: CollageHomeTrendingItems? = null
    /**
     * The text has three top-level arrays: trending, collages and tryForSure. Each entry has an id
     * and an image URL, and collage entries also have a desc. The array keys must match the fields
     * of CollageHomeTrendingItems for Gson to fill them, and editing this text changes what the
     * getters return.
     */
    private var HighlightJson = """{
  "trending": [
    {
      "id": "PIP:Butterfly",
      "image": "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSDEYKp4qJhEzqzkDuUd6rQnXkoLshB5tdraA&usqp=CAU"
    }
  ],
  "collages": [
    {
      "id": "5Photo",
      "image": "https://cdn.maikoapp.com/3d4b/4qhf5/180h.png",
      "desc": "5 Photo Collage"
    },
    {
      "id": "6Photo",
      "image": "https://storage.googleapis.com/support-forums-api/attachment/thread-38753685-12277661469546851254.jpg",
      "desc": "6 Photo Collage"
    },
    {
      "id": "9Photo",
      "image": "https://i.imgur.com/cX2HiPA.png",
      "desc": "9 Photo Collage"
    }
  ],
  "tryForSure": [
    {
      "id": "PIP:WineBottle",
      "image": "https://d1csarkz8obe9u.cloudfront.net/posterpreviews/how-to-creative-ideas-book-cover-design-template-52f7ec58f53452b9b46a351cea1bd9a1_screen.jpg?ts=1636992082"
    },
    {
      "id": "PIP:HeartPhone",
      "image": "https://i.imgur.com/cX2HiPA.png"
    }
  ]
}"""

    init {
        toolsData = Gson().fromJson(HighlightJson, CollageHomeTrendingItems::class.java)
    }


    /**
     * The !! depends on init having set toolsData, and init always runs before any getter can be
     * called on an instance.
     */
    fun getTrendingPip(): ArrayList<TrendingPip> {
        return toolsData!!.trending
    }

    fun getTrendingCollages(): ArrayList<TrendingCollage> {
        return toolsData!!.collages
    }

    fun getTryForSurePip(): ArrayList<TrendingPip> {
        return toolsData!!.tryForSure
    }


}
