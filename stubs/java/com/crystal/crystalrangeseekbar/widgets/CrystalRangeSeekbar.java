// Stand-in for crystalrangeseekbar (com.crystal:crystalrangeseekbar): a bar with a left and a right thumb
// selecting a range between 0 and the max value; with a gap set, the two thumbs move together that far apart.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0;
    private float maxValue = 100;
    private float selectedMin = 0;
    private float selectedMax = 100;
    private float gap = 0;
    private boolean draggingMax;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet is only handed to View here, so XML attributes are not read. The bar and
     * thumbs get fixed colors, and the range starts at 0 to 100. The library, by contrast, reads
     * its own attributes, such as its min, max and colors, from the layout.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(Color.LTGRAY);
        rangePaint.setColor(Color.parseColor("#FF4081"));
        thumbPaint.setColor(Color.parseColor("#FF4081"));
    }

    /**
     * In this stub the new max takes effect at once and the view redraws. The library's setters
     * wait for its apply() call before they take effect.
     */
    public CrystalRangeSeekbar setMaxValue(float max) {
        maxValue = max;
        selectedMax = max;
        applyGap();
        invalidate();
        return this;
    }

    /** Fixes the distance between the two thumbs. */
    public CrystalRangeSeekbar setGap(float gap) {
        this.gap = gap;
        applyGap();
        invalidate();
        return this;
    }

    public Number getSelectedMaxValue() {
        return selectedMax;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyChange();
    }

    private void applyGap() {
        if (gap <= 0) return;
        if (gap > maxValue - minValue) gap = maxValue - minValue;
        selectedMin = Math.max(minValue, Math.min(selectedMin, maxValue - gap));
        selectedMax = selectedMin + gap;
    }

    private void notifyChange() {
        if (listener != null) listener.valueChanged(selectedMin, selectedMax);
    }

    private float thumbRadius() {
        return getHeight() / 2f;
    }

    private float valueToX(float value) {
        float r = thumbRadius();
        float range = maxValue - minValue;
        return r + (range <= 0 ? 0 : (value - minValue) / range) * (getWidth() - 2 * r);
    }

    private float xToValue(float x) {
        float r = thumbRadius();
        float width = getWidth() - 2 * r;
        float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - r) / width));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = xToValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMax = Math.abs(value - selectedMax) < Math.abs(value - selectedMin);
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (gap > 0) {
                    selectedMin = draggingMax ? value - gap : value;
                    applyGap();
                } else if (draggingMax) {
                    selectedMax = Math.max(value, selectedMin);
                } else {
                    selectedMin = Math.min(value, selectedMax);
                }
                notifyChange();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = thumbRadius();
        float barHalf = Math.max(1, r / 4);
        canvas.drawRect(r, cy - barHalf, getWidth() - r, cy + barHalf, barPaint);
        float left = valueToX(selectedMin);
        float right = valueToX(selectedMax);
        canvas.drawRect(left, cy - barHalf, right, cy + barHalf, rangePaint);
        canvas.drawCircle(left, cy, r, thumbPaint);
        canvas.drawCircle(right, cy, r, thumbPaint);
    }
}
