/*
 * Binds a general tool row, rooted at a ConstraintLayout, to its image view and text view. inflate
 * builds the row and passes it to bind, which finds both children and constructs the binding, or
 * throws a NullPointerException that names the first child it could not find.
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

public final class ItemToolsGeneralBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imgItemGeneral;
    /**
     * Holds the same object as rootView, because bind hands the cast root to both constructor
     * parameters.
     */
    public final ConstraintLayout toolsDpDownloadCl;
    public final TextView tvItemGeneral;

    private ItemToolsGeneralBinding(ConstraintLayout rootView, ImageView imgItemGeneral, ConstraintLayout toolsDpDownloadCl, TextView tvItemGeneral) {
        this.rootView = rootView;
        this.imgItemGeneral = imgItemGeneral;
        this.toolsDpDownloadCl = toolsDpDownloadCl;
        this.tvItemGeneral = tvItemGeneral;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemToolsGeneralBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes the parent to the inflater with attach set to false, only for layout parameters.
     * Attaching is done by addView, which needs a non-null viewGroup whenever attachToParent is
     * true.
     */
    public static ItemToolsGeneralBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_tools_general, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks the image before the text, so if both are missing the exception names
     * img_item_general. The root is cast to ConstraintLayout only after the image lookup succeeds.
     */
    public static ItemToolsGeneralBinding bind(View view) {
        int missingId;
        ImageView imageView = (ImageView) view.findViewById(R.id.img_item_general);
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            TextView textView = (TextView) view.findViewById(R.id.tv_item_general);
            if (textView != null) {
                return new ItemToolsGeneralBinding(constraintLayout, imageView, constraintLayout, textView);
            }
            missingId = R.id.tv_item_general;
        } else {
            missingId = R.id.img_item_general;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
