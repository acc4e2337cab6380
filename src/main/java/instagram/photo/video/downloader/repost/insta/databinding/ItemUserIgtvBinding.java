/*
 * Binds a media grid cell, rooted at a ConstraintLayout, to a thumbnail, a selection image and a
 * text view. inflate builds the cell and passes it to bind, which looks up the three children in
 * turn and constructs the binding only if each one is found. Any gap ends in a
 * NullPointerException that names the first missing ID.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemUserIgtvBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivPostThumbnail;
    public final ImageView ivSelected;
    public final TextView tvLikesViews;

    private ItemUserIgtvBinding(ConstraintLayout rootView, ImageView ivPostThumbnail, ImageView ivSelected, TextView tvLikesViews) {
        this.rootView = rootView;
        this.ivPostThumbnail = ivPostThumbnail;
        this.ivSelected = ivSelected;
        this.tvLikesViews = tvLikesViews;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemUserIgtvBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached, with the parent used only for layout parameters, then attaches through
     * addView when asked. A null viewGroup with attachToParent true throws there.
     */
    public static ItemUserIgtvBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_user_igtv, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up the thumbnail, then the selection image, then the text. For example, if both
     * ivSelected and tvLikesViews are missing, the message names ivSelected. The root is cast to
     * ConstraintLayout only after all three are found.
     */
    public static ItemUserIgtvBinding bind(View view) {
        int missingId;
        ImageView ivPostThumbnail = (ImageView) view.findViewById(R.id.ivPostThumbnail);
        if (ivPostThumbnail != null) {
            ImageView ivSelected = (ImageView) view.findViewById(R.id.ivSelected);
            if (ivSelected != null) {
                TextView tvLikesViews = (TextView) view.findViewById(R.id.tvLikesViews);
                if (tvLikesViews != null) {
                    return new ItemUserIgtvBinding((ConstraintLayout) view, ivPostThumbnail, ivSelected, tvLikesViews);
                }
                missingId = R.id.tvLikesViews;
            } else {
                missingId = R.id.ivSelected;
            }
        } else {
            missingId = R.id.ivPostThumbnail;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
