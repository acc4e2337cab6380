/*
 * Binds a small layout whose ConstraintLayout root holds a close button, the layout around it, and
 * a LinearLayout area for ad content. inflate builds the tree and bind finds the three children in
 * order, throwing a NullPointerException that names the first one absent. nativeConstraintLayout
 * is the root itself, taken by cast, so it and getRoot return one object.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentInstaNativeAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RelativeLayout closeLayout;

    @NonNull
    public final LinearLayout instaStoryAdArea;

    /**
     * Always the same view as rootView, because bind sets both from the root.
     */
    @NonNull
    public final ConstraintLayout nativeConstraintLayout;

    /**
     * Only bind calls this, with every child already found. Arguments fill the fields by position.
     */
    private FragmentInstaNativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull RelativeLayout closeLayout, @NonNull LinearLayout instaStoryAdArea, @NonNull ConstraintLayout nativeConstraintLayout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeLayout = closeLayout;
        this.instaStoryAdArea = instaStoryAdArea;
        this.nativeConstraintLayout = nativeConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInstaNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInstaNativeAdBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the new root. The later addView needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_insta_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInstaNativeAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = story.reels.downloader.video.R.id.closeButton;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.closeLayout;
            RelativeLayout closeLayout = rootView.findViewById(id);
            if (closeLayout == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.instaStoryAdArea;
            LinearLayout instaStoryAdArea = rootView.findViewById(id);
            if (instaStoryAdArea == null) {
                break missingId;
            }

            // No lookup or null check is needed for the root. The cast throws ClassCastException
            // if the layout's top element is not a ConstraintLayout.
            ConstraintLayout nativeConstraintLayout = (ConstraintLayout) rootView;

            // The root is cast twice and passed as both rootView and nativeConstraintLayout, so
            // the two fields hold one view.
            return new FragmentInstaNativeAdBinding((ConstraintLayout) rootView, closeButton,
                    closeLayout, instaStoryAdArea, nativeConstraintLayout);
        }
        // Runs only after a break. id still names the failed lookup, and getResourceName turns it
        // into readable form or throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
