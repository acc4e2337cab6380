/*
 * Draws an image view's picture through a shape painted by the subclass, keeping only the pixels
 * under the shape's opaque area. The mask is painted once per size into an offscreen bitmap. On
 * each frame, the picture is drawn into a second offscreen bitmap, DST_IN keeps it only where the
 * mask is opaque, and the result is copied to the screen. A size change discards both bitmaps so
 * that onDraw recreates them.
 */
package in.bribelix.maskedimageview.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn through a mask: the subclass paints the mask's shape, and only the part of the
 * image under it shows.
 */
public abstract class PorterImageView extends AppCompatImageView {
    /**
     * DST_IN keeps the destination, the picture, multiplied by the alpha of the source, the mask.
     */
    private static final PorterDuffXfermode DST_IN = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint drawablePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap maskBitmap;
    private Bitmap drawableBitmap;

    public PorterImageView(Context context) {
        super(context);
    }

    public PorterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PorterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Paints the mask's shape (any opaque pixels) in a canvas of the view's size. */
    protected abstract void paintMaskCanvas(Canvas canvas, Paint paint, int viewWidth, int viewHeight);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dropped so the next onDraw allocates bitmaps at the new size and paints the mask again.
        maskBitmap = null;
        drawableBitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Bitmap.createBitmap does not accept zero or negative sizes, so nothing is drawn before
        // layout.
        if (w <= 0 || h <= 0) {
            return;
        }
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            paintMaskCanvas(new Canvas(maskBitmap), maskPaint, w, h);
        }
        if (drawableBitmap == null) {
            drawableBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        // Clears the last frame's pixels, because the picture may not cover the whole view.
        drawableBitmap.eraseColor(0);
        Canvas drawableCanvas = new Canvas(drawableBitmap);
        super.onDraw(drawableCanvas);
        // The transfer mode is set only for the mask draw and cleared right after, so the paint
        // holds no mode between frames.
        drawablePaint.setXfermode(DST_IN);
        drawableCanvas.drawBitmap(maskBitmap, 0f, 0f, drawablePaint);
        drawablePaint.setXfermode(null);
        // With a null paint, the masked result is copied over the canvas as it is.
        canvas.drawBitmap(drawableBitmap, 0f, 0f, null);
    }
}
