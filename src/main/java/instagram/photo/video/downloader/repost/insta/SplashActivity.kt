package instagram.photo.video.downloader.repost.insta

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import instagram.photo.video.downloader.repost.insta.databinding.ActivitySplashBinding
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

/**
 * The launcher. The first run goes through the language choice (which leads on to the storage
 * permission screen, then login landing or home); a run after the permission was granted goes
 * straight home. A shared link (ACTION_SEND text) travels on as POST_URL, an InstaSave:// link as
 * the "which"/"link" extras home routes.
 */
class SplashActivity : AppCompatActivity() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        val sharedPrefUtil = SharedPrefUtil.getInstance()
        val next = when {
            !sharedPrefUtil.getBoolean("LANGUAGE_DEVICE_SELECTED", false) ->
                Intent(this, LanguageActivity::class.java).putExtra("firstTime", true)
            !sharedPrefUtil.getBoolean("STORAGE_PERM_GRANTED", false) ->
                Intent(this, PermissionActivity::class.java)
            else -> Intent(this, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
        if (intent.action == Intent.ACTION_SEND && intent.type == "text/plain") {
            next.putExtra("POST_URL", intent.getStringExtra(Intent.EXTRA_TEXT) ?: "")
        } else {
            next.putExtra("POST_URL", "")
        }
        if (intent.data?.scheme == "InstaSave") {
            next.putExtra("which", "D")
            next.putExtra("link", intent.dataString)
        }
        startActivity(next)
        finish()
    }
}
