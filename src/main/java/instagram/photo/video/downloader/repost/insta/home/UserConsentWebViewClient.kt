/*
 * Keeps the consent text's own file pages inside the dialog's WebView and hands every other link
 * to the system as an ACTION_VIEW intent. When a page finishes loading, it resets the scroll and
 * rewires the dialog's neutral button.
 */
package instagram.photo.video.downloader.repost.insta.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog

/**
 * Client of the terms-of-use dialog's WebView. Links in the consent text open outside the dialog,
 * and once the text is shown the dialog's "Exit" button closes the app without accepting.
 */
class UserConsentWebViewClient(
    private val alertDialog: AlertDialog,
    private val webView: WebView,
    private val activity: Activity
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url ?: return false
        // Returning false lets the WebView load file: pages itself. Any other scheme, such as
        // https or mailto, is sent out, and returning true stops the WebView from loading it.
        if (url.scheme == "file") return false
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, url))
        } catch (e: ActivityNotFoundException) {
            // With no app to open the link, the error is only printed and the click still counts
            // as handled, so nothing visible happens.
            e.printStackTrace()
        }
        return true
    }

    /**
     * Older WebViews call this String overload instead. It follows the same rule, and a null URL
     * is left to the WebView.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null || url.startsWith("file:")) return false
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.scrollTo(0, 0)
        // getButton gives null when the dialog has no neutral button. Setting the listener
        // replaces the button's default dismiss-only behaviour, and it is reassigned on every
        // finished page.
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setOnClickListener {
            alertDialog.dismiss()
            activity.finishAffinity()
        }
    }
}
