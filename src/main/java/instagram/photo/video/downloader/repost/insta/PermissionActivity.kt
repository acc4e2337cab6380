/*
 * Asks for storage read and write permission when the continue button is tapped and, once both are
 * held, moves on to the next screen. onCreate starts a Remote Config fetch in the background, and
 * its listener sets showLanding from the loginScreen JSON. The terms line is built at once from
 * whatever link values are active then. onRequestPermissionsResult records the outcome in
 * SharedPrefUtil, logs it through AnalyticsManager and picks between proceedToLoginLanding and
 * proceedNormally, both of which finish this activity. showLanding can only be true if the fetch
 * listener ran before the permission result arrives.
 */
package instagram.photo.video.downloader.repost.insta

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import instagram.photo.video.downloader.repost.insta.collageHome.CollageHomeActivity
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagHomeActivity
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import kotlinx.android.synthetic.main.activity_permission.*
import org.json.JSONObject

class PermissionActivity : AppCompatActivity() {
    /**
     * Set only by the Remote Config listener. It stays false if the fetch has not completed, the
     * JSON fails to parse, or "show" is anything other than "yes".
     */
    private var showLanding = false
    val TAG = "PermissionActivity"
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        // The bare resources expression only evaluates the getter before super applies the
        // override, and only on API 21 to 25. The returned value is discarded.
        if (Build.VERSION.SDK_INT in 21..25) {
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }

    /**
     * Assigned in onCreate. onRequestPermissionsResult reads it, and that only happens after
     * onCreate, because the request starts from the button wired up after this assignment.
     */
    lateinit var sharedPrefUtil: SharedPrefUtil
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config)
        // The listener runs asynchronously, so nothing later in onCreate sees the fetched values.
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    mFirebaseRemoteConfig.activate()
                }
                // display fetched data
                try {
                    // loginScreen must be a JSON object with a string "show". Anything else throws
                    // and is swallowed below, leaving showLanding false. For example,
                    // {"show":"yes"} enables the landing route and {"show":"no"} does not.
                    val jsonConfig = JSONObject(mFirebaseRemoteConfig.getString("loginScreen"))
                    if ("yes" == jsonConfig.getString("show")) {
                        showLanding = true
                    }
                } catch (E: Exception) {

                }
            }
        // This is read right after the fetch starts, so the links are the values active at this
        // moment, not those this fetch brings. Blank values fall back to fixed addresses inside
        // the click handlers.
        tvTermsAndPolicy.text = spannableString(mFirebaseRemoteConfig.getString(Constant.FirebaseKeys.TOU_LINK), mFirebaseRemoteConfig.getString(Constant.FirebaseKeys.POLICY_LINK))
        tvTermsAndPolicy.movementMethod = LinkMovementMethod.getInstance()

        AnalyticsManager.initialize(this@PermissionActivity)
        // The !! throws if SharedPrefUtil has no instance yet.
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        continueBtn.setOnClickListener {
            try {
                // Both permissions are asked for in one dialog under request code 102, which is
                // the code onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    102
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Builds the consent sentence with two clickable ranges, each opening its link through an
     * ACTION_VIEW intent.
     */
    private fun spannableString(touLink: String, policyLink: String): SpannableString {
        val spannableString = SpannableString("By continuing, you agree to Example's Terms of Use and Privacy Policy.")
        val clickableTOU: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The cast requires the span's host view to be an AppCompatTextView. Setting the
                // selection to 0 and invalidating clears the selection left on the tapped span
                // before the link opens.
                val textView = widget as AppCompatTextView
                val spannable = textView.text as Spannable
                Selection.setSelection(spannable, 0)
                textView.invalidate()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(if(touLink.isNotBlank()) touLink else "https://legal.example/terms-of-use")))
            }
        }
        val clickablePolicy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val textView = widget as AppCompatTextView
                val spannable = textView.text as Spannable
                Selection.setSelection(spannable, 0)
                textView.invalidate()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(if(policyLink.isNotBlank()) policyLink else "https://legal.example/privacy-policy")))
            }
        }
        // Offsets are character indexes into the fixed sentence with an exclusive end. 38 to 50
        // covers the 12 characters of "Terms of Use", and 55 to 69 the 14 of "Privacy Policy". Any
        // change to the wording must move these numbers.
        spannableString.setSpan(clickableTOU, 38, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickablePolicy, 55, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Grant state is re-read with checkSelfPermission instead of grantResults, so both
            // permissions must be held to take the accept path.
            102 ->
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    sharedPrefUtil.saveBoolean("STORAGE_PERM_GRANTED", true)
                    val bundle = Bundle()
                    bundle.putString("mediaPermission","Accept")
                    AnalyticsManager.logEvent("Permissions",bundle, printToLog = false)
                    // Both sides are fixed literals, so this test is decided at build time; with
                    // these values, control always goes to the else branch.
                    if ("story" == "hashtag") {
                        val i = Intent(this@PermissionActivity, HashtagHomeActivity::class.java)
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(i)
                        finish()
                    } else {
                        // Logged-in users skip the landing screen. Others see it only when Remote
                        // Config enabled it and SHOW_LANDING (default true) is still set.
                        if(sharedPrefUtil.getBoolean("LOGGED_IN",false)) {
                            proceedNormally()
                        }
                        else {
                            if(showLanding && sharedPrefUtil.getBoolean("SHOW_LANDING",true)) {
                                proceedToLoginLanding()
                            }
                            else {
                                proceedNormally()
                            }
                        }
                    }
                } else {
                    // On denial the activity stays open with a toast, so tapping continue again
                    // re-requests the permissions.
                    sharedPrefUtil.saveBoolean("STORAGE_PERM_GRANTED", false)
                    val bundle = Bundle()
                    bundle.putString("mediaPermission","Deny")
                    AnalyticsManager.logEvent("Permissions",bundle, printToLog = false)
                    Toast.makeText(
                        this@PermissionActivity,
                        getString(R.string.grant_permission),
                        Toast.LENGTH_LONG
                    ).show()
                }
        }
    }

    /**
     * finish removes this screen, so going back from the landing screen does not return here.
     */
    private fun proceedToLoginLanding() {
        val intent = Intent(this@PermissionActivity, LoginLandingActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Opens the home screen chosen by the literal comparisons below. The task flags clear the back
     * stack, so the new screen starts a fresh task, and any extras this activity was started with
     * are forwarded.
     */
    private fun proceedNormally() {
        Log.d("Login","Proceeding, permission")
        val intent = Intent(
            this,
            when {
                "story" == "hashtag" -> {
                    HashtagHomeActivity::class.java
                }
                "story" == "collage" -> {
                    CollageHomeActivity::class.java
                }
                else -> {
                    HomeActivity::class.java
                }
            }
        )
        intent?.flags= Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The local intent shadows the activity property; this.intent below is the intent that
        // launched this screen. POST_URL is set empty first, so a forwarded POST_URL extra
        // overwrites it.
        intent?.putExtra("POST_URL","")
        if(this.intent.extras!=null){
            intent?.putExtras(this.intent.extras!!)
        }
        startActivity(intent)
        finish()
    }
}
