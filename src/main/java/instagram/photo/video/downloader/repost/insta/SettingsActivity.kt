/*
 * Shows the settings screen. It tints its layout from the stored night-mode flag and opens a
 * content picker at the download path. It also keeps a sticky-notification service in step with a
 * switch whose state is saved in shared preferences. The stored language is captured in lang at
 * creation and checked again on each resume, so a language changed elsewhere recreates the screen.
 * attachBaseContext wraps the context with the stored locale before any of this runs.
 */
package instagram.photo.video.downloader.repost.insta

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import instagram.photo.video.downloader.repost.insta.services.StickyNotificationService
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.isMyServiceRunning
import instagram.photo.video.downloader.repost.insta.utils.startStickyNotificationService
import instagram.photo.video.downloader.repost.insta.utils.stopStickyNotificationService
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : AppCompatActivity() {

    lateinit var sharedPrefUtil: SharedPrefUtil
    val TAG = "SettingsActivity"
    // Preference key that seeds the switch and is written on every toggle, so the checked state
    // survives restarts.
    val IS_STICKY_SERVICE_ON = "is_sticky_service_on"
    // Language code seen when the screen was built; onResume compares the stored value against it.
    var lang: String = ""

    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }

    override fun onResume() {
        super.onResume()
        val language = sharedPrefUtil.getString("LANGUAGE_DEVICE", "en")!!
        // Only a differing code triggers recreate; updating lang afterwards stops later resumes
        // from recreating again for the same stored value.
        if (language != lang) {
            recreate()
            lang = language
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        val context = updateBaseContextLocale(newBase!!)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        sharedPrefUtil = SharedPrefUtil.getInstance()

        lang = sharedPrefUtil.getString("LANGUAGE_DEVICE", "en")!!
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            settings_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))
            location_layout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.dark_mode_color)
        } else {
            settings_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.background_grey))
            location_layout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.white)
        }

        location_layout.setOnClickListener {
            openFolder()
        }

        // The switch is seeded before the listener is attached, so this first assignment neither
        // starts nor stops the service.
        stickySwitch.isChecked = sharedPrefUtil.getBoolean(IS_STICKY_SERVICE_ON)

        stickySwitch.setOnCheckedChangeListener { _, isChecked ->
            stickySwitch.isEnabled = false
            if (isChecked) {
                // The preference is written before the running check, and start is called only
                // when the service is not already running, so repeated true toggles do not start
                // it again.
                sharedPrefUtil.saveBoolean(IS_STICKY_SERVICE_ON, true)
                if (!isMyServiceRunning(this,
                        StickyNotificationService::class.java
                    )
                ) {
                    startStickyNotificationService(this)
                }
            } else {
                sharedPrefUtil.saveBoolean(IS_STICKY_SERVICE_ON, false)
                if (isMyServiceRunning(this,
                        StickyNotificationService::class.java
                    )
                ) {
                    stopStickyNotificationService(this)
                }
            }
            // Re-enable the switch after a short delay to avoid rapid toggling
            Handler().postDelayed({
                stickySwitch.isEnabled = true
            }, 2000)
        }

        close.setOnClickListener {
            finish()
        }
    }

    fun openFolder() {
        // DOWNLOAD_PATH is parsed as a URI and sent as the data of a GET_CONTENT intent with any
        // MIME type, and the chooser lets the user pick the handling app.
        val selectedUri: Uri = Uri.parse(Constant.DOWNLOAD_PATH)
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setDataAndType(selectedUri, "*/*")
        startActivity(Intent.createChooser(intent, getString(R.string.open_folder)))
    }

}
