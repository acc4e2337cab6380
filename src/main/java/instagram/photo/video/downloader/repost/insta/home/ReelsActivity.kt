package instagram.photo.video.downloader.repost.insta.home

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import instagram.photo.video.downloader.repost.insta.databinding.ActivityReelsBinding
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

/**
 * The reels button of home: the news-feed SDK's video feed, full screen.
 */
class ReelsActivity : AppCompatActivity() {

    lateinit var binding: ActivityReelsBinding

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReelsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // as the older home did each time its reels page showed: a feed not personalised yet asks for its languages or interests
        binding.videoFeed.showPersonalizePopup()
    }

    override fun onResume() {
        super.onResume()
        binding.videoFeed.onResume()
    }
}
