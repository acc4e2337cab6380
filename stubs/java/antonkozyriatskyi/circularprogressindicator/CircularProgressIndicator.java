// Stand-in for CircularProgressIndicator (antonkozyriatskyi): a ring that fills with progress/max, with the
// progress written in its middle through a text adapter.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a grey ring and, from the top, a round-capped arc of 360 × progress / max degrees, negated
 * when counterclockwise, with the adapter's text centred. setProgress caps progress at max, so 25
 * of 100 sweeps 90 degrees and 150 of 100 a full ring. A max of 0 or less draws no arc, and XML
 * attributes are not read.
 */
public class CircularProgressIndicator extends View {
    public static final int DIRECTION_CLOCKWISE = 0;
    public static final int DIRECTION_COUNTERCLOCKWISE = 1;
    public static final int NO_GRADIENT = 0;
    public static final int SWEEP_GRADIENT = 1;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double progress;
    private double maxProgress = 100;
    private int direction = DIRECTION_CLOCKWISE;
    private int gradientType = NO_GRADIENT;
    private int gradientEndColor;
    private ProgressTextAdapter textAdapter = value -> String.valueOf((int) value);

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#3F51B5"));
        setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.BLACK);
    }

    public void setProgress(double current, double max) {
        this.maxProgress = max;
        this.progress = Math.min(current, max);
        invalidate();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    public void setProgressStrokeWidthDp(int dp) {
        setStrokeWidth(dp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    /** A sweep gradient from the progress colour to endColor along the ring. */
    public void setGradient(int type, int endColor) {
        this.gradientType = type;
        this.gradientEndColor = endColor;
        invalidate();
    }

    public void setProgressTextAdapter(ProgressTextAdapter adapter) {
        this.textAdapter = adapter;
        invalidate();
    }

    private void setStrokeWidth(float width) {
        trackPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = progressPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2f - stroke / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(oval, trackPaint);
        float sweep = maxProgress <= 0 ? 0 : (float) (360 * progress / maxProgress);
        if (direction == DIRECTION_COUNTERCLOCKWISE) sweep = -sweep;
        Shader shader = gradientType == SWEEP_GRADIENT
                ? new SweepGradient(cx, cy, new int[]{progressPaint.getColor(), gradientEndColor}, null) : null;
        progressPaint.setShader(shader);
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
        String text = textAdapter.formatText(progress);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    /** Turns the progress value into the text shown in the middle. */
    public interface ProgressTextAdapter {
        String formatText(double currentProgress);
    }
}
