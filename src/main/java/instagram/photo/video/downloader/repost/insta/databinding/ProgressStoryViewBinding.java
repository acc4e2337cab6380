/*
 * Holds typed references to the views of the progress_story_view layout: a ConstraintLayout root
 * with two FrameLayouts, leftLay and rightLay, two LinearLayouts and a loader ProgressBar. An
 * inflate overload inflates the layout and hands the root to bind, or a caller can pass an
 * existing view straight to bind. bind checks five id lookups in order and throws on the first
 * miss, so every field of a returned binding is set.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ProgressStoryViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root into this field instead of finding it by id.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout currentlyDisplayedView;

    @NonNull
    public final FrameLayout leftLay;

    @NonNull
    public final LinearLayout linearProgressIndicatorLay;

    @NonNull
    public final ProgressBar loaderProgressbar;

    @NonNull
    public final FrameLayout rightLay;

    private ProgressStoryViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull LinearLayout currentlyDisplayedView,
            @NonNull FrameLayout leftLay, @NonNull LinearLayout linearProgressIndicatorLay,
            @NonNull ProgressBar loaderProgressbar, @NonNull FrameLayout rightLay) {
        this.rootView = rootView;
        this.container = container;
        this.currentlyDisplayedView = currentlyDisplayedView;
        this.leftLay = leftLay;
        this.linearProgressIndicatorLay = linearProgressIndicatorLay;
        this.loaderProgressbar = loaderProgressbar;
        this.rightLay = rightLay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressStoryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. The root is attached below only if
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.progress_story_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressStoryViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before any id is assigned, so a root that is not a ConstraintLayout
            // fails with ClassCastException rather than the missing-view message.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.currentlyDisplayedView;
            LinearLayout currentlyDisplayedView = rootView.findViewById(id);
            if (currentlyDisplayedView == null) {
                break missingId;
            }

            id = R.id.leftLay;
            FrameLayout leftLay = rootView.findViewById(id);
            if (leftLay == null) {
                break missingId;
            }

            id = R.id.linearProgressIndicatorLay;
            LinearLayout linearProgressIndicatorLay = rootView.findViewById(id);
            if (linearProgressIndicatorLay == null) {
                break missingId;
            }

            id = R.id.loaderProgressbar;
            ProgressBar loaderProgressbar = rootView.findViewById(id);
            if (loaderProgressbar == null) {
                break missingId;
            }

            id = R.id.rightLay;
            FrameLayout rightLay = rootView.findViewById(id);
            if (rightLay == null) {
                break missingId;
            }

            return new ProgressStoryViewBinding((ConstraintLayout) rootView, container, currentlyDisplayedView, leftLay, linearProgressIndicatorLay, loaderProgressbar, rightLay);
        }
        // Example: if currentlyDisplayedView and leftLay exist but linearProgressIndicatorLay does
        // not, id still holds R.id.linearProgressIndicatorLay. Its full name, the package followed
        // by :id/linearProgressIndicatorLay, ends the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
