/*
 * Binds a ConstraintLayout-rooted row to its one image view. inflate builds the row and passes it
 * to bind, which throws when the imgTryForSure ID is not found under the given view.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemTryForSureBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView imgTryForSure;

    private ItemTryForSureBinding(ConstraintLayout rootView, AppCompatImageView imgTryForSure) {
        this.rootView = rootView;
        this.imgTryForSure = imgTryForSure;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTryForSureBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only shapes layout parameters, then adds the row
     * to viewGroup when attachToParent is true. In that case viewGroup must be non-null.
     */
    public static ItemTryForSureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_try_for_sure, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Finds the image first and casts the root to ConstraintLayout only on success. A missing
     * image therefore surfaces as a NullPointerException, not a ClassCastException.
     */
    public static ItemTryForSureBinding bind(View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.imgTryForSure);
        if (appCompatImageView != null) {
            return new ItemTryForSureBinding((ConstraintLayout) view, appCompatImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgTryForSure)));
    }
}
