/*
 * Extends AdvancedWebView with three optional callbacks, each null until its setter is called and
 * each skipped while null. setListener stores the listener both in the base class and in
 * mListener, so the extra onLoadResource call can reach it. init, run by every constructor,
 * installs a WebChromeClient that forwards load progress. onScrollChanged forwards scroll
 * positions.
 */
package instagram.photo.video.downloader.repost.insta.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import im.delight.android.webview.AdvancedWebView;

/**
 * The app's AdvancedWebView for the Instagram pages it scrapes: its {@link Listener} also hears
 * of each loaded resource, load progress goes to a {@link ProgressUpdate} and scrolling to an
 * {@link OnScrollChangedCallback}.
 */
public class MyAdvancedWebView extends AdvancedWebView {

    /**
     * One listener object gets the base view's page events and also each resource load.
     */
    public interface Listener extends AdvancedWebView.Listener {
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

    /**
     * The listener goes to the base view for its own events and is kept here for onLoadResource.
     */
    public void setListener(Activity activity, Listener listener) {
        super.setListener(activity, listener);
        mListener = listener;
    }

    public void setProgressUpdateInterface(ProgressUpdate progressUpdate) {
        mProgressUpdate = progressUpdate;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's own scroll handling is done before the callback sees the
        // new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(this, l, t, oldl, oldt);
        }
    }

    @Override
    protected void onLoadResource(String url) {
        // super is not called, so mListener alone hears of the load.
        if (mListener != null) mListener.onLoadResource(this, url);
    }

    /**
     * A later setWebChromeClient call on this view replaces this client, and progress then stops
     * reaching mProgressUpdate.
     */
    private void init() {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress is the WebView's 0 to 100 load percentage.
                if (mProgressUpdate != null) mProgressUpdate.updateProgress(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
