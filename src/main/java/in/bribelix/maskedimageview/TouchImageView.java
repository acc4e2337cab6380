/*
 * Lets the user pinch-zoom and pan an image view's picture between 1x and 4x of the size its scale
 * type gave it. On the first scale step, the detector's callback saves the current scale type and
 * image matrix. Each step then post-scales a private matrix about the pinch focus. While zoomed,
 * onTouchEvent pans that matrix with one-finger moves. applyMatrix shows the matrix with the
 * MATRIX scale type, or puts back the saved scale type once zoom returns to 1x.
 */
package in.bribelix.maskedimageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView the user can pinch to zoom (1x to 4x) and drag while zoomed; attribute zoomEnabled
 * (default true) turns it off.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private boolean zoomEnabled = true;
    /**
     * The product of all factors applied so far, kept between 1 and MAX_ZOOM by the clamp in
     * onScale.
     */
    private float zoom = 1f;
    private float lastX;
    private float lastY;
    /**
     * Non-null only while zoomed. It holds the scale type to return to and shows whether
     * imageMatrix has been seeded from the layout.
     */
    private ScaleType fitType;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TouchImageView, defStyleAttr, 0);
            zoomEnabled = a.getBoolean(R.styleable.TouchImageView_zoomEnabled, true);
            a.recycle();
        }
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (fitType == null) {
                    // zooming starts from the picture as its scale type lays it out
                    fitType = getScaleType();
                    imageMatrix.set(getImageMatrix());
                }
                // Clamps the step so zoom stays within 1 to MAX_ZOOM. At zoom 2, a factor of 3
                // becomes 4/2 = 2 and a factor of 0.25 becomes 1/2 = 0.5.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event, including those of a drag, so a second finger can start a
        // pinch in the middle of a drag.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag pans only while zoomed and not in the middle of a pinch. lastX and lastY
                // are still updated, so the next move does not jump.
                if (!scaleDetector.isInProgress() && zoom > 1f) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the drag carries on from the other one. If index
                // 0 lifts, index 1 remains; any other index leaves index 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Consumes every event so the rest of the gesture keeps arriving. While zoom is enabled,
        // the superclass never sees touches.
        return true;
    }

    private void applyMatrix() {
        // Once zoom has come back to 1x, the matrix is dropped and the saved scale type is
        // restored. The next pinch re-seeds the matrix from the layout.
        if (zoom <= 1f && fitType != null) {
            zoom = 1f;
            setScaleType(fitType);
            fitType = null;
            return;
        }
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(imageMatrix);
    }
}
