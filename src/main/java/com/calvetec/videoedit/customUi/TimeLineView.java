/*
 * Draws a row of video frames taken at even times across the clip. setVideo and width changes
 * start a load on a new thread, which reads frames with MediaMetadataRetriever and posts the
 * finished array back to the UI thread, where it replaces the old one and the view redraws. The
 * number of frames follows the view's width over its height, so each frame fills about a square
 * tile.
 */
package com.calvetec.videoedit.customUi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

/**
 * A strip of frames taken evenly across the video, drawn under the slice seek bar.
 */
public class TimeLineView extends View {
    private Uri videoUri;
    /**
     * Starts empty so onDraw draws nothing until the first load posts its frames; a load swaps in
     * a whole new array instead of editing this one.
     */
    private Bitmap[] frames = new Bitmap[0];

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(Uri uri) {
        videoUri = uri;
        requestLayout();
        // loadFrames returns early while the view has no size; onSizeChanged then loads again once
        // layout gives it one.
        loadFrames();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width changes reload, since the frame count is derived from width over height.
        if (w != oldw) loadFrames();
    }

    private void loadFrames() {
        final int width = getWidth();
        final int height = getHeight();
        if (videoUri == null || width == 0 || height == 0) return;
        final Uri uri = videoUri;
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(getContext(), uri);
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Duration metadata is in milliseconds and getFrameAtTime takes microseconds,
                // hence times 1000; a missing duration gives 0, so every frame comes from the
                // start.
                long durationUs = d == null ? 0 : Long.parseLong(d) * 1000;
                // One frame per height-wide tile, rounded up: width 1000 and height 120 give
                // ceil(8.33) = 9 frames.
                int count = Math.max(1, (int) Math.ceil(width / (float) height));
                Bitmap[] loaded = new Bitmap[count];
                for (int i = 0; i < count; i++) {
                    // Frame i comes from i/count of the duration, e.g. 9 frames over 9 s are taken
                    // at 0, 1, ... 8 s; the nearest sync frame is used, and a null result is
                    // skipped by onDraw.
                    loaded[i] = retriever.getFrameAtTime(durationUs * i / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                }
                // The array is handed over through post so frames and invalidate are only touched
                // on the UI thread.
                post(() -> {
                    frames = loaded;
                    invalidate();
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frames.length == 0) return;
        // Integer division plus one keeps the tiles from leaving a gap at the right edge: 1000 / 9
        // = 111, plus 1 gives 112, so the last tile ends at 1008 and is clipped; with a null
        // source rect each frame is scaled into its tile.
        int w = getWidth() / frames.length + 1;
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] != null) {
                canvas.drawBitmap(frames[i], null, new Rect(i * w, 0, (i + 1) * w, getHeight()), null);
            }
        }
    }
}
