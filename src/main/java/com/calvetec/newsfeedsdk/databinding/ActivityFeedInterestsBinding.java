/*
 * Binds the interests screen's layout, R.layout.activity_feed_interests, to seven typed view
 * fields under a RelativeLayout root. Both inflate overloads end in bind, which finds each view by
 * id in a fixed order. Once all views are found, bind builds the immutable binding through the
 * private constructor. If any view is absent, bind throws NullPointerException with that id's
 * resource name. The fields stay valid for as long as the caller keeps the view tree returned by
 * getRoot.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class ActivityFeedInterestsBinding implements ViewBinding {
    /**
     * bind casts the passed root to RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each field below is set once from the matching id lookup in bind, for example rvInterests
     * from R.id.rvInterests.
     */
    @NonNull
    public final AppCompatButton btnProceed;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ProgressBar pbLoader;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvInterests;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Reachable only through bind, so every argument here has already been checked for null.
     */
    private ActivityFeedInterestsBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnProceed, @NonNull AppCompatImageView ivBack,
            @NonNull ProgressBar pbLoader, @NonNull ProgressBar pbLoading,
            @NonNull RecyclerView rvInterests, @NonNull AppCompatTextView tvSubTitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.ivBack = ivBack;
        this.pbLoader = pbLoader;
        this.pbLoading = pbLoading;
        this.rvInterests = rvInterests;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the tree bind was given, ready to be set as content or added to a container.
        return rootView;
    }

    @NonNull
    public static ActivityFeedInterestsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedInterestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced to false so the inflater returns the layout root itself. The parent,
        // when given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_feed_interests, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; with null, addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedInterestsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // The first view that is not found ends the block. For example, if pbLoader is missing,
        // the pbLoading to tvTitle lookups never run and the message names pbLoader.
        missingId: {
            id = R.id.btnProceed;
            AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pbLoader;
            ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
            if (pbLoader == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rvInterests;
            RecyclerView rvInterests = ViewBindings.findChildViewById(rootView, id);
            if (rvInterests == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast needs rootView itself to be a
            // RelativeLayout.
            return new ActivityFeedInterestsBinding((RelativeLayout) rootView, btnProceed, ivBack,
                    pbLoader, pbLoading, rvInterests, tvSubTitle, tvTitle);
        }
        // Turns the failed id into its resource name. The call throws Resources.NotFoundException
        // instead if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
