package instagram.photo.video.downloader.repost.insta.dpCreator.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The crop window of the photo cropper (insta.cropper.CropOverlayView) as a rectangle or an oval,
 * with the chosen frame over the window and the badge in its corner, as CropImage.toFrameBitmap
 * paints them on the result.
 */
public class CropOverlayView extends instagram.photo.video.downloader.repost.insta.cropper.CropOverlayView {

    private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    private final Path ovalPath = new Path();
    private Drawable border;
    private Drawable badge;
    private boolean badgeTopLeft;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropShape(CropImageView.CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    /** The frame drawn over the whole window; null for none. */
    void setBorder(@Nullable Drawable border) {
        this.border = border;
        invalidate();
    }

    /** The badge drawn in a corner of the window (top-left or bottom-right); null for none. */
    void setBadge(@Nullable Drawable badge, boolean topLeft) {
        this.badge = badge;
        this.badgeTopLeft = topLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (window.isEmpty()) return;
        if (border != null) {
            border.setBounds(Math.round(window.left), Math.round(window.top), Math.round(window.right), Math.round(window.bottom));
            border.draw(canvas);
        }
        if (badge != null) {
            int size = Math.round(window.width() * CropImage.BADGE_RATIO);
            int left = Math.round(badgeTopLeft ? window.left : window.right - size);
            int top = Math.round(badgeTopLeft ? window.top : window.bottom - size);
            badge.setBounds(left, top, left + size, top + size);
            badge.draw(canvas);
        }
    }

    @Override
    protected void drawDim(Canvas canvas) {
        if (cropShape != CropImageView.CropShape.OVAL) {
            super.drawDim(canvas);
            return;
        }
        ovalPath.reset();
        ovalPath.addRect(bounds, Path.Direction.CW);
        ovalPath.addOval(window, Path.Direction.CCW);
        ovalPath.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(ovalPath, dimPaint);
    }

    @Override
    protected void drawBorder(Canvas canvas) {
        if (cropShape == CropImageView.CropShape.OVAL) canvas.drawOval(window, borderPaint);
        else super.drawBorder(canvas);
    }
}
