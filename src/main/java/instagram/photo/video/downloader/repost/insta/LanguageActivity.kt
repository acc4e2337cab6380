/*
 * Lets the user pick the app language from a fixed list and stores the chosen code under the
 * "LANGUAGE_DEVICE" preference. onCreate builds three parallel lists and passes them, with the
 * stored code and the night-mode flag, to LanguageAdapter. The Done button saves and logs whatever
 * the adapter reports as selected. attachBaseContext applies the stored locale before any view is
 * inflated, and onResume recreates the screen when the stored code no longer matches lang. On a
 * first-run launch the back arrow is hidden, English is preset, and Done opens PermissionActivity
 * instead of just closing.
 */
package instagram.photo.video.downloader.repost.insta

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import instagram.photo.video.downloader.repost.insta.adapters.LanguageAdapter
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagHomeActivity
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.textColorResource

class LanguageActivity : AppCompatActivity(){

    /**
     * Code the current screen was built with; onCreate fills it from preferences and onResume
     * compares against it.
     */
    var lang: String = ""

    /**
     * Wraps the incoming context with the stored locale so every resource lookup on this screen
     * resolves in the chosen language; base is asserted non-null.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun onResume() {
        super.onResume()
        val storedLanguage = SharedPrefUtil.getInstance()!!.getString("LANGUAGE_DEVICE", "en")!!
        // For example, if lang is "en" and the stored value is now "hi", the screen is recreated;
        // updating lang keeps later comparisons in step with the stored value.
        if (storedLanguage != lang) {
            recreate()
            lang = storedLanguage
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            resources
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        var isFirst = false
        // The "firstTime" extra gives the first-launch path: there is no back navigation, "en" is
        // written as the default, and LANGUAGE_DEVICE_SELECTED is set true.
        if(intent.getBooleanExtra("firstTime", false)) {
            findViewById<ImageView>(R.id.backArrowLang).visibility = View.GONE
            val prefs = SharedPrefUtil.getInstance()!!
            prefs.saveString("LANGUAGE_DEVICE", "en")
            prefs.saveBoolean("LANGUAGE_DEVICE_SELECTED", true)
            isFirst = true
        } else {
            findViewById<ImageView>(R.id.backArrowLang).setOnClickListener {
                finish()
            }
        }
        // These three lists are parallel, so index i in each describes one language (index 3 is
        // "en", "English", "Hello"). Adding a language needs an entry at the same position in all
        // three.
        val languageIcon: List<String> = listOf(
                "ar",
                "bn",
                "de",
                "en",
                "es",
                "fr",
                "gu",
                "hi",
                "in",
                "kn",
                "ml",
                "mr",
                "pt",
                "ta",
                "te",
                "ur")

        val listLanguage: List<String> = listOf(
                "Arabic",
                "Bengali",
                "German",
                "English",
                "Spanish",
                "French",
                "Gujarati",
                "Hindi",
                "Indonesian",
                "Kannada",
                "Malayalam",
                "Marathi",
                "Portuguese",
                "Tamil",
                "Telugu",
                "Urdu")

        val helloText: List<String> = listOf(
                "مرحبا",
                "হ্যালো",
                "Hallo",
                "Hello",
                "Hola",
                "Bonjour",
                "નમસ્તે",
                "नमस्ते",
                "Halo",
                "ಹಲೋ",
                "\u0d39\u0d32\u0d47\u0d3e",
                "नमस्कार",
                "Olá",
                "வணக்கம்",
                "హలో",
                "ہیلو")

        val sharedPrefUtil = SharedPrefUtil.getInstance()!!
        lang = sharedPrefUtil.getString("LANGUAGE_DEVICE", "en")!!
        val isNightModeEnabled = sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)

        // Only the container background and the title are recolored here; the adapter receives the
        // flag for its rows.
        if (isNightModeEnabled) {
            findViewById<ConstraintLayout>(R.id.mainLang).backgroundColorResource = R.color.dark_mode_color
            findViewById<TextView>(R.id.titleLanguage).textColorResource = R.color.white

        }
        val deviceLang = sharedPrefUtil.getString("LANGUAGE_DEVICE", "en")!!
        val languageAdapter = LanguageAdapter(isNightModeEnabled, languageIcon, listLanguage, helloText, deviceLang, colorPrimary = ContextCompat.getColor(this@LanguageActivity, R.color.colorPrimary), colorPrimaryDark = ContextCompat.getColor(this@LanguageActivity, R.color.colorPrimaryDark))
        findViewById<RecyclerView>(R.id.languageRecycler).layoutManager = LinearLayoutManager(this@LanguageActivity)
        findViewById<RecyclerView>(R.id.languageRecycler).adapter = languageAdapter
        findViewById<TextView>(R.id.doneLang).setOnClickListener{
            // Saves the adapter's current selection and logs it with a timestamp; the new locale
            // reaches screens through attachBaseContext when they are created afterwards.
            sharedPrefUtil.saveString("LANGUAGE_DEVICE", languageAdapter.selected)
            val bundle = Bundle()
            bundle.putLong("currentTime", System.currentTimeMillis())
            bundle.putString("language", languageAdapter.selected)
            AnalyticsManager.logEvent("Language", bundle, false)
            if(isFirst) {
                val handler: Handler = Handler()
                // On first run, the toast and the next activity start after a 100 ms delay, and
                // finish() removes this screen so Back does not return to it.
                handler.postDelayed({
                    Toast.makeText(this@LanguageActivity, getString(R.string.lang_changed_text), Toast.LENGTH_SHORT).show()
                    if("story" == "hashtag") {
                        startActivity(Intent(this@LanguageActivity, HashtagHomeActivity::class.java))
                        finish()
                    } else {
                        startActivity(Intent(this@LanguageActivity, PermissionActivity::class.java))
                        finish()
                    }

                }, 100)
            }
            else {
                // Outside first run, Done just closes the screen after saving.
                finish()
            }
        }

    }
}
