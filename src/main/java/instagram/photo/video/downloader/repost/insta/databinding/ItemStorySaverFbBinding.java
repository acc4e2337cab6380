/*
 * Binds the item_story_saver_fb layout: a CardView root holding a round profile image, a preview
 * image and a name text view. inflate passes the inflated root to bind. bind finds the three
 * children by ID, reuses the root as storyItemF, and throws on the first ID it cannot find.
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

public final class ItemStorySaverFbBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Must be a CircleImageView in the layout, because bind casts it to that class.
     */
    @NonNull
    public final CircleImageView civFbstoriesDp;

    @NonNull
    public final ImageView imStorySaverPreview;

    /**
     * Same object as rootView; it is not looked up separately.
     */
    @NonNull
    public final CardView storyItemF;

    @NonNull
    public final TextView tvStorySaverName;

    private ItemStorySaverFbBinding(@NonNull CardView rootView,
            @NonNull CircleImageView civFbstoriesDp, @NonNull ImageView imStorySaverPreview,
            @NonNull CardView storyItemF, @NonNull TextView tvStorySaverName) {
        this.rootView = rootView;
        this.civFbstoriesDp = civFbstoriesDp;
        this.imStorySaverPreview = imStorySaverPreview;
        this.storyItemF = storyItemF;
        this.tvStorySaverName = tvStorySaverName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStorySaverFbBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no container layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStorySaverFbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. If attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.item_story_saver_fb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStorySaverFbBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view whose ID is in id was not found.
        int id;
        // For example, if civ_fbstories_dp is found but im_story_saver_preview is not, id keeps
        // the preview ID and tv_story_saver_name is never searched.
        missingId: {
            // This ID is read from story.reels.downloader.video.R, while the preview and name IDs
            // below come from this package's R.
            id = story.reels.downloader.video.R.id.civ_fbstories_dp;
            CircleImageView civFbstoriesDp = (CircleImageView) rootView.findViewById(id);
            if (civFbstoriesDp == null) {
                break missingId;
            }
            id = R.id.im_story_saver_preview;
            ImageView imStorySaverPreview = (ImageView) rootView.findViewById(id);
            if (imStorySaverPreview == null) {
                break missingId;
            }

            // Taken straight from the root. The cast throws ClassCastException before the name
            // lookup if the root is not a CardView.
            CardView storyItemF = (CardView) rootView;

            id = R.id.tv_story_saver_name;
            TextView tvStorySaverName = (TextView) rootView.findViewById(id);
            if (tvStorySaverName == null) {
                break missingId;
            }

            // Reached only when all three lookups return views.
            return new ItemStorySaverFbBinding((CardView) rootView, civFbstoriesDp,
                    imStorySaverPreview, storyItemF, tvStorySaverName);
        }
        // getResourceName converts the ID that failed into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
