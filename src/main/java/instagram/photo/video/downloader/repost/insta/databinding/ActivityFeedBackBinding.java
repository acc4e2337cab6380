/*
 * Gives typed access to the views of the activity_feed_back layout: an edit field, its container,
 * a submit container, the back arrow, toolbar and app bar, and the root ConstraintLayout. inflate
 * builds the tree and hands it to bind, which resolves each child by id in a fixed order and
 * returns the binding, or throws naming the first id that is absent.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final LinearLayout feedbackEtextLayout;

    @NonNull
    public final ConstraintLayout feedbackLayout;

    @NonNull
    public final EditText feedbackText;

    @NonNull
    public final Toolbar profileToolBar;

    @NonNull
    public final LinearLayout subitButton;

    private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ImageView backArrow,
            @NonNull LinearLayout feedbackEtextLayout,
            @NonNull ConstraintLayout feedbackLayout, @NonNull EditText feedbackText,
            @NonNull Toolbar profileToolBar, @NonNull LinearLayout subitButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backArrow = backArrow;
        this.feedbackEtextLayout = feedbackEtextLayout;
        this.feedbackLayout = feedbackLayout;
        this.feedbackText = feedbackText;
        this.profileToolBar = profileToolBar;
        this.subitButton = subitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view. The parent only supplies layout params, and attaching
        // happens by hand below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named below.
        int id;
        // Lookups run in field order; the first null leaves the block with id set to that view's
        // id, so later views are never checked.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.backArrow;
            ImageView backArrow = rootView.findViewById(id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.feedback_Etext_layout;
            LinearLayout feedbackEtextLayout = rootView.findViewById(id);
            if (feedbackEtextLayout == null) {
                break missingId;
            }

            // Not looked up by id: the root is reused and cast, and the cast throws
            // ClassCastException if the layout's root is some other type.
            ConstraintLayout feedbackLayout = (ConstraintLayout) rootView;

            id = R.id.feedback_text;
            EditText feedbackText = rootView.findViewById(id);
            if (feedbackText == null) {
                break missingId;
            }

            id = R.id.profileToolBar;
            Toolbar profileToolBar = rootView.findViewById(id);
            if (profileToolBar == null) {
                break missingId;
            }

            id = R.id.subit_button;
            LinearLayout subitButton = rootView.findViewById(id);
            if (subitButton == null) {
                break missingId;
            }

            // All five lookups succeeded here, so every public field is non-null, matching the
            // @NonNull annotations.
            return new ActivityFeedBackBinding((ConstraintLayout) rootView, appBar, backArrow,
                    feedbackEtextLayout, feedbackLayout, feedbackText, profileToolBar, subitButton);
        }
        // Builds the message from the resource name of the failing id, so it reads as the id's
        // full name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
