package instagram.photo.video.downloader.repost.insta.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedList;
import java.util.List;

/**
 * The app's WebView for the Instagram pages it scrapes: it reports page start, finish, errors,
 * loaded resources and downloads to a {@link Listener}, load progress to a {@link ProgressUpdate}
 * and scrolling to an {@link OnScrollChangedCallback}. Links to hosts outside the permitted list
 * are not followed; they go to {@link Listener#onExternalPageRequest(String)}. A WebViewClient set
 * by the caller still receives its callbacks.
 */
public class MyAdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);

        void onLoadResource(WebView view, String url);
    }

    public interface ProgressUpdate {
        void updateProgress(WebView webView, int newProgress);
    }

    public interface OnScrollChangedCallback {
        void onScroll(WebView view, int left, int top, int oldLeft, int oldTop);
    }

    protected Listener mListener;
    protected ProgressUpdate mProgressUpdate;
    protected OnScrollChangedCallback mOnScrollChangedCallback;
    protected WebViewClient mCustomWebViewClient;
    protected final List<String> mPermittedHostnames = new LinkedList<>();

    public MyAdvancedWebView(Context context) {
        super(context);
        init();
    }

    public MyAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyAdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(Activity activity, Listener listener) {
        mListener = listener;
    }

    public void setProgressUpdateInterface(ProgressUpdate progressUpdate) {
        mProgressUpdate = progressUpdate;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void addPermittedHostname(String hostname) {
        mPermittedHostnames.add(hostname);
    }

    public void clearPermittedHostnames() {
        mPermittedHostnames.clear();
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        mCustomWebViewClient = client;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(this, l, t, oldl, oldt);
        }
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
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mListener != null) mListener.onPageStarted(url, favicon);
                if (mCustomWebViewClient != null) mCustomWebViewClient.onPageStarted(view, url, favicon);
                else super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mListener != null) mListener.onPageFinished(url);
                if (mCustomWebViewClient != null) mCustomWebViewClient.onPageFinished(view, url);
                else super.onPageFinished(view, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mListener != null) mListener.onPageError(errorCode, description, failingUrl);
                if (mCustomWebViewClient != null) {
                    mCustomWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (mListener != null) mListener.onLoadResource(view, url);
                if (mCustomWebViewClient != null) mCustomWebViewClient.onLoadResource(view, url);
                else super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return overrideUrl(view, request.getUrl().toString());
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return overrideUrl(view, url);
            }

            private boolean overrideUrl(WebView view, String url) {
                if (!isPermittedUrl(url)) {
                    if (mListener != null) mListener.onExternalPageRequest(url);
                    return true;
                }
                if (mCustomWebViewClient != null) {
                    return mCustomWebViewClient.shouldOverrideUrlLoading(view, url);
                }
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressUpdate != null) mProgressUpdate.updateProgress(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (mListener != null) {
                mListener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType),
                        mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }
}
