/*
 * Binds the item_story_saver_ig layout: a LinearLayout root holding a round user image and a name
 * text view. Both inflate overloads end in bind. bind looks up the two children by ID and reuses
 * the root as storyItem. The first missing ID ends in a NullPointerException that names it.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemStorySaverIgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Must be a CircleImageView in the layout, or bind's cast throws ClassCastException.
     */
    @NonNull
    public final CircleImageView cvUserImage;

    /**
     * Same object as rootView, exposed under a second name.
     */
    @NonNull
    public final LinearLayout storyItem;

    @NonNull
    public final TextView tvUserName;

    private ItemStorySaverIgBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView cvUserImage, @NonNull LinearLayout storyItem,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.cvUserImage = cvUserImage;
        this.storyItem = storyItem;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStorySaverIgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no container layout params are
        // made.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStorySaverIgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens by hand after inflation. A null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.item_story_saver_ig, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStorySaverIgBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view whose ID is in id was not found.
        int id;
        // If cvUserImage is missing, id holds its ID and the name lookup never runs; otherwise a
        // missing name leaves the tvUserName ID in id.
        missingId: {
            id = R.id.cvUserImage;
            CircleImageView cvUserImage = (CircleImageView) rootView.findViewById(id);
            if (cvUserImage == null) {
                break missingId;
            }

            // Needs no lookup or null check. A root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout storyItem = (LinearLayout) rootView;

            // This ID is read from story.reels.downloader.video.R, while cvUserImage's comes from
            // this package's R.
            id = story.reels.downloader.video.R.id.tvUserName;
            TextView tvUserName = (TextView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ItemStorySaverIgBinding((LinearLayout) rootView, cvUserImage, storyItem,
                    tvUserName);
        }
        // Gives the readable resource name of the ID that failed, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
