/*
 * Binds the crop image view's inner layout, whose overlay, progress bar and image view are
 * inflated directly into a given parent. inflate attaches the views to parent and calls bind on
 * parent, so getRoot returns the caller's container. bind resolves the three children in order and
 * throws a NullPointerException naming the first one it cannot find.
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
import instagram.photo.video.downloader.repost.insta.cropper.CropOverlayView;

import java.util.Objects;

public final class CropImageViewSnippetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CropOverlayView CropOverlayView;

    @NonNull
    public final ProgressBar CropProgressBar;

    @NonNull
    public final ImageView ImageViewImage;

    private CropImageViewSnippetBinding(@NonNull View rootView,
            @NonNull CropOverlayView CropOverlayView, @NonNull ProgressBar CropProgressBar,
            @NonNull ImageView ImageViewImage) {
        this.rootView = rootView;
        this.CropOverlayView = CropOverlayView;
        this.CropProgressBar = CropProgressBar;
        this.ImageViewImage = ImageViewImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CropImageViewSnippetBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front; the exception message is "parent".
        Objects.requireNonNull(parent, "parent");
        // parent is non-null, so this inflate call attaches the layout's views to it.
        inflater.inflate(R.layout.crop_image_view_snippet, parent);
        // bind receives parent rather than the inflater's result, making parent the binding root.
        return bind(parent);
    }

    @NonNull
    public static CropImageViewSnippetBinding bind(@NonNull View rootView) {
        // Breaks out at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.CropOverlayView;
            // The local variable shares its type's name. Java resolves the cast target as the type
            // from the cropper package and later uses of the name as the variable.
            CropOverlayView CropOverlayView = (CropOverlayView) rootView.findViewById(id);
            if (CropOverlayView == null) {
                break missingId;
            }

            id = R.id.CropProgressBar;
            ProgressBar CropProgressBar = (ProgressBar) rootView.findViewById(id);
            if (CropProgressBar == null) {
                break missingId;
            }

            id = R.id.ImageView_image;
            ImageView ImageViewImage = (ImageView) rootView.findViewById(id);
            if (ImageViewImage == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; no root cast is needed because the
            // root is held as a View.
            return new CropImageViewSnippetBinding(rootView, CropOverlayView, CropProgressBar,
                    ImageViewImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
