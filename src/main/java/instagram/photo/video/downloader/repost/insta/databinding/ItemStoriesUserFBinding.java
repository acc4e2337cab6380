/*
 * Binds the item_stories_user_f layout: a CardView root holding a round profile image from the
 * circleimageview library, a preview image and a name text view. inflate hands the root to bind.
 * bind resolves the three children by ID and reuses the root as storyItemF, throwing a
 * NullPointerException that names the first ID it cannot find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemStoriesUserFBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Must be a CircleImageView in the layout; a different widget class with this ID makes bind's
     * cast throw ClassCastException.
     */
    @NonNull
    public final CircleImageView civFbstoriesDp;

    @NonNull
    public final ImageView imFbStoriesPreview;

    /**
     * The same CardView as rootView, exposed under a second name.
     */
    @NonNull
    public final CardView storyItemF;

    @NonNull
    public final TextView tvFbStoriesName;

    private ItemStoriesUserFBinding(@NonNull CardView rootView,
            @NonNull CircleImageView civFbstoriesDp, @NonNull ImageView imFbStoriesPreview,
            @NonNull CardView storyItemF, @NonNull TextView tvFbStoriesName) {
        this.rootView = rootView;
        this.civFbstoriesDp = civFbstoriesDp;
        this.imFbStoriesPreview = imFbStoriesPreview;
        this.storyItemF = storyItemF;
        this.tvFbStoriesName = tvFbStoriesName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoriesUserFBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoriesUserFBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.item_stories_user_f, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoriesUserFBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view whose ID is in id was not found.
        int id;
        // Lookup order is civ_fbstories_dp, im_fb_stories_preview, tv_fb_stories_name. For
        // example, a missing preview image leaves its ID in id and skips the name lookup.
        missingId: {
            // Every ID in this method is read from story.reels.downloader.video.R.
            id = story.reels.downloader.video.R.id.civ_fbstories_dp;
            CircleImageView civFbstoriesDp = (CircleImageView) rootView.findViewById(id);
            if (civFbstoriesDp == null) {
                break missingId;
            }
            id = story.reels.downloader.video.R.id.im_fb_stories_preview;
            ImageView imFbStoriesPreview = (ImageView) rootView.findViewById(id);
            if (imFbStoriesPreview == null) {
                break missingId;
            }

            // Comes from the root, so it has no null check. A root that is not a CardView throws
            // ClassCastException here.
            CardView storyItemF = (CardView) rootView;

            id = story.reels.downloader.video.R.id.tv_fb_stories_name;
            TextView tvFbStoriesName = (TextView) rootView.findViewById(id);
            if (tvFbStoriesName == null) {
                break missingId;
            }

            // All three children were found, so none of the constructor arguments is null.
            return new ItemStoriesUserFBinding((CardView) rootView, civFbstoriesDp,
                    imFbStoriesPreview, storyItemF, tvFbStoriesName);
        }
        // Turns the ID that failed into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
