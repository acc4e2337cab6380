// Stand-in for BlurImage (com.jackandphantom.android:blurimage): blurs a bitmap (a box blur, three passes,
// radius = intensity) and puts the result in an ImageView, on the calling thread or in the background.
package com.jackandphantom.blurimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BlurImage {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final float MAX_RADIUS = 25f;

    private Bitmap source;
    private float intensity = 10f;
    private boolean async;

    private BlurImage() {}

    /**
     * The context is ignored in this stub, while the library uses it to create the RenderScript
     * that does its blur.
     */
    public static BlurImage with(Context context) {
        return new BlurImage();
    }

    public BlurImage load(Bitmap bitmap) {
        this.source = bitmap;
        return this;
    }

    /** Blur radius in pixels, 0..25. */
    public BlurImage intensity(float intensity) {
        this.intensity = Math.max(0f, Math.min(MAX_RADIUS, intensity));
        return this;
    }

    /** true: blur on a background thread and set the image on the main thread. */
    public BlurImage Async(boolean async) {
        this.async = async;
        return this;
    }

    public void into(ImageView imageView) {
        if (source == null) return;
        Bitmap input = source;
        int radius = Math.round(intensity);
        if (!async) {
            imageView.setImageBitmap(blur(input, radius));
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap result = blur(input, radius);
            main.post(() -> imageView.setImageBitmap(result));
        });
    }

    /** Three box-blur passes each way (close to a Gaussian blur of that radius). */
    static Bitmap blur(Bitmap input, int radius) {
        // This stub blurs in plain Java on the pixel array with repeated box blurs rather than the
        // library's RenderScript Gaussian blur, so results can differ slightly.
        Bitmap src = input.getConfig() == Bitmap.Config.ARGB_8888 ? input : input.copy(Bitmap.Config.ARGB_8888, false);
        int w = src.getWidth(), h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[] tmp = new int[w * h];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, tmp, w, h, radius, true);
                boxBlur(tmp, pixels, w, h, radius, false);
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** One running-sum box blur along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0;
            for (int k = -r; k <= r; k++) {
                int p = in[index(line, clamp(k, len), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int add = in[index(line, clamp(i + r + 1, len), w, horizontal)];
                int sub = in[index(line, clamp(i - r, len), w, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xFF) - ((sub >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((sub >> 8) & 0xFF);
                b += (add & 0xFF) - (sub & 0xFF);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : i >= len ? len - 1 : i;
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
