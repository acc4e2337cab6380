/*
 * Shows a page from the link and title extras in an in-app WebView, with a progress bar while it
 * loads. When the SHOW_ADS preference is on, a big native ad appears below it. Back steps through
 * the WebView's own history before leaving the activity, and the WebView is destroyed together
 * with the activity.
 */
package instagram.photo.video.downloader.repost.insta

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.loadBigNative
import instagram.photo.video.downloader.repost.insta.databinding.ActivityNativeNotificationWebViewBinding
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

/**
 * Opens the page of a web push ("which" = "L"): the "link" extra in an in-app WebView titled with
 * the "title" extra, a progress bar while it loads and a native ad under it.
 */
class NativeNotificationWebViewActivity : AppCompatActivity() {

    lateinit var binding: ActivityNativeNotificationWebViewBinding

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(updateBaseContextLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNativeNotificationWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Falls back to the news title when no title extra is given.
        binding.nativeWebViewToolbar.title = intent.getStringExtra("title") ?: getString(R.string.news)
        binding.nativeWebViewToolbar.setNavigationOnClickListener { onBackPressed() }

        binding.nativeWebView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps the pages the user follows inside this WebView instead of
        // handing them to another app.
        binding.nativeWebView.webViewClient = WebViewClient()
        binding.nativeWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress runs from 0 to 100, and the progress row hides once it reaches 100.
                binding.progressBar.progress = newProgress
                binding.progressLinearLayout.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // Without a link extra, nothing loads and the WebView stays blank.
        intent.getStringExtra("link")?.let { binding.nativeWebView.loadUrl(it) }

        if (SharedPrefUtil.getInstance().getBoolean("SHOW_ADS")) {
            // The ad is loaded against this activity's lifecycle.
            loadBigNative(this, lifecycle, binding.nativeWebAd, AdConstants.getAdId(AdConstants.ADS.HOME_PAGE_N))
        }
    }

    override fun onBackPressed() {
        // Goes back through the pages visited inside the WebView before leaving the screen.
        if (binding.nativeWebView.canGoBack()) {
            binding.nativeWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Destroys the WebView when the activity ends, which stops any loading and frees its
        // resources.
        binding.nativeWebView.destroy()
        super.onDestroy()
    }
}
