/*
 * Keeps a left and right progress on a 0..maxValue scale and maps them to x positions across the
 * view, leaving padding and half a thumb at each end. A touch picks the nearer thumb on down and
 * drags it on move, clamped so the slice stays between progressMinDiff and progressMaxDiff long.
 * Each change of either progress redraws and reports both values to the listener. The red playback
 * mark appears after videoPlayingProgress and stays until removeVideoStatusThumb.
 */
package com.calvetec.videoedit.customUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar over the video's length (milliseconds): the left and right thumbs choose the slice,
 * and while the video plays a third mark shows the playing position.
 */
public class VideoSliceSeekBar extends View {
    public static final int SELECT_THUMB_NONE = 0;
    public static final int SELECT_THUMB_LEFT = 1;
    public static final int SELECT_THUMB_RIGHT = 2;

    public interface SeekBarChangeListener {
        void seekBarValueChanged(int leftThumb, int rightThumb);
    }

    private int maxValue = 100;
    private int progressMinDiff = 0;
    /**
     * Equal to the default maxValue, so until set the slice may span the whole bar.
     */
    private int progressMaxDiff = 100;
    private int leftProgress = 0;
    private int rightProgress = 100;
    private int thumbPadding = 0;
    private int thumbWidth = 24;
    private int selectedThumb = SELECT_THUMB_NONE;
    private boolean blocked = false;
    private boolean isVideoStatusDisplay = false;
    private int videoProgress = 0;
    private SeekBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Thumb width becomes 12 dp in pixels, e.g. 36 px at density 3, replacing the 24 px
        // default.
        thumbWidth = (int) (12 * context.getResources().getDisplayMetrics().density);
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxValue(int maxValue) {
        // At least 1 so toX and toProgress never divide by zero.
        this.maxValue = Math.max(1, maxValue);
        invalidate();
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    public void setProgressMaxDiff(int progressMaxDiff) {
        this.progressMaxDiff = progressMaxDiff;
    }

    public void setThumbPadding(int thumbPadding) {
        this.thumbPadding = thumbPadding;
        invalidate();
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public void setLeftProgress(int progress) {
        // Clamped to [0, rightProgress - progressMinDiff]: right 8000, min gap 1000, request 7500
        // gives 7000. The current right bounds the left, so when both move, set the right first.
        leftProgress = Math.max(0, Math.min(progress, rightProgress - progressMinDiff));
        notifySeekBarValueChanged();
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public void setRightProgress(int progress) {
        // Clamped to [leftProgress + progressMinDiff, maxValue]; if those cross, maxValue wins
        // because min is applied last.
        rightProgress = Math.min(maxValue, Math.max(progress, leftProgress + progressMinDiff));
        notifySeekBarValueChanged();
    }

    public int getSelectedThumb() {
        return selectedThumb;
    }

    /** While blocked (video playing) the thumbs can't be dragged. */
    public void setSliceBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void videoPlayingProgress(int progress) {
        isVideoStatusDisplay = true;
        videoProgress = progress;
        invalidate();
    }

    public void removeVideoStatusThumb() {
        isVideoStatusDisplay = false;
        invalidate();
    }

    private float toX(int progress) {
        // The usable track leaves padding plus half a thumb on each side: width 1000, padding 10,
        // thumb 36 gives 1000 - 2 * 28 = 944, so progress 50 of 100 maps to 28 + 472 = 500.
        float usable = getWidth() - 2f * (thumbPadding + thumbWidth / 2f);
        return thumbPadding + thumbWidth / 2f + usable * progress / maxValue;
    }

    private int toProgress(float x) {
        float usable = getWidth() - 2f * (thumbPadding + thumbWidth / 2f);
        // Before layout, or when padding and thumbs fill the view, the usable width is zero or
        // less, so every x maps to 0.
        if (usable <= 0) return 0;
        // Inverse of toX, rounded to the nearest progress and clamped to 0..maxValue.
        int p = Math.round((x - thumbPadding - thumbWidth / 2f) * maxValue / usable);
        return Math.max(0, Math.min(maxValue, p));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = toX(leftProgress);
        float right = toX(rightProgress);
        paint.setColor(0x88000000);
        canvas.drawRect(0, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left - thumbWidth / 2f, 0, left + thumbWidth / 2f, getHeight(), paint);
        canvas.drawRect(right - thumbWidth / 2f, 0, right + thumbWidth / 2f, getHeight(), paint);
        if (isVideoStatusDisplay) {
            paint.setColor(Color.RED);
            float x = toX(videoProgress);
            canvas.drawRect(x - 2, 0, x + 2, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Still returns true so the gesture is consumed while the thumbs stay put.
        if (blocked) return true;
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - toX(leftProgress));
                float dr = Math.abs(x - toX(rightProgress));
                // A tie, such as both thumbs at one x, picks the left thumb.
                selectedThumb = dl <= dr ? SELECT_THUMB_LEFT : SELECT_THUMB_RIGHT;
                break;
            case MotionEvent.ACTION_MOVE:
                int p = toProgress(x);
                if (selectedThumb == SELECT_THUMB_LEFT) {
                    // Left stays within [max(0, right - maxDiff), right - minDiff]: right 9000,
                    // max gap 5000, min gap 1000 and a finger at 2000 give 4000.
                    leftProgress = Math.max(Math.max(0, rightProgress - progressMaxDiff), Math.min(p, rightProgress - progressMinDiff));
                } else if (selectedThumb == SELECT_THUMB_RIGHT) {
                    // Mirrors the left rule: right stays within [left + minDiff, min(maxValue,
                    // left + maxDiff)], the outer min winning if the bounds cross.
                    rightProgress = Math.min(Math.min(maxValue, leftProgress + progressMaxDiff), Math.max(p, leftProgress + progressMinDiff));
                }
                // Fires on every move event, even when the clamped value did not change.
                notifySeekBarValueChanged();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the selection means a move without a fresh down changes neither thumb.
                selectedThumb = SELECT_THUMB_NONE;
                break;
        }
        return true;
    }

    private void notifySeekBarValueChanged() {
        invalidate();
        if (listener != null) listener.seekBarValueChanged(leftProgress, rightProgress);
    }
}
