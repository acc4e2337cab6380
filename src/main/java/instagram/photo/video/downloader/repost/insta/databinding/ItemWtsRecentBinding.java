/*
 * Wraps the item_wts_recent layout: it finds the CardView root and six child views once and keeps
 * them in final fields, so callers reach them without further lookups. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves each child by id in a fixed order
 * and builds the object through the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so no instance is ever built with a null
 * field.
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

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemWtsRecentBinding implements ViewBinding {
    /**
     * Returned by getRoot(); it is the same object as cvWtsResult, since bind passes the cast root
     * for both.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final CardView cvWtsResult;
    @NonNull
    public final ImageView imgWtsResPlay;
    @NonNull
    public final ImageView imgWtsResShare;
    @NonNull
    public final ImageView imgWtsResThumb;
    @NonNull
    public final TextView txtWtsResAlbum;
    @NonNull
    public final TextView txtWtsResArtist;
    @NonNull
    public final TextView txtWtsResTitle;

    /**
     * Private, so instances come only from bind, after every child view has been checked for null.
     */
    private ItemWtsRecentBinding(@NonNull CardView rootView, @NonNull CardView cvWtsResult,
            @NonNull ImageView imgWtsResPlay, @NonNull ImageView imgWtsResShare,
            @NonNull ImageView imgWtsResThumb, @NonNull TextView txtWtsResAlbum,
            @NonNull TextView txtWtsResArtist, @NonNull TextView txtWtsResTitle) {
        this.rootView = rootView;
        this.cvWtsResult = cvWtsResult;
        this.imgWtsResPlay = imgWtsResPlay;
        this.imgWtsResShare = imgWtsResShare;
        this.imgWtsResThumb = imgWtsResThumb;
        this.txtWtsResAlbum = txtWtsResAlbum;
        this.txtWtsResArtist = txtWtsResArtist;
        this.txtWtsResTitle = txtWtsResTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWtsRecentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated detached and the caller must add
        // getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWtsRecentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the parent only supplies layout parameters and
        // the addView below does the attaching. A true attachToParent with a null parent fails at
        // parent.addView.
        View root = inflater.inflate(R.layout.item_wts_recent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWtsRecentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // No lookup here: the root itself is used as the card, and a root of any other type
            // throws ClassCastException.
            CardView cvWtsResult = (CardView) rootView;

            // id is set before each lookup so that after a break it still holds the id that
            // failed. For example, if imgWtsResThumb is absent, the two earlier lookups succeed
            // and id holds R.id.imgWtsResThumb.
            id = R.id.imgWtsResPlay;
            ImageView imgWtsResPlay = rootView.findViewById(id);
            if (imgWtsResPlay == null) {
                break missingId;
            }

            id = R.id.imgWtsResShare;
            ImageView imgWtsResShare = rootView.findViewById(id);
            if (imgWtsResShare == null) {
                break missingId;
            }

            id = R.id.imgWtsResThumb;
            ImageView imgWtsResThumb = rootView.findViewById(id);
            if (imgWtsResThumb == null) {
                break missingId;
            }

            id = R.id.txtWtsResAlbum;
            TextView txtWtsResAlbum = rootView.findViewById(id);
            if (txtWtsResAlbum == null) {
                break missingId;
            }

            id = R.id.txtWtsResArtist;
            TextView txtWtsResArtist = rootView.findViewById(id);
            if (txtWtsResArtist == null) {
                break missingId;
            }

            id = R.id.txtWtsResTitle;
            TextView txtWtsResTitle = rootView.findViewById(id);
            if (txtWtsResTitle == null) {
                break missingId;
            }

            return new ItemWtsRecentBinding((CardView) rootView, cvWtsResult, imgWtsResPlay,
                    imgWtsResShare, imgWtsResThumb, txtWtsResAlbum, txtWtsResArtist, txtWtsResTitle);
        }
        // Turns the failing id into its resource name for the message; this line is reached only
        // by a break out of the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
