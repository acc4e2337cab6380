/*
 * Builds the Intent that opens CropImageActivity and reads back what that screen returns.
 * activity(uri) creates an ActivityBuilder, the setters change its fields, and getIntent puts each
 * field under a CROP_IMAGE_EXTRA_* key before start launches it for result. On the way back,
 * getActivityResult wraps the uri and error extras in an ActivityResult. CropImageActivity reads
 * and writes the same key strings, so a key renamed on one side only is silently lost: the missing
 * extra reads as 0 or null.
 */
package instagram.photo.video.downloader.repost.insta.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Entry to the crop screen: CropImage.activity(uri)...start(activity) opens CropImageActivity
 * for CROP_IMAGE_ACTIVITY_REQUEST_CODE; getActivityResult reads what it sends back.
 */
public final class CropImage {

    /**
     * The caller's onActivityResult should match requestCode against this value before passing
     * data to getActivityResult.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    /**
     * Sent by CropImageActivity instead of RESULT_OK whenever it puts an error extra, for a
     * missing source, a failed load or a failed save.
     */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X";
    static final String CROP_IMAGE_EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y";
    static final String CROP_IMAGE_EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES";
    static final String CROP_IMAGE_EXTRA_GRID_TYPE = "CROP_IMAGE_EXTRA_GRID_TYPE";
    static final String CROP_IMAGE_EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI";
    static final String CROP_IMAGE_EXTRA_RESULT_ERROR = "CROP_IMAGE_EXTRA_RESULT_ERROR";
    /** The grid picked on the crop screen: 1, 2, 3 for 3x3, 3x2, 3x1 (read by the photo grid). */
    public static final String CROP_IMAGE_EXTRA_STATE = "state";

    /**
     * No instances; everything is reached through the static members.
     */
    private CropImage() {
    }

    public static ActivityBuilder activity(@Nullable Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop outcome, or null when the screen sent no data (cancelled). */
    public static ActivityResult getActivityResult(@Nullable Intent data) {
        if (data == null) return null;
        // At most one extra is set, so the other field is null: after a crop the error is null,
        // after a failure the uri is null.
        return new ActivityResult((Uri) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT_URI),
                (Exception) data.getSerializableExtra(CROP_IMAGE_EXTRA_RESULT_ERROR));
    }

    public static final class ActivityBuilder {
        private final Uri source;
        /**
         * 0 means no fixed ratio, because CropImageActivity applies a ratio only when both values
         * are positive.
         */
        private int aspectRatioX = 0;
        private int aspectRatioY = 0;
        /**
         * These defaults are sent even when no setter is called, so the screen always receives a
         * guidelines value and a grid type from this builder.
         */
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        private CropImageView.GridType gridType = CropImageView.GridType.THREECROSSTHREE;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Fixes the crop window to this ratio. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            // Values of 0 or less are not rejected here; the screen skips them, so
            // setAspectRatio(0, 1) leaves the window free, while setAspectRatio(1, 1) gives a
            // square.
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setGridType(CropImageView.GridType gridType) {
            this.gridType = gridType;
            return this;
        }

        public Intent getIntent(Context context) {
            // The enums go in as Serializable extras, which is why CropImageActivity reads them
            // back with getSerializableExtra.
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            intent.putExtra(CROP_IMAGE_EXTRA_ASPECT_X, aspectRatioX);
            intent.putExtra(CROP_IMAGE_EXTRA_ASPECT_Y, aspectRatioY);
            intent.putExtra(CROP_IMAGE_EXTRA_GUIDELINES, guidelines);
            intent.putExtra(CROP_IMAGE_EXTRA_GRID_TYPE, gridType);
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** uri of the cropped image file, or the error that stopped the crop. */
    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        /**
         * Package-private, so getActivityResult is the only shown way to build one.
         */
        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
