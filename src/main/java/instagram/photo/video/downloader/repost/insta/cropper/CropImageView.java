package instagram.photo.video.downloader.repost.insta.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

import instagram.photo.video.downloader.repost.insta.databinding.CropImageViewSnippetBinding;

/**
 * Shows an image (fit to the view) under a CropOverlayView and cuts the part inside the crop
 * window out of the full-size bitmap.
 */
public class CropImageView extends FrameLayout {

    /** When the guidelines show: never, while the window is touched, or always. */
    public enum Guidelines {OFF, ON_TOUCH, ON}

    /** Rows of the guideline grid under 3 columns (the photo grid's layouts). */
    public enum GridType {THREECROSSTHREE, THREECROSSTWO, THREECROSSONE}

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, @Nullable Exception error);
    }

    /** Longest side of the bitmap held for cropping. */
    private static final int MAX_SIZE = 2048;

    protected ImageView imageView;
    protected CropOverlayView cropOverlayView;
    protected View progressBar;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final RectF imageRect = new RectF();

    protected Bitmap bitmap;
    private Uri imageUri;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateViews(LayoutInflater.from(context));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        progressBar.setVisibility(View.GONE);
        // The window is drawn over the image.
        cropOverlayView.bringToFront();
    }

    /** Inflates this view's children and sets imageView, cropOverlayView and progressBar. */
    protected void inflateViews(LayoutInflater inflater) {
        CropImageViewSnippetBinding binding = CropImageViewSnippetBinding.inflate(inflater, this);
        imageView = binding.ImageViewImage;
        cropOverlayView = binding.CropOverlayView;
        progressBar = binding.CropProgressBar;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        cropOverlayView.setAspectRatio(aspectRatioX, aspectRatioY);
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        cropOverlayView.setFixedAspectRatio(fixAspectRatio);
    }

    public void setGuidelines(Guidelines guidelines) {
        cropOverlayView.setGuidelines(guidelines);
    }

    public void setGridType(GridType gridType) {
        cropOverlayView.setGridType(gridType);
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        requestLayout();
        updateImageBounds();
    }

    /** Decodes the image off the main thread, then shows it and tells the listener. */
    public void setImageUriAsync(final Uri uri) {
        imageUri = uri;
        progressBar.setVisibility(View.VISIBLE);
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                decoded = decodeSampled(context, uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            mainHandler.post(() -> {
                progressBar.setVisibility(View.GONE);
                if (result != null) setImageBitmap(result);
                if (onSetImageUriCompleteListener != null)
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
            });
        }).start();
    }

    /** Reads the image at most MAX_SIZE on its longest side. */
    static Bitmap decodeSampled(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) throw new IOException("Failed to decode image: " + uri);
        return decoded;
    }

    /**
     * The part of the bitmap inside the crop window, at the bitmap's resolution; null before an
     * image is set.
     */
    public Bitmap getCroppedImage() {
        return crop(bitmap, imageRect, cropOverlayView.getCropWindowRect());
    }

    /** The part of bitmap (shown in imageRect) inside window; null when there is none. */
    protected Bitmap crop(Bitmap bitmap, RectF imageRect, RectF window) {
        if (bitmap == null || imageRect.isEmpty()) return null;
        float scale = bitmap.getWidth() / imageRect.width();
        int left = Math.max(0, Math.round((window.left - imageRect.left) * scale));
        int top = Math.max(0, Math.round((window.top - imageRect.top) * scale));
        int width = Math.min(bitmap.getWidth() - left, Math.round(window.width() * scale));
        int height = Math.min(bitmap.getHeight() - top, Math.round(window.height() * scale));
        if (cropOverlayView.isFixAspectRatio()) {
            // Rounding must not break the ratio (a square stays square).
            int x = cropOverlayView.getAspectRatioX(), y = cropOverlayView.getAspectRatioY();
            int unit = Math.min(width / x, height / y);
            if (unit > 0) {
                width = unit * x;
                height = unit * y;
            }
        }
        if (width <= 0 || height <= 0) return null;
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateImageBounds();
    }

    /** Where FIT_CENTER draws the bitmap inside the image view, handed to the overlay. */
    private void updateImageBounds() {
        int vw = imageView.getWidth(), vh = imageView.getHeight();
        if (bitmap == null || vw == 0 || vh == 0) return;
        float scale = Math.min((float) vw / bitmap.getWidth(), (float) vh / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        float left = imageView.getLeft() + (vw - w) / 2, top = imageView.getTop() + (vh - h) / 2;
        imageRect.set(left, top, left + w, top + h);
        cropOverlayView.setBounds(imageRect);
    }
}
