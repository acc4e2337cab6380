/*
 * Binds a collage row, rooted at a ConstraintLayout, to its single image view. inflate builds the
 * row, and bind finds the image or throws a NullPointerException naming trending_image.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemTrendingCollageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView trendingImage;

    private ItemTrendingCollageBinding(ConstraintLayout rootView, AppCompatImageView trendingImage) {
        this.rootView = rootView;
        this.trendingImage = trendingImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTrendingCollageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is only a source of layout parameters during inflation. It must be non-null when
     * attachToParent is true, because the row is then added with addView.
     */
    public static ItemTrendingCollageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_trending_collage, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up the image before casting the root, so a missing image is reported ahead of a wrong
     * root type.
     */
    public static ItemTrendingCollageBinding bind(View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.trending_image);
        if (appCompatImageView != null) {
            return new ItemTrendingCollageBinding((ConstraintLayout) view, appCompatImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.trending_image)));
    }
}
