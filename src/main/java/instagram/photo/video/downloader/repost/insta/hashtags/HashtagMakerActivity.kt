/*
 * Shows the hashtag caption tools screen. It attaches a locale-adjusted base context, inflates the
 * layout through view binding, logs a tools-page analytics event, sets the toolbar title and
 * finishes when the back arrow is tapped. The configuration hook touches resources on older
 * Android versions before passing the override on.
 */
package instagram.photo.video.downloader.repost.insta.hashtags

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.HashtagMakerLayoutBinding
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

class HashtagMakerActivity: AppCompatActivity() {


    /**
     * Wrapping happens here, before any view or resource is used, so every lookup goes through the
     * context that updateBaseContextLocale returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(updateBaseContextLocale(newBase))
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HashtagMakerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
       // The manager is initialized before logEvent is called on the following lines.
       AnalyticsManager.initialize(this)
       // The event carries the current epoch time in milliseconds plus fixed feature and section
       // labels.
       val eventData = Bundle().apply {
           putLong("currentTime", System.currentTimeMillis())
           putString("feature", "hashtags")
           putString("section", "Get your captions")
       }
       AnalyticsManager.logEvent("ToolsPage", eventData, false)
       val feature: String = "hashtag"
       binding.toolbarTitle.text = getString(R.string.hashtag_captions)
        if (feature == "story") {
            window.statusBarColor = ContextCompat.getColor(this, R.color.hashtag_bg)
            binding.appBar.setBackgroundColor(ContextCompat.getColor(this, R.color.hashtag_bg))
        }
        binding.backArrow.setOnClickListener {
            finish()
        }
    }

    /**
     * API 26 and above skip the resource access and go straight to the superclass.
     */
    override fun applyOverrideConfiguration(cfgOverride: Configuration) {
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
            // loads the resources before the override is applied
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }
}
