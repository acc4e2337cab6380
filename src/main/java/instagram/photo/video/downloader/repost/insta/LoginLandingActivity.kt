/*
 * Sends the user either to login or straight to home, and can open the privacy policy in a web
 * view. The login and skip buttons both store SHOW_LANDING as false before leaving. Login leaves
 * through AccountsUtils; skip starts home in a fresh task and finishes this screen. The locale is
 * applied in attachBaseContext, before any resources are loaded.
 */
package instagram.photo.video.downloader.repost.insta

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import instagram.photo.video.downloader.repost.insta.accounts.AccountsUtils
import instagram.photo.video.downloader.repost.insta.databinding.ActivityLoginLandingBinding
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

/**
 * Offered once after the storage permission to users who are not logged in: log in with
 * Instagram (the login screen restarts home when it is done) or skip to home. Either choice
 * stops the screen from being offered again (SHOW_LANDING).
 */
class LoginLandingActivity : AppCompatActivity() {

    lateinit var binding: ActivityLoginLandingBinding
    private val sharedPrefUtil: SharedPrefUtil = SharedPrefUtil.getInstance()

    override fun attachBaseContext(base: Context?) {
        // The !! throws if a null context is passed in.
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.loginWithInsta.setOnClickListener {
            // Saved before login opens, so the choice counts even if login is abandoned.
            sharedPrefUtil.saveBoolean(Constant.SHOW_LANDING, false)
            AccountsUtils.openInstaLogin(this)
        }
        binding.skip.setOnClickListener {
            sharedPrefUtil.saveBoolean(Constant.SHOW_LANDING, false)
            val intent = Intent(this, HomeActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the task, so back cannot return to this
            // screen or the ones before it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // An empty POST_URL, the same value the splash screen sends when nothing was shared.
            intent.putExtra("POST_URL", "")
            startActivity(intent)
            finish()
        }
        binding.privacy.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", "https://privacy.example/privacy-policy/")
            intent.putExtra("title", getString(R.string.privacy_policy_title))
            startActivity(intent)
        }
    }
}
