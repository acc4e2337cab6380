/*
 * Handles submit on the web view's own address bar. Valid URLs load directly and any other text
 * loads as an encoded Google search. The bar is then overwritten with the address loaded and the
 * browser panel is shown. Unlike the home box listener, nothing is cleared.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.net.Uri
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.TextView
import instagram.photo.video.downloader.repost.insta.databinding.FragmentHomeInstagramBinding
import instagram.photo.video.downloader.repost.insta.utils.visible

class WebViewUrlEditorActionListener(
    private val binding: FragmentHomeInstagramBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Search, done or an Enter key-down returns true and consumes the event, even when the
        // text is blank; any other action returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
            || actionId == EditorInfo.IME_ACTION_DONE
            || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            val url = binding.etWebViewUrl.text.toString()
            if (url.isNotBlank()) {
                if (URLUtil.isValidUrl(url)) {
                    binding.webView.loadUrl(url)
                    binding.etWebViewUrl.setText(url)
                } else {
                    binding.webView.loadUrl("https://www.google.com/search?q=${Uri.encode(url)}")
                    binding.etWebViewUrl.setText("https://www.google.com/search?q=${Uri.encode(url)}")
                }
                binding.clBrowser.visible()
            }
            return true
        }
        return false
    }
}
