/*
 * Binds the match list screen's layout, R.layout.activity_matches, to eleven typed view fields
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind resolves
 * all eleven ids in a fixed order and then calls the private constructor, which sets each final
 * field once. If any id has no view, no binding is made, and bind throws NullPointerException
 * naming the first missing id. Callers show getRoot and reach the header, list, loading and share
 * views through the fields.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class ActivityMatchesBinding implements ViewBinding {
    /**
     * bind casts the passed view to LinearLayout, so a root of any other type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field below is the view found for its id in bind. Most ids match the field name;
     * recyclerView uses R.id.recycler_view and backBtn uses R.id.back_btn.
     */
    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final LinearLayout bannerAd;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout matchesLayout;

    @NonNull
    public final TextView noMatches;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView refresh;

    @NonNull
    public final AppCompatImageView share;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatImageView whatsappShare;

    /**
     * Private, so bind is the only caller, and only after all eleven lookups succeed.
     */
    private ActivityMatchesBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn, @NonNull LinearLayout bannerAd,
            @NonNull LinearLayout headerLayout, @NonNull LinearLayout matchesLayout,
            @NonNull TextView noMatches, @NonNull ProgressBar pbLoading,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView refresh,
            @NonNull AppCompatImageView share, @NonNull TextView title,
            @NonNull AppCompatImageView whatsappShare) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bannerAd = bannerAd;
        this.headerLayout = headerLayout;
        this.matchesLayout = matchesLayout;
        this.noMatches = noMatches;
        this.pbLoading = pbLoading;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.share = share;
        this.title = title;
        this.whatsappShare = whatsappShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root bind received, not a new view, so it holds every view the fields
        // reference.
        return rootView;
    }

    @NonNull
    public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached; the caller
        // must add getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching is requested, so the returned view is the
        // layout root that bind expects. Attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_matches, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        // bind runs after the attach, so on a missing view the root is already in parent when the
        // exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityMatchesBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // Each check can end the block early, so later lookups never run. For example, a missing
        // noMatches stops the search before pbLoading, and the message names noMatches even if
        // whatsappShare is also gone.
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

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.matchesLayout;
            LinearLayout matchesLayout = ViewBindings.findChildViewById(rootView, id);
            if (matchesLayout == null) {
                break missingId;
            }

            id = R.id.noMatches;
            TextView noMatches = ViewBindings.findChildViewById(rootView, id);
            if (noMatches == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.share;
            AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.whatsappShare;
            AppCompatImageView whatsappShare = ViewBindings.findChildViewById(rootView, id);
            if (whatsappShare == null) {
                break missingId;
            }

            // Reached only when all eleven views are present; the cast needs rootView itself to be
            // a LinearLayout.
            return new ActivityMatchesBinding((LinearLayout) rootView, backBtn, bannerAd,
                    headerLayout, matchesLayout, noMatches, pbLoading, recyclerView, refresh, share,
                    title, whatsappShare);
        }
        // id holds the lookup that failed, and getResourceName gives its full name, such as one
        // ending in id/recycler_view. The call throws Resources.NotFoundException if the id does
        // not resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
