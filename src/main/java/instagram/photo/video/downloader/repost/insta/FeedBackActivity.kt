/*
 * Shows a feedback form, colours it from a stored night-mode flag, and sends the typed text to an
 * email app chosen by the user. The context is wrapped with a locale before anything else runs. On
 * API 21 to 25 the resources are loaded before the configuration override is applied. onCreate
 * then reads the preference, themes the layout, and wires the back arrow and the submit button.
 * Submit refuses empty text with a toast and otherwise builds a mailto intent carrying the subject
 * and body.
 */
package instagram.photo.video.downloader.repost.insta

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import kotlinx.android.synthetic.main.activity_feed_back.*
import org.jetbrains.anko.backgroundDrawable

class FeedBackActivity : AppCompatActivity() {

      var sharedPrefUtil: SharedPrefUtil?=null


      override fun attachBaseContext(base: Context?) {
            // The locale-adjusted context replaces the one given by the framework; the non-null
            // assertion throws if the framework passes null.
            super.attachBaseContext(updateBaseContextLocale(base!!))
      }

      override fun applyOverrideConfiguration(cfgOverride: Configuration) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                  && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {  // load resources before the override on API 21-25
                  // The value is discarded; only the getter's side effect of creating the
                  // resources matters here.
                  resources
            }
            super.applyOverrideConfiguration(cfgOverride)
      }


      override
      fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(R.layout.activity_feed_back)
            // getInstance may return null, in which case the non-null assertion below throws.
            sharedPrefUtil = SharedPrefUtil.getInstance()

           backArrow.setOnClickListener {
                  onBackPressed()
            }

            // When the key is absent, the default of false selects the light colours.
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                  feedback_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color))
                  feedback_Etext_layout.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.feedback_bg_dark)
                  feedback_text.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                  feedback_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                  feedback_Etext_layout.backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.feedback_bg)
                  feedback_text.setTextColor(ContextCompat.getColor(this, R.color.black))
            }


            subit_button.setOnClickListener {
                  // isEmpty checks only for zero length, so whitespace-only text counts as filled
                  // and is sent.
                  if (feedback_text.text.isEmpty()) {
                        Toast.makeText(this,
                            this.getString(R.string.feedback_empty_warning_2),
                            Toast.LENGTH_SHORT).show()
                  } else {
                        val subject = this.getString(R.string.feedback_subject)
                        val body = feedback_text.text.toString()

                        // ACTION_SENDTO combined with the bare mailto: data matches only apps that
                        // handle that scheme; the recipient, subject and body travel as extras.
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                        intent.putExtra(Intent.EXTRA_TEXT, body)
                        intent.data = Uri.parse("mailto:")

                        // The chooser asks for an email app on each submit, even if the user has
                        // set a default app.
                        startActivity(Intent.createChooser(intent,
                            this.getString(R.string.choose_email_client_2)))
                  }
            }
      }
}
