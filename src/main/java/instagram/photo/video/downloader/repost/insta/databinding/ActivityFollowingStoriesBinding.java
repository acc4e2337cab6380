/*
 * Gives typed access to the activity_following_stories layout, which exposes only its root
 * ConstraintLayout. inflate builds the tree and hands it to bind, which wraps the root without
 * looking up any children.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityFollowingStoriesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityFollowingStoriesBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFollowingStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFollowingStoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other inflate paths, attachToParent true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.activity_following_stories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFollowingStoriesBinding bind(@NonNull View rootView) {
        // With no child lookups, the only checks are this null test and the cast below. The cast
        // throws ClassCastException if the root is not a ConstraintLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityFollowingStoriesBinding((ConstraintLayout) rootView);
    }
}
