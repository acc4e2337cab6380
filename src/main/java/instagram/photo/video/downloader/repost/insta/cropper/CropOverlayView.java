/*
 * Draws the crop window over the image and lets the user move or resize it. CropImageView hands in
 * the image rect through setBounds, and resetCropWindow then fits the window inside it. On
 * ACTION_DOWN, onTouchEvent picks a mode with pressedMode; each ACTION_MOVE then offsets or
 * resizes the window, clamped to the bounds, and onDraw repaints the dim area, the guides and the
 * border. bounds, window and touchMode are shared by the drawing and touch code, all in this
 * view's pixels. getCropWindowRect gives CropImageView a copy of the window to cut from the
 * bitmap.
 */
package instagram.photo.video.downloader.repost.insta.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The crop window drawn over the image: the area outside it dimmed, a border, corner handles and
 * the guidelines (3 columns, rows per grid type). Dragging inside moves the window, dragging a
 * corner resizes it, keeping the aspect ratio when it is fixed. The window stays inside the image
 * bounds that CropImageView sets.
 */
public class CropOverlayView extends View {

    /**
     * touchMode holds one of these. ACTION_DOWN sets it and ACTION_UP or ACTION_CANCEL sets it
     * back to NONE; with ON_TOUCH guidelines the guides show only while it is not NONE.
     */
    private static final int NONE = 0, MOVE = 1, TOP_LEFT = 2, TOP_RIGHT = 3, BOTTOM_LEFT = 4, BOTTOM_RIGHT = 5;

    /**
     * bounds is the image rect; window is the crop rect, which moveWindow and resizeWindow keep
     * inside bounds.
     */
    protected final RectF bounds = new RectF();
    protected final RectF window = new RectF();
    protected final Paint dimPaint = new Paint();
    protected final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes are given in dp and turned into pixels in the constructor; at density 2, touchRadius
     * is 48 px and minSize is 84 px.
     */
    private final float touchRadius;
    private final float minSize;
    private final float cornerLength;

    /**
     * The 1:1 ratio only takes effect once fixAspectRatio is true.
     */
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixAspectRatio = false;
    private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    private CropImageView.GridType gridType = CropImageView.GridType.THREECROSSTHREE;

    private int touchMode = NONE;
    /**
     * The pointer position from the previous event; MOVE mode turns it into deltas.
     */
    private float lastX, lastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 42 * density;
        cornerLength = 14 * density;
        // Alpha 119 of 255, so the image outside the window shows through at a little over half
        // strength.
        dimPaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.argb(170, 255, 255, 255));
        borderPaint.setStrokeWidth(3 * density);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(Color.argb(170, 255, 255, 255));
        guidePaint.setStrokeWidth(1 * density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(4 * density);
    }

    /** The image rect in this view's coordinates; the window is reset to fit inside it. */
    void setBounds(RectF imageBounds) {
        // CropImageView calls this on every layout, so an unchanged rect returns early; otherwise
        // each relayout would reset the window the user has adjusted.
        if (bounds.equals(imageBounds)) return;
        bounds.set(imageBounds);
        resetCropWindow();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Rejecting zero or negative values keeps the divisions by aspectX and aspectY in
        // resetCropWindow and resizeWindow from dividing by zero.
        if (aspectRatioX <= 0 || aspectRatioY <= 0)
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        // Setting a ratio also fixes it, and the reset below discards the user's current window.
        fixAspectRatio = true;
        resetCropWindow();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        // Turning the ratio off makes the window cover the whole image again.
        resetCropWindow();
    }

    public void setGuidelines(CropImageView.Guidelines guidelines) {
        this.guidelines = guidelines;
        // Only a redraw; the window keeps its place.
        invalidate();
    }

    public void setGridType(CropImageView.GridType gridType) {
        this.gridType = gridType;
        invalidate();
    }

    public boolean isFixAspectRatio() {
        return fixAspectRatio;
    }

    public int getAspectRatioX() {
        return aspectX;
    }

    public int getAspectRatioY() {
        return aspectY;
    }

    /** The crop window in this view's coordinates. */
    public RectF getCropWindowRect() {
        // A copy, so a caller cannot change the window behind this view's back.
        return new RectF(window);
    }

    /** The largest window of the ratio (or the whole image) centred in the bounds. */
    private void resetCropWindow() {
        // Until CropImageView has sized the image, the window stays empty, which makes onDraw and
        // onTouchEvent do nothing.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            window.setEmpty();
        } else if (fixAspectRatio) {
            // Example with bounds 1000x600 and ratio 1:1: w is 1000, so h is 1000; that is taller
            // than 600, so h becomes 600 and w becomes 600, centred with 200 px left on each side.
            float w = bounds.width();
            float h = w * aspectY / aspectX;
            if (h > bounds.height()) {
                h = bounds.height();
                w = h * aspectX / aspectY;
            }
            window.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        } else {
            window.set(bounds);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before bounds are set.
        if (window.isEmpty()) return;
        drawDim(canvas);
        if (guidelines == CropImageView.Guidelines.ON
                || (guidelines == CropImageView.Guidelines.ON_TOUCH && touchMode != NONE)) {
            // There are always 3 columns; rows are 2 for THREECROSSTWO, 1 for THREECROSSONE and 3
            // otherwise.
            int rows = gridType == CropImageView.GridType.THREECROSSTWO ? 2
                    : gridType == CropImageView.GridType.THREECROSSONE ? 1 : 3;
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, guidePaint);
            }
            // This draws rows - 1 lines, so THREECROSSONE draws only the two vertical lines.
            for (int i = 1; i < rows; i++) {
                float y = window.top + window.height() * i / rows;
                canvas.drawLine(window.left, y, window.right, y, guidePaint);
            }
        }
        drawBorder(canvas);
    }

    /** Dims the image outside the window. */
    protected void drawDim(Canvas canvas) {
        // Full-width strips above and below, then strips only beside the window. No area is
        // painted twice, which matters because the paint is translucent and an overlap would show
        // darker.
        canvas.drawRect(bounds.left, bounds.top, bounds.right, window.top, dimPaint);
        canvas.drawRect(bounds.left, window.bottom, bounds.right, bounds.bottom, dimPaint);
        canvas.drawRect(bounds.left, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, bounds.right, window.bottom, dimPaint);
    }

    /** The window's border and corner handles. */
    protected void drawBorder(Canvas canvas) {
        // Each corner handle is two lines running cornerLength inward along the two edges.
        canvas.drawRect(window, borderPaint);
        float l = cornerLength;
        canvas.drawLine(window.left, window.top, window.left + l, window.top, cornerPaint);
        canvas.drawLine(window.left, window.top, window.left, window.top + l, cornerPaint);
        canvas.drawLine(window.right, window.top, window.right - l, window.top, cornerPaint);
        canvas.drawLine(window.right, window.top, window.right, window.top + l, cornerPaint);
        canvas.drawLine(window.left, window.bottom, window.left + l, window.bottom, cornerPaint);
        canvas.drawLine(window.left, window.bottom, window.left, window.bottom - l, cornerPaint);
        canvas.drawLine(window.right, window.bottom, window.right - l, window.bottom, cornerPaint);
        canvas.drawLine(window.right, window.bottom, window.right, window.bottom - l, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the parent take the touch.
        if (!isEnabled() || window.isEmpty()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tested before the inside, so a press near a corner resizes instead
                // of moving.
                touchMode = pressedMode(x, y);
                lastX = x;
                lastY = y;
                // A press outside the window returns false, so this view gets no further events of
                // that gesture.
                if (touchMode == NONE) return false;
                // Keeps a parent such as a scrolling container from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // MOVE works from the delta since the last event, while a resize follows the
                // absolute finger position.
                if (touchMode == MOVE) moveWindow(x - lastX, y - lastY);
                else if (touchMode != NONE) resizeWindow(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
        }
        return false;
    }

    private int pressedMode(float x, float y) {
        // When the window is small enough that corners fall within touchRadius of each other, the
        // first match in this order wins.
        if (near(x, y, window.left, window.top)) return TOP_LEFT;
        if (near(x, y, window.right, window.top)) return TOP_RIGHT;
        if (near(x, y, window.left, window.bottom)) return BOTTOM_LEFT;
        if (near(x, y, window.right, window.bottom)) return BOTTOM_RIGHT;
        if (window.contains(x, y)) return MOVE;
        return NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        // The hit area is a square of side 2 × touchRadius around the point, not a circle.
        return Math.abs(x - px) <= touchRadius && Math.abs(y - py) <= touchRadius;
    }

    private void moveWindow(float dx, float dy) {
        // The delta is clamped so no edge leaves bounds. For example, with window.left at 10,
        // bounds.left at 0 and dx of -30, dx becomes -10.
        dx = Math.max(bounds.left - window.left, Math.min(dx, bounds.right - window.right));
        dy = Math.max(bounds.top - window.top, Math.min(dy, bounds.bottom - window.bottom));
        window.offset(dx, dy);
    }

    /** The dragged corner follows the finger; the opposite corner stays. */
    private void resizeWindow(float x, float y) {
        // The corner opposite the dragged one is the anchor that stays fixed.
        boolean left = touchMode == TOP_LEFT || touchMode == BOTTOM_LEFT;
        boolean top = touchMode == TOP_LEFT || touchMode == TOP_RIGHT;
        float ax = left ? window.right : window.left;
        float ay = top ? window.bottom : window.top;
        // maxW and maxH are the room between the anchor and the image edge on the dragged side.
        float maxW = left ? ax - bounds.left : bounds.right - ax;
        float maxH = top ? ay - bounds.top : bounds.bottom - ay;
        // The distance is absolute, so a finger crossing past the anchor still grows the window on
        // the dragged side. The minimum is applied first, so maxW wins when there is less room
        // than minSize.
        float w = Math.min(Math.max(Math.abs(ax - x), minSize), maxW);
        float h = Math.min(Math.max(Math.abs(ay - y), minSize), maxH);
        // For example, with a 4:5 ratio and w of 400, h becomes 500; if maxH is 450, h becomes 450
        // and w becomes 360.
        if (fixAspectRatio) {
            h = w * aspectY / aspectX;
            if (h > maxH) {
                h = maxH;
                w = h * aspectX / aspectY;
            }
        }
        window.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }
}
