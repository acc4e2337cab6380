package instagram.photo.video.downloader.repost.insta.dpCreator.cropper;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.InputStream;

/**
 * Helpers of the profile-picture cropper: the storage permission check for a picked image and
 * the final picture (the oval crop under the chosen frame and badge).
 */
public final class CropImage {

    /** Badge side as a part of the picture's width, the same in the preview (CropOverlayView). */
    static final float BADGE_RATIO = 0.28f;

    private CropImage() {
    }

    /**
     * True when reading the image needs READ_EXTERNAL_STORAGE: the permission is not granted
     * (API 23+) and the image can't be read without it. The uri may be a content or file uri or a
     * plain path.
     */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && !isReadable(context, uri);
    }

    private static boolean isReadable(Context context, Uri uri) {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() != null && new File(uri.getPath()).canRead();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (SecurityException e) {
            return false;
        } catch (Exception e) {
            // Missing or broken: asking for the permission would not help.
            return true;
        }
    }

    /**
     * The cropped picture as an oval, with the frame drawable (frameId) over the whole square and
     * the badge (badgeId) in the top-left or bottom-right corner. An id below 1 means none.
     */
    public static Bitmap toFrameBitmap(Bitmap bitmap, Context context, int frameId, int badgeId, boolean isTopLeft) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, width, height), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        if (frameId > 0) {
            Drawable frame = ContextCompat.getDrawable(context, frameId);
            if (frame != null) {
                frame.setBounds(0, 0, width, height);
                frame.draw(canvas);
            }
        }
        if (badgeId > 0) {
            Drawable badge = ContextCompat.getDrawable(context, badgeId);
            if (badge != null) {
                int size = Math.round(width * BADGE_RATIO);
                int left = isTopLeft ? 0 : width - size;
                int top = isTopLeft ? 0 : height - size;
                badge.setBounds(left, top, left + size, top + size);
                badge.draw(canvas);
            }
        }
        return output;
    }
}
