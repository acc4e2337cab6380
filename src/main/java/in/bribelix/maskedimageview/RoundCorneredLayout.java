/*
 * Clips everything the children draw to a rectangle with round corners, the same size as the
 * layout. The radius comes from the cornerRadius attribute at construction or from setRadius. The
 * clip path is rebuilt whenever the radius or the size changes, and dispatchDraw applies it around
 * the children's drawing.
 */
package in.bribelix.maskedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children are clipped to a rectangle with round corners (attribute cornerRadius,
 * or {@link #setRadius(int)} in pixels).
 */
public class RoundCorneredLayout extends FrameLayout {
    /**
     * Rebuilt in place by updateClip, so no new path is allocated for each frame.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundCorneredLayout(Context context) {
        this(context, null);
    }

    public RoundCorneredLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCorneredLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCorneredLayout, defStyleAttr, 0);
            radius = a.getDimension(R.styleable.RoundCorneredLayout_cornerRadius, 0f);
            a.recycle();
        }
        setWillNotDraw(false);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // Before the first layout, getWidth and getHeight are 0, which gives an empty path.
        // onSizeChanged rebuilds the path once the real size is known.
        updateClip(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClip(w, h);
    }

    private void updateClip(int w, int h) {
        clip.reset();
        bounds.set(0, 0, w, h);
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        // With a radius of 0 or less, no clip is applied and the children draw unclipped.
        if (radius > 0) {
            canvas.clipPath(clip);
        }
        super.dispatchDraw(canvas);
        // Restoring to the saved count removes the clip, so it does not carry over to whatever the
        // canvas draws later.
        canvas.restoreToCount(save);
    }
}
