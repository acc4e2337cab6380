package in.bribelix.maskedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import in.bribelix.maskedimageview.mask.PorterImageView;

/**
 * A Special type of MaskedImageView that accept PNG as a shape mask.
 *
 * <p>A {@link BitmapDrawable} mask whose size differs from the view is scaled to fit while keeping its ratio;
 * any other drawable is stretched to the view bounds.</p>
 */
public class PngMaskImageView extends PorterImageView {
    /**
     * Matrix for transformations (Pixel Perfect Mask Drawing Purpose)
     */
    private Matrix matrix;

    /**
     * Matrix in use for drawing the mask, or null when the mask is drawn to the view bounds.
     */
    private Matrix drawMatrix;

    /**
     * The Png Mask.
     */
    private Drawable shape;
    public PngMaskImageView(Context context) {
        super(context);
        setup(context, null, 0);
    }

    public PngMaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs, 0);
    }

    public PngMaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs, defStyleAttr);
    }

    private void setup(Context context, AttributeSet attrs, int defStyle){
        if (null != attrs) {
            // The mask comes only from the mvMask XML attribute. Without attrs the shape stays
            // null and nothing is painted into the mask canvas.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedImageView, defStyle, 0);
            this.shape = a.getDrawable(R.styleable.MaskedImageView_mvMask);
            a.recycle();
        }
        // Created once and reused on every draw by configureBitmapBounds.
        this.matrix = new Matrix();
    }


    @Override
    protected void paintMaskCanvas(Canvas canvas, Paint paint, int viewWidth, int viewHeight) {
        if(this.shape != null) {
            // need to pixel perfect drawing here
            if ((this.shape instanceof BitmapDrawable)) {
                // Recomputed on every draw, so a change in view size is picked up. If drawMatrix
                // stays null, the mask falls through to being stretched to the view bounds.
                configureBitmapBounds(viewWidth, viewHeight);
                // Just draw with scale and offset
                if (drawMatrix != null) {
                    // Restoring to the saved count undoes the concat, so later drawing on this
                    // canvas is not scaled.
                    int saveCount = canvas.getSaveCount();
                    canvas.save();
                    canvas.concat(this.matrix);
                    this.shape.draw(canvas);
                    canvas.restoreToCount(saveCount);
                    return;
                }

            }
            shape.setBounds(0, 0, viewWidth, viewHeight);
            this.shape.draw(canvas);
        }
    }

    private void configureBitmapBounds(int viewWidth, int viewHeight) {
        this.drawMatrix = null;
        int bitmapWidth = shape.getIntrinsicWidth();
        int bitmapHeight = shape.getIntrinsicHeight();
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            return; // no bitmap?
        }

        // A bitmap that already matches the view size needs no matrix.
        boolean scaleMask = bitmapWidth != viewWidth || bitmapHeight != viewHeight;
        if (!scaleMask) {
            return;
        }

        // Set bounds to original size
        shape.setBounds(0, 0, bitmapWidth, bitmapHeight);

        // Only scale, keep ratio
        final float scale;

        float scaleX = viewWidth / (float) bitmapWidth;
        float scaleY = viewHeight / (float) bitmapHeight;
        // Taking the smaller scale keeps the whole mask visible. For example, a 200x100 bitmap in
        // a 100x100 view gives scale 0.5 and a 100x50 mask.
        scale = Math.min(scaleX, scaleY);

        // setScale replaces the earlier contents, so the reused matrix does not pile up across
        // draws.
        matrix.setScale(scale, scale);

        // Compute offset to center the scaled mask in the view.
        final int dx = (int) ((viewWidth - bitmapWidth * scale) * 0.5f + 0.5f);
        // Adding 0.5 rounds to the nearest pixel. In that example dy = (100 - 50) * 0.5 + 0.5 =
        // 25.5, which becomes 25, and dx = 0.
        final int dy = (int) ((viewHeight - bitmapHeight * scale) * 0.5f + 0.5f);
        matrix.postTranslate(dx, dy);
        this.drawMatrix = matrix;
    }
}
