// Stand-in for ColorSeekBar (com.github.rtugeek:colorseekbar): a bar of colours (a rainbow, black to white at
// the ends); touching it picks the colour under the finger and tells the listener.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.WHITE};
    private static final int MAX_PROGRESS = 100;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are passed on but never read, so the colours, bar size and range of 0 to 100
     * are fixed here, while the library reads layout attributes such as its colour seeds and
     * maximum position.
     */
    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.DKGRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at the thumb. */
    public int getColor() {
        return colorAt(progress / (float) MAX_PROGRESS);
    }

    private static int colorAt(float fraction) {
        float pos = Math.max(0, Math.min(1, fraction)) * (COLORS.length - 1);
        int i = Math.min((int) pos, COLORS.length - 2);
        float t = pos - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb(
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    private float barLeft() {
        return getHeight() / 2f;
    }

    private float barRight() {
        return getWidth() - getHeight() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                float width = barRight() - barLeft();
                float fraction = width <= 0 ? 0 : (event.getX() - barLeft()) / width;
                progress = Math.round(Math.max(0, Math.min(1, fraction)) * MAX_PROGRESS);
                if (listener != null) listener.onColorChangeListener(progress, getColor());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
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
        float half = getHeight() / 6f;
        barPaint.setShader(new LinearGradient(barLeft(), 0, barRight(), 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(barLeft(), cy - half, barRight(), cy + half, half, half, barPaint);
        float x = barLeft() + (barRight() - barLeft()) * progress / MAX_PROGRESS;
        canvas.drawCircle(x, cy, getHeight() / 2f - thumbPaint.getStrokeWidth(), thumbPaint);
    }

    /** Told the thumb position (0..100) and the colour there as the user moves it. */
    public interface OnColorChangeListener {
        void onColorChangeListener(int progress, int color);
    }
}
