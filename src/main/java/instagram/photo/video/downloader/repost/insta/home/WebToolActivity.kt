/*
 * Shows a web tool full screen with JavaScript and DOM storage turned on. The back arrow and the
 * back key walk the page's history before leaving.
 */
package instagram.photo.video.downloader.repost.insta.home

import android.content.Context
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import instagram.photo.video.downloader.repost.insta.databinding.ActivityWebToolBinding
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale

/**
 * A tool of the catalog that lives on the web (ToolProvider.openTool): its page ("toolUrl") in a
 * WebView under a toolbar titled with its name ("toolName").
 */
class WebToolActivity : AppCompatActivity() {

    lateinit var binding: ActivityWebToolBinding

    override fun attachBaseContext(base: Context?) {
        // Passes the base context through updateBaseContextLocale before any resource is read;
        // base must not be null here.
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebToolBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarTitle.text = intent.getStringExtra("toolName")
        binding.backArrow.setOnClickListener { onBackPressed() }
        binding.webViewTool.settings.javaScriptEnabled = true
        binding.webViewTool.settings.domStorageEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        binding.webViewTool.webViewClient = WebViewClient()
        // Without a toolUrl extra nothing is loaded and the WebView stays blank.
        intent.getStringExtra("toolUrl")?.let { binding.webViewTool.loadUrl(it) }
    }

    override fun onBackPressed() {
        // Back steps through the WebView's own history first; the activity closes only when there
        // is no earlier page.
        if (binding.webViewTool.canGoBack()) {
            binding.webViewTool.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity goes, and it must not be touched after
        // this.
        binding.webViewTool.destroy()
        super.onDestroy()
    }
}
