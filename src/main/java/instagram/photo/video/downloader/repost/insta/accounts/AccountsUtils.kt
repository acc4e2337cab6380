/*
 * Switches the app's active account by saving its credentials in shared preferences and reloading
 * the WebView cookies. It also relaunches the home screen and opens the login screens.
 * selectAccount writes the keys for the account's type. It then clears every WebView cookie and,
 * once that finishes, restores the saved Instagram and Facebook cookie strings, records the
 * current account and runs the callback. Because the cookies for both services are restored,
 * switching one type keeps the session saved for the other.
 */
package instagram.photo.video.downloader.repost.insta.accounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.widget.Toast

import instagram.photo.video.downloader.repost.insta.InstaLoginActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.collageHome.CollageHomeActivity
import instagram.photo.video.downloader.repost.insta.fb.FbLoginActivity
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagHomeActivity
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.model.Account
import instagram.photo.video.downloader.repost.insta.utils.updateProfileJson
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

object AccountsUtils {
    fun selectAccount(account: Account, callback: () -> Unit) {
        val SP = SharedPrefUtil.getInstance()!!
        // Type 1 uses the Facebook keys, and any other type value is treated as Instagram, so only
        // that service's saved values are overwritten.
        if (account.type == 1) {
            SP.saveString("COOKIES_FACEBOOK", account.cookie)
            SP.saveBoolean("SAVEDSTORIES_FB", true)
            SP.saveString("USER_ID_FB", account.id_fb)
            SP.saveString("FB_DTSG", account.fb_dtsg)

        } else {
            SP.saveString("COOKIES", account.cookie)
            SP.saveBoolean("SAVEDSTORIES", true)
            updateProfileJson()

        }
        // Turns on cookie acceptance before the saved cookies are restored below.
        CookieManager.getInstance().setAcceptCookie(true)
        // Clear WebView cookies, then restore the saved ones for both services
        CookieManager.getInstance().removeAllCookies {
            // This runs inside the removal callback so that the asynchronous clear cannot wipe the
            // cookies restored here.
            val cookies = SP.getString("COOKIES", "")
            val cookiesFb = SP.getString("COOKIES_FACEBOOK", "")
            if (!cookies.equals("")) {
                // Splitting "a=1; b=2" on semicolons gives "a=1" and " b=2". Trimming turns these
                // into "a=1" and "b=2", and each one is set on both Instagram hosts.
                for (cookie in cookies!!.split(";")) {
                    CookieManager.getInstance().setCookie("https://www.instagram.com/", cookie.trim())
                    CookieManager.getInstance().setCookie("https://i.instagram.com/", cookie.trim())
                }
            }
            if (!cookiesFb.equals("")) {
                for (cookie in cookiesFb!!.split(";")) {
                    CookieManager.getInstance().setCookie("https://www.facebook.com/", cookie.trim())
                }
            }
            // The current account is recorded only after the cookies are in place, just before the
            // callback runs.
            SP.saveInt("CURRENT_UID", account.uid)
            SP.saveInt("CURRENT_ACCOUNT", account.type)
            callback()
        }
    }

    fun restartActivity(activity: Activity, open: String) {
        val intent = Intent(activity, when ("story") {
            "collage" -> CollageHomeActivity::class.java
            "hashtag" -> HashtagHomeActivity::class.java
            else -> HomeActivity::class.java
        })
        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so the relaunched
        // screen starts a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("POST_URL", "")
        intent.putExtra("OPEN", open)
        Toast.makeText(activity, activity.getString(R.string.applying_changes), Toast.LENGTH_SHORT).show()
        // Posting with a 200 ms delay on the main looper lets the toast appear before this
        // activity finishes.
        Handler(Looper.getMainLooper()).postDelayed({
            activity.startActivity(intent)
            activity.finish()
        }, 200)
    }

    fun openFacebookLogin(context: Context) {
        context.startActivity(Intent(context, FbLoginActivity::class.java))
    }

    fun openInstaLogin(context: Context) {
        val instaLogin = Intent(context, InstaLoginActivity::class.java)
        instaLogin.putExtra("isLoginOnly", true)
        context.startActivity(instaLogin)

    }
}
