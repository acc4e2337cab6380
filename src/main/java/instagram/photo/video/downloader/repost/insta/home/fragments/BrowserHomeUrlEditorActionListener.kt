/*
 * Handles submit on the browser home address box. Valid URLs load directly and any other text
 * becomes an encoded Google search. The address loaded is copied into the web view's own address
 * bar, the browser panel is shown, and the home box is cleared.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.net.Uri
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.TextView
import instagram.photo.video.downloader.repost.insta.databinding.FragmentHomeInstagramBinding
import instagram.photo.video.downloader.repost.insta.utils.visible

class BrowserHomeUrlEditorActionListener(
    private val binding: FragmentHomeInstagramBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Search, done or an Enter key-down returns true and consumes the event, even when the
        // text is blank; any other action returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
            || actionId == EditorInfo.IME_ACTION_DONE
            || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            val url = binding.etBrowserHomeUrl.text.toString()
            if (url.isNotBlank()) {
                when {
                    URLUtil.isValidUrl(url) -> {
                        binding.webView.loadUrl(url)
                        binding.etWebViewUrl.setText(url)
                    }
                    else -> {
                        // Uri.encode escapes the query, so typing cats & dogs is sent as
                        // cats%20%26%20dogs.
                        binding.webView.loadUrl("https://www.google.com/search?q=${Uri.encode(url)}")
                        binding.etWebViewUrl.setText("https://www.google.com/search?q=${Uri.encode(url)}")
                    }
                }
                binding.clBrowser.visible()
                binding.etBrowserHomeUrl.setText("")
            }
            return true
        }
        return false
    }
}
