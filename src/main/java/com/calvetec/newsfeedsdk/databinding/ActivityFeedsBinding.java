/*
 * Binds the feed list screen's layout, R.layout.activity_feeds, to eight typed view fields under a
 * LinearLayout root. A caller gets an instance only through inflate, which inflates and then calls
 * bind, or through bind on an existing tree. bind finds each view by id, stopping at the first one
 * missing. It then builds the final fields once through the private constructor. A missing id ends
 * in NullPointerException carrying that id's resource name instead of a partly filled binding.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class ActivityFeedsBinding implements ViewBinding {
    /**
     * The layout's top element must be a LinearLayout, because bind casts rootView to it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field below is assigned once from an id lookup in bind. Field and id names can differ:
     * recyclerView comes from R.id.recycler_view and backBtn from R.id.back_btn.
     */
    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final LinearLayout bannerAd;

    @NonNull
    public final TextView noPosts;

    @NonNull
    public final LinearLayout postsLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    /**
     * Private, so every instance has passed bind's null checks for all eight views.
     */
    private ActivityFeedsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn, @NonNull LinearLayout bannerAd,
            @NonNull TextView noPosts, @NonNull LinearLayout postsLayout,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bannerAd = bannerAd;
        this.noPosts = noPosts;
        this.postsLayout = postsLayout;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view bind received, so the fields point into this tree.
        return rootView;
    }

    @NonNull
    public static ActivityFeedsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the inflater returns the layout root. When parent is given, it is
        // used only for layout params.
        View root = inflater.inflate(R.layout.activity_feeds, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; with null this throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after the attach, so a missing view throws with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityFeedsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // Views are checked in field order. For example, if progressBar and recycler_view are both
        // missing, the error names progressBar, the earlier of the two.
        missingId: {
            id = R.id.back_btn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bannerAd;
            LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }

            id = R.id.noPosts;
            TextView noPosts = ViewBindings.findChildViewById(rootView, id);
            if (noPosts == null) {
                break missingId;
            }

            id = R.id.postsLayout;
            LinearLayout postsLayout = ViewBindings.findChildViewById(rootView, id);
            if (postsLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all eight lookups return a view; the cast needs rootView to be a
            // LinearLayout.
            return new ActivityFeedsBinding((LinearLayout) rootView, backBtn, bannerAd, noPosts,
                    postsLayout, progressBar, progressLayout, recyclerView, title);
        }
        // Converts the failing id into its resource name for the message. getResourceName throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
