/*
 * Binds the item_stories_user_d layout: a LinearLayout root holding a profile image, a FrameLayout
 * and a name text view. Both inflate paths end in bind. bind finds the three children by ID, takes
 * storyItemD from the root itself, and throws on the first missing ID.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemStoriesUserDBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView instaProfileImageD;

    /**
     * The view with this ID must be a FrameLayout, since bind casts it to one.
     */
    @NonNull
    public final FrameLayout llStoriesD;

    /**
     * Same object as rootView; bind reads it from the root, not from a lookup.
     */
    @NonNull
    public final LinearLayout storyItemD;

    @NonNull
    public final TextView tvUserNameD;

    private ItemStoriesUserDBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView instaProfileImageD, @NonNull FrameLayout llStoriesD,
            @NonNull LinearLayout storyItemD, @NonNull TextView tvUserNameD) {
        this.rootView = rootView;
        this.instaProfileImageD = instaProfileImageD;
        this.llStoriesD = llStoriesD;
        this.storyItemD = storyItemD;
        this.tvUserNameD = tvUserNameD;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoriesUserDBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and no parent layout params are created.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoriesUserDBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done separately. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_stories_user_d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoriesUserDBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view whose ID is in id was not found.
        int id;
        // For example, if instaProfileImageD is found but llStoriesD is not, id holds the
        // llStoriesD ID on exit and tvUserNameD is not searched.
        missingId: {
            // All three looked-up IDs here are read from story.reels.downloader.video.R, not from
            // this package's R.
            id = story.reels.downloader.video.R.id.instaProfileImageD;
            ImageView instaProfileImageD = (ImageView) rootView.findViewById(id);
            if (instaProfileImageD == null) {
                break missingId;
            }
            id = story.reels.downloader.video.R.id.llStoriesD;
            FrameLayout llStoriesD = (FrameLayout) rootView.findViewById(id);
            if (llStoriesD == null) {
                break missingId;
            }

            // The root is reused without a check. The cast throws ClassCastException if the root
            // is not a LinearLayout, and that happens before tvUserNameD is looked up.
            LinearLayout storyItemD = (LinearLayout) rootView;

            id = story.reels.downloader.video.R.id.tvUserNameD;
            TextView tvUserNameD = (TextView) rootView.findViewById(id);
            if (tvUserNameD == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null views.
            return new ItemStoriesUserDBinding((LinearLayout) rootView, instaProfileImageD,
                    llStoriesD, storyItemD, tvUserNameD);
        }
        // Resolves the failing ID to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
