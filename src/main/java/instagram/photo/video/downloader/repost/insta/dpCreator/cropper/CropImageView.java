package instagram.photo.video.downloader.repost.insta.dpCreator.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import instagram.photo.video.downloader.repost.insta.databinding.CropImageView2Binding;

/**
 * The photo cropper (insta.cropper.CropImageView) on its own layout, with the chosen frame and
 * badge over the crop window, cutting the picture off the main thread (getCroppedImageAsync).
 */
public class CropImageView extends instagram.photo.video.downloader.repost.insta.cropper.CropImageView {

    /** Shape of the crop window; an oval window gives an oval picture (CropImage.toFrameBitmap). */
    public enum CropShape {RECTANGLE, OVAL}

    /** The photo cropper's listener, told with this class's view. */
    public interface OnSetImageUriCompleteListener
            extends instagram.photo.video.downloader.repost.insta.cropper.CropImageView.OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, @Nullable Exception error);

        @Override
        default void onSetImageUriComplete(instagram.photo.video.downloader.repost.insta.cropper.CropImageView view,
                Uri uri, @Nullable Exception error) {
            onSetImageUriComplete((CropImageView) view, uri, error);
        }
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The cropped bitmap, or the error that stopped the crop. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }
    }

    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateViews(LayoutInflater inflater) {
        CropImageView2Binding binding = CropImageView2Binding.inflate(inflater, this);
        imageView = binding.ImageViewImage2;
        cropOverlayView = binding.CropOverlayView2;
        progressBar = binding.CropProgressBar2;
    }

    private CropOverlayView overlay() {
        return (CropOverlayView) cropOverlayView;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public void setCropShape(CropShape cropShape) {
        overlay().setCropShape(cropShape);
    }

    /** Shows the frame drawable over the crop window; an id below 1 (none, or unknown name) clears it. */
    public void setBorderVector(int id, boolean isFrame) {
        overlay().setBorder(id > 0 ? ContextCompat.getDrawable(getContext(), id) : null);
    }

    /**
     * Shows the badge drawable in the window's top-left or bottom-right corner; an id below 1
     * clears it.
     */
    public void setBorderBadgeVector(int id, boolean isFrame, boolean isTopLeft) {
        overlay().setBadge(id > 0 ? ContextCompat.getDrawable(getContext(), id) : null, isTopLeft);
    }

    /** Crops off the main thread and hands the result to the crop listener. */
    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        final RectF window = cropOverlayView.getCropWindowRect();
        final RectF image = new RectF(imageRect);
        progressBar.setVisibility(View.VISIBLE);
        new Thread(() -> {
            Bitmap cropped = null;
            Exception error = null;
            try {
                cropped = crop(source, image, window);
                if (cropped == null) error = new IllegalStateException("No image to crop");
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(cropped, error);
            mainHandler.post(() -> {
                progressBar.setVisibility(View.GONE);
                if (onCropImageCompleteListener != null)
                    onCropImageCompleteListener.onCropImageComplete(this, result);
            });
        }).start();
    }
}
