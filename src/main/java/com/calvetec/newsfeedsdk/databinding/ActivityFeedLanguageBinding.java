/*
 * Binds the language-choice layout, R.layout.activity_feed_language, to seven typed fields under a
 * RelativeLayout root. inflate builds the tree and forwards its root to bind. bind resolves each
 * id in turn and hands all views to the private constructor. The first id with no view ends the
 * lookups and produces a NullPointerException naming that id. Once built, the binding holds fixed
 * references that callers read directly.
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

public final class ActivityFeedLanguageBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout's top element to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every field below comes from the matching id lookup in bind, for example rvLanguages from
     * R.id.rvLanguages, and is never null after construction.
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
    public final RecyclerView rvLanguages;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, after all seven views have been found.
     */
    private ActivityFeedLanguageBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnProceed, @NonNull AppCompatImageView ivBack,
            @NonNull ProgressBar pbLoader, @NonNull ProgressBar pbLoading,
            @NonNull RecyclerView rvLanguages, @NonNull AppCompatTextView tvSubTitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.ivBack = ivBack;
        this.pbLoader = pbLoader;
        this.pbLoading = pbLoading;
        this.rvLanguages = rvLanguages;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Gives back the root of the same tree bind searched.
        return rootView;
    }

    @NonNull
    public static ActivityFeedLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new tree detached and without parent layout params; the caller attaches
        // getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which bind needs. The parent
        // is passed only so the inflater can set layout params.
        View root = inflater.inflate(R.layout.activity_feed_language, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedLanguageBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // Lookups follow field order, so the reported id is the earliest missing one. For example,
        // with tvSubTitle and tvTitle both absent, the message names tvSubTitle.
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

            id = R.id.rvLanguages;
            RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguages == null) {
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

            // Runs only when no lookup broke out; fails with ClassCastException if rootView is not
            // a RelativeLayout.
            return new ActivityFeedLanguageBinding((RelativeLayout) rootView, btnProceed, ivBack,
                    pbLoader, pbLoading, rvLanguages, tvSubTitle, tvTitle);
        }
        // id is left at the failed lookup, so the message names exactly that view, in a form
        // ending in id/ followed by its entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
