/*
 * Binds a full-view page, rooted at a RelativeLayout, to four image views: delete, the full image,
 * share and play. inflate creates the page and passes it to bind, which looks up the four IDs one
 * after another. It builds the binding only if all are found, and otherwise throws a
 * NullPointerException that reports the first missing ID's resource name.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemWaFullViewBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView imDelete;
    public final ImageView imFullViewImage;
    public final ImageView imShare;
    public final ImageView imVpPlay;

    private ItemWaFullViewBinding(RelativeLayout rootView, ImageView imDelete, ImageView imFullViewImage, ImageView imShare, ImageView imVpPlay) {
        this.rootView = rootView;
        this.imDelete = imDelete;
        this.imFullViewImage = imFullViewImage;
        this.imShare = imShare;
        this.imVpPlay = imVpPlay;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemWaFullViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so the parent only supplies layout parameters, then adds the page
     * to viewGroup when attachToParent is true. That path needs viewGroup to be non-null.
     */
    public static ItemWaFullViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_wa_full_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks the IDs in the order im_delete, im_fullViewImage, im_share, im_vpPlay, and the first
     * absent one decides the message. For example, if im_share and im_vpPlay are both missing,
     * im_share is reported. The RelativeLayout cast happens only after all four are found.
     */
    public static ItemWaFullViewBinding bind(View view) {
        int missingId;
        ImageView imDelete = (ImageView) view.findViewById(R.id.im_delete);
        if (imDelete != null) {
            ImageView imFullViewImage = (ImageView) view.findViewById(R.id.im_fullViewImage);
            if (imFullViewImage != null) {
                ImageView imShare = (ImageView) view.findViewById(R.id.im_share);
                if (imShare != null) {
                    ImageView imVpPlay = (ImageView) view.findViewById(R.id.im_vpPlay);
                    if (imVpPlay != null) {
                        return new ItemWaFullViewBinding((RelativeLayout) view, imDelete, imFullViewImage, imShare, imVpPlay);
                    }
                    missingId = R.id.im_vpPlay;
                } else {
                    missingId = R.id.im_share;
                }
            } else {
                missingId = R.id.im_fullViewImage;
            }
        } else {
            missingId = R.id.im_delete;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
