/*
 * Binds a layout with a CoordinatorLayout root that holds three web views, a container layout and
 * a RecyclerView. inflate builds the tree and bind looks up each child in order, throwing a
 * NullPointerException naming the first ID it cannot find. parentLayout is not looked up: it is
 * the root itself, so it and getRoot return the same object.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.utils.MyAdvancedWebView;

public final class FragmentInstaBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MyAdvancedWebView fbWebView;

    @NonNull
    public final LinearLayout llWebViews;

    /**
     * Same object as rootView. Changes made through either reference affect the one root view.
     */
    @NonNull
    public final CoordinatorLayout parentLayout;

    @NonNull
    public final RecyclerView rvStories;

    /**
     * A plain WebView, unlike fbWebView and webView, which are declared as MyAdvancedWebView. Each
     * lookup's cast must match the class used in the layout.
     */
    @NonNull
    public final WebView storyWBV;

    @NonNull
    public final MyAdvancedWebView webView;

    /**
     * Used only by bind after every lookup succeeded. Fields are filled from arguments by
     * position.
     */
    private FragmentInstaBinding(@NonNull CoordinatorLayout rootView, @NonNull MyAdvancedWebView fbWebView, @NonNull LinearLayout llWebViews, @NonNull CoordinatorLayout parentLayout, @NonNull RecyclerView rvStories, @NonNull WebView storyWBV, @NonNull MyAdvancedWebView webView) {
        this.rootView = rootView;
        this.fbWebView = fbWebView;
        this.llWebViews = llWebViews;
        this.parentLayout = parentLayout;
        this.rvStories = rvStories;
        this.storyWBV = storyWBV;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInstaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInstaBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the new root; attaching, when requested, is
        // done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_insta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInstaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = story.reels.downloader.video.R.id.fb_web_view;
            MyAdvancedWebView fbWebView = rootView.findViewById(id);
            if (fbWebView == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.llWebViews;
            LinearLayout llWebViews = rootView.findViewById(id);
            if (llWebViews == null) {
                break missingId;
            }

            // Obtained by casting the root, not by findViewById, so it is not part of the
            // missing-ID checks and throws ClassCastException if the root is not a
            // CoordinatorLayout.
            CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

            id = story.reels.downloader.video.R.id.rvStories;
            RecyclerView rvStories = rootView.findViewById(id);
            if (rvStories == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.storyWBV;
            WebView storyWBV = rootView.findViewById(id);
            if (storyWBV == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.webView;
            MyAdvancedWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast again here and also passed as parentLayout, so both fields hold the
            // same view.
            return new FragmentInstaBinding((CoordinatorLayout) rootView, fbWebView, llWebViews,
                    parentLayout, rvStories, storyWBV, webView);
        }
        // id still holds the ID of the failed lookup, and getResourceName turns it into readable
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
