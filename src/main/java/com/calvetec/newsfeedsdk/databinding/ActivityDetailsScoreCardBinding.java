/*
 * Ties the score-card screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_details_score_card and hands its root to bind, which looks up nine views by id
 * and passes them, with the root, to the private constructor. Every field is final and set once
 * there, so a binding exists only when every view was found. A missing view stops bind with an
 * exception that names its id. Callers either inflate a fresh tree or bind one inflated elsewhere,
 * then reach views through the fields and show getRoot.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDetailsScoreCardBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it receives to LinearLayout, so a layout whose
     * top element is another type fails with ClassCastException at that cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the view found under its id in bind, for example backBtn from
     * R.id.back_btn, and none is null once construction succeeds.
     */
    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final LinearLayout bannerAd;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatImageView refresh;

    @NonNull
    public final AppCompatImageView share;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager2 vpCommentary;

    @NonNull
    public final AppCompatImageView whatsappShare;

    /**
     * Private, so bind is the only way to create an instance; it stores the references exactly as
     * passed.
     */
    private ActivityDetailsScoreCardBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn, @NonNull LinearLayout bannerAd,
            @NonNull LinearLayout headerLayout, @NonNull AppCompatImageView refresh,
            @NonNull AppCompatImageView share, @NonNull TabLayout tabLayout,
            @NonNull TextView title, @NonNull ViewPager2 vpCommentary,
            @NonNull AppCompatImageView whatsappShare) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bannerAd = bannerAd;
        this.headerLayout = headerLayout;
        this.refresh = refresh;
        this.share = share;
        this.tabLayout = tabLayout;
        this.title = title;
        this.vpCommentary = vpCommentary;
        this.whatsappShare = whatsappShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object bind received, so showing it shows the views the fields point
        // to.
        return rootView;
    }

    @NonNull
    public static ActivityDetailsScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller must attach getRoot itself, for example
        // with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailsScoreCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attachToParent is true. parent is
        // still passed so the inflater can give the root layout params that suit it. Attaching by
        // hand below lets bind receive the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_details_score_card, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with null this throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing, the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityDetailsScoreCardBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // Checks run in field order, and only the first absent view is reported. For example, with
        // both refresh and share gone, the message names refresh.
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

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vpCommentary;
            ViewPager2 vpCommentary = ViewBindings.findChildViewById(rootView, id);
            if (vpCommentary == null) {
                break missingId;
            }

            id = R.id.whatsappShare;
            AppCompatImageView whatsappShare = ViewBindings.findChildViewById(rootView, id);
            if (whatsappShare == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new ActivityDetailsScoreCardBinding((LinearLayout) rootView, backBtn, bannerAd,
                    headerLayout, refresh, share, tabLayout, title, vpCommentary, whatsappShare);
        }
        // id still holds the lookup that failed. getResourceName turns it into the full name, such
        // as one ending in id/back_btn, and throws Resources.NotFoundException if the id is not in
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
