/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent: the crop
 * overlay, a progress bar and an image view. inflate adds the layout's views to parent and then
 * runs bind on parent, so the binding's root is that parent, not a view from the layout. Only this
 * two-argument inflate exists, and it always attaches.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.dpCreator.cropper.CropOverlayView;

import java.util.Objects;

public final class CropImageView2Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CropOverlayView CropOverlayView2;

    @NonNull
    public final ProgressBar CropProgressBar2;

    @NonNull
    public final ImageView ImageViewImage2;

    private CropImageView2Binding(@NonNull View rootView, @NonNull CropOverlayView CropOverlayView2,
            @NonNull ProgressBar CropProgressBar2, @NonNull ImageView ImageViewImage2) {
        this.rootView = rootView;
        this.CropOverlayView2 = CropOverlayView2;
        this.CropProgressBar2 = CropProgressBar2;
        this.ImageViewImage2 = ImageViewImage2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CropImageView2Binding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent", instead of failing
        // later inside the inflater.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null. Its return value is not needed, since bind works on parent.
        inflater.inflate(R.layout.crop_image_view_2, parent);
        // Searches parent's whole subtree, so a view with one of these IDs that was already in
        // parent can be matched as well.
        return bind(parent);
    }

    @NonNull
    public static CropImageView2Binding bind(@NonNull View rootView) {
        // Breaks out at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.CropOverlayView2;
            // This CropOverlayView is the dpCreator cropper's class, distinct from the one used by
            // CropImageViewSnippetBinding.
            CropOverlayView CropOverlayView2 = (CropOverlayView) rootView.findViewById(id);
            if (CropOverlayView2 == null) {
                break missingId;
            }

            id = R.id.CropProgressBar2;
            ProgressBar CropProgressBar2 = (ProgressBar) rootView.findViewById(id);
            if (CropProgressBar2 == null) {
                break missingId;
            }

            id = R.id.ImageView_image2;
            ImageView ImageViewImage2 = (ImageView) rootView.findViewById(id);
            if (ImageViewImage2 == null) {
                break missingId;
            }

            // rootView is passed without a cast, since the root field is typed as a plain View.
            return new CropImageView2Binding(rootView, CropOverlayView2, CropProgressBar2,
                    ImageViewImage2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
