/*
 * Activity base that calls SplitCompat.installActivity right after the base context is attached,
 * so subclasses can use code and resources from split-installed modules.
 */
package instagram.photo.video.downloader.repost.insta.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat

abstract class BaseSplitActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        SplitCompat.installActivity(this)
    }
}
