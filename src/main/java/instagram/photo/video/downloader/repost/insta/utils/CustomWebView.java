package instagram.photo.video.downloader.repost.insta.utils;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedList;
import java.util.List;

/**
 * The WebView of the login and in-app browser screens: it reports load progress to a
 * {@link ProgressUpdate} and, until the screen sets its own WebViewClient, keeps navigation on
 * the permitted hosts (links elsewhere are not followed).
 */
public class CustomWebView extends WebView {

    public interface ProgressUpdate {
        void updateProgress(WebView webView, int progress);
    }

    protected ProgressUpdate mProgressUpdate;
    protected final List<String> mPermittedHostnames = new LinkedList<>();

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setProgressUpdateInterface(ProgressUpdate progressUpdate) {
        mProgressUpdate = progressUpdate;
    }

    public void addPermittedHostname(String hostname) {
        mPermittedHostnames.add(hostname);
    }

    public void clearPermittedHostnames() {
        mPermittedHostnames.clear();
    }

    /** An empty list permits every host; otherwise the host or one of its subdomains must be listed. */
    public boolean isPermittedUrl(String url) {
        if (mPermittedHostnames.isEmpty()) return true;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        for (String permitted : mPermittedHostnames) {
            if (host.equals(permitted) || host.endsWith("." + permitted)) return true;
        }
        return false;
    }

    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return !isPermittedUrl(request.getUrl().toString());
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressUpdate != null) mProgressUpdate.updateProgress(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
