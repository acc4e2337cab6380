/*
 * Binds a post grid cell, rooted at a ConstraintLayout, to a thumbnail, a selection image, an
 * ivSidecar image and a text view. inflate builds the cell and hands it to bind, which resolves
 * the four children in a fixed order. It returns a binding only when every one exists, and
 * otherwise throws a NullPointerException naming the first ID it failed to find.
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

public final class ItemUserPostBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivPostThumbnail;
    public final ImageView ivSelected;
    public final ImageView ivSidecar;
    public final TextView tvLikesViews;

    private ItemUserPostBinding(ConstraintLayout rootView, ImageView ivPostThumbnail, ImageView ivSelected, ImageView ivSidecar, TextView tvLikesViews) {
        this.rootView = rootView;
        this.ivPostThumbnail = ivPostThumbnail;
        this.ivSelected = ivSelected;
        this.ivSidecar = ivSidecar;
        this.tvLikesViews = tvLikesViews;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemUserPostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Keeps the parent out of the inflater's attach step so it only lends layout parameters. The
     * row is then added explicitly, which requires a non-null viewGroup when attachToParent is
     * true.
     */
    public static ItemUserPostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_user_post, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks the children in the order ivPostThumbnail, ivSelected, ivSidecar, tvLikesViews. For
     * example, with only ivSidecar absent, missingId becomes R.id.ivSidecar, and its resource name
     * is appended to the message. The root is cast only after every lookup succeeds.
     */
    public static ItemUserPostBinding bind(View view) {
        int missingId;
        ImageView ivPostThumbnail = (ImageView) view.findViewById(R.id.ivPostThumbnail);
        if (ivPostThumbnail != null) {
            ImageView ivSelected = (ImageView) view.findViewById(R.id.ivSelected);
            if (ivSelected != null) {
                ImageView ivSidecar = (ImageView) view.findViewById(R.id.ivSidecar);
                if (ivSidecar != null) {
                    TextView tvLikesViews = (TextView) view.findViewById(R.id.tvLikesViews);
                    if (tvLikesViews != null) {
                        return new ItemUserPostBinding((ConstraintLayout) view, ivPostThumbnail, ivSelected, ivSidecar, tvLikesViews);
                    }
                    missingId = R.id.tvLikesViews;
                } else {
                    missingId = R.id.ivSidecar;
                }
            } else {
                missingId = R.id.ivSelected;
            }
        } else {
            missingId = R.id.ivPostThumbnail;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
