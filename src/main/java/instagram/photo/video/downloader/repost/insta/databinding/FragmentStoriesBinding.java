/*
 * Holds direct references to the views of the fragment_stories layout so callers can use them
 * without repeating lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * finds each required child by id and stops at the first one that is absent, throwing an exception
 * that names it; if all are found, it passes them to the private constructor. The resulting object
 * never changes: every field is final and set once. The root is exposed both through getRoot and
 * as the storiesLayout field.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentStoriesBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind stores the same object here and in storiesLayout, so both names
     * refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final LinearLayout nativeAd;

    @NonNull
    public final RecyclerView rvStories;

    @NonNull
    public final ConstraintLayout storiesLayout;

    @NonNull
    public final LinearLayout storiesLayout1;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /**
     * Private, so instances come only from bind, after every view argument has been found
     * non-null.
     */
    private FragmentStoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ContentLoadingProgressBar loader, @NonNull LinearLayout nativeAd, @NonNull RecyclerView rvStories, @NonNull ConstraintLayout storiesLayout, @NonNull LinearLayout storiesLayout1, @NonNull TextView textView,
                                    @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.loader = loader;
        this.nativeAd = nativeAd;
        this.rvStories = rvStories;
        this.storiesLayout = storiesLayout;
        this.storiesLayout1 = storiesLayout1;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and, when asked, adds the root afterwards with addView. A given
     * parent can still supply layout params during inflation. Passing true with a null parent
     * fails at addView with a NullPointerException.
     */
    @NonNull
    public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in a fixed order, and the first one not found ends the labeled block early. For
     * example, if nativeAd is absent, id still holds its id and rvStories and later views are
     * never looked up. The exception message then carries nativeAd's resource name.
     */
    @NonNull
    public static FragmentStoriesBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error below.
        int id;
        missingId: {
            id = com.aerserv.sdk.R.id.imageView;
            ImageView imageView = rootView.findViewById(com.aerserv.sdk.R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            id = com.aerserv.sdk.R.id.loader;
            ContentLoadingProgressBar loader = rootView.findViewById(com.aerserv.sdk.R.id.loader);
            if (loader == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.nativeAd;
            LinearLayout nativeAd = rootView.findViewById(story.reels.downloader.video.R.id.nativeAd);
            if (nativeAd == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.rvStories;
            RecyclerView rvStories = rootView.findViewById(story.reels.downloader.video.R.id.rvStories);
            if (rvStories == null) {
                break missingId;
            }

            // No lookup here: the root itself is cast, so it cannot be reported missing. A root
            // that is not a ConstraintLayout throws ClassCastException instead of reaching the
            // missing-view message.
            ConstraintLayout storiesLayout = (ConstraintLayout) rootView;

            id = story.reels.downloader.video.R.id.storiesLayout;
            LinearLayout storiesLayout1 = rootView.findViewById(story.reels.downloader.video.R.id.storiesLayout);
            if (storiesLayout1 == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.textView;
            TextView textView = rootView.findViewById(story.reels.downloader.video.R.id.textView);
            if (textView == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.textView1;
            TextView textView1 = rootView.findViewById(story.reels.downloader.video.R.id.textView1);
            if (textView1 == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.textView2;
            TextView textView2 = rootView.findViewById(story.reels.downloader.video.R.id.textView2);
            if (textView2 == null) {
                break missingId;
            }

            return new FragmentStoriesBinding((ConstraintLayout) rootView, imageView, loader, nativeAd,
                    rvStories, storiesLayout, storiesLayout1, textView, textView1, textView2);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
