/*
 * Offers three tiles, and each one logs a "downPageClicked" analytics event and then opens an
 * activity: the collage image picker, the photo grid intro or photo resize.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.model.Post
import instagram.photo.video.downloader.repost.insta.photoEditor.ImagePickerActivity
import instagram.photo.video.downloader.repost.insta.photogrid.PhotoGridIntroActivity
import instagram.photo.video.downloader.repost.insta.photoresize.PhotoResizeActivity

class DownloadCollageFragment : Fragment(R.layout.fragment_download_collage) {

    lateinit var userProfleName: String
    lateinit var profilePic: String
    lateinit var post: Post

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three listeners share one Bundle, and each click overwrites the same "ClickedOn" key
        // before logging, so every event carries only the tile just tapped.
        var bundle = Bundle()

        // These two view ids come from the R class of the story.reels.downloader.video package,
        // while llResize uses this module's R.
        view.findViewById<View>(story.reels.downloader.video.R.id.llCollageMaker).setOnClickListener {

            bundle.putString("ClickedOn", "collage")
            AnalyticsManager.logEvent("downPageClicked", bundle, false)
            // The Intent is built from the fragment's host activity and has no extras attached.
            startActivity(Intent(activity, ImagePickerActivity::class.java))
        }

        view.findViewById<View>(story.reels.downloader.video.R.id.llPhotoGrid).setOnClickListener {
            bundle.putString("ClickedOn", "grid")
            AnalyticsManager.logEvent("downPageClicked", bundle, false)
            startActivity(Intent(activity, PhotoGridIntroActivity::class.java))
        }

        view.findViewById<View>(R.id.llResize).setOnClickListener {
            bundle.putString("ClickedOn", "resize")
            AnalyticsManager.logEvent("downPageClicked", bundle, false)
            startActivity(Intent(activity, PhotoResizeActivity::class.java))
        }
    }

}
