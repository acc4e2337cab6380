/*
 * Binds the item_stories_user layout: a LinearLayout root holding a profile image, a CardView and
 * a name text view. inflate passes the inflated root to bind. bind looks up the three children by
 * ID and reuses the root as storyItem. Any missing child ends with a NullPointerException naming
 * its ID.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemStoriesUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView instaProfileImage;

    /**
     * The view with this ID must be a CardView, because bind casts it to one.
     */
    @NonNull
    public final CardView llStories;

    /**
     * Refers to the same object as rootView, not to a separate child.
     */
    @NonNull
    public final LinearLayout storyItem;

    @NonNull
    public final TextView tvUserName;

    private ItemStoriesUserBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView instaProfileImage, @NonNull CardView llStories,
            @NonNull LinearLayout storyItem, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.instaProfileImage = instaProfileImage;
        this.llStories = llStories;
        this.storyItem = storyItem;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoriesUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoriesUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens below, not in the inflater. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.item_stories_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoriesUserBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view whose ID is in id was not found.
        int id;
        // Order is instaProfileImage, llStories, then tvUserName. A null at any step leaves that
        // step's ID in id, e.g. if llStories is missing, tvUserName is never looked up.
        missingId: {
            // This ID and the tvUserName ID come from story.reels.downloader.video.R, while
            // llStories uses this package's R.
            id = story.reels.downloader.video.R.id.instaProfileImage;
            ImageView instaProfileImage = (ImageView) rootView.findViewById(id);
            if (instaProfileImage == null) {
                break missingId;
            }
            id = R.id.llStories;
            CardView llStories = (CardView) rootView.findViewById(id);
            if (llStories == null) {
                break missingId;
            }

            // Taken from the root, so it needs no lookup or null check. A root that is not a
            // LinearLayout throws ClassCastException here, before tvUserName is looked up.
            LinearLayout storyItem = (LinearLayout) rootView;

            id = story.reels.downloader.video.R.id.tvUserName;
            TextView tvUserName = (TextView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ItemStoriesUserBinding((LinearLayout) rootView, instaProfileImage, llStories,
                    storyItem, tvUserName);
        }
        // getResourceName gives the readable name of the ID that failed, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
