// Stand-in for PhotoEditor (ja.burhanrashid52:photoeditor): adds text, emojis and images to a PhotoEditorView
// and saves what the view shows to an image file.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoEditor {
    private final Context context;
    private final PhotoEditorView parentView;

    private PhotoEditor(Builder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
    }

    /** Puts the text, in this colour, in the middle of the photo. */
    public void addText(String text, int colorCodeTextView) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(colorCodeTextView);
        textView.setTextSize(24);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentView.addView(textView, lp);
    }

    /** Puts the emoji, large, in the middle of the photo. */
    public void addEmoji(String emojiName) {
        TextView textView = new TextView(context);
        textView.setText(emojiName);
        textView.setTextSize(56);
        parentView.addView(textView, centered());
    }

    /** Puts the image (a sticker) in the middle of the photo. */
    public void addImage(Bitmap desiredImage) {
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(desiredImage);
        parentView.addView(imageView, centered());
    }

    private RelativeLayout.LayoutParams centered() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        return lp;
    }

    /** Draws the editor view into a bitmap and writes it to imagePath (PNG for .png, else JPEG). */
    public void saveAsFile(String imagePath, OnSaveListener onSaveListener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            int w = parentView.getWidth(), h = parentView.getHeight();
            if (w <= 0 || h <= 0) throw new IOException("the editor view has no size yet");
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            parentView.draw(new Canvas(bitmap));
            Bitmap.CompressFormat format = imagePath.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            try (OutputStream out = new FileOutputStream(imagePath)) {
                if (!bitmap.compress(format, 100, out)) throw new IOException("could not encode " + imagePath);
            }
            main.post(() -> onSaveListener.onSuccess(imagePath));
        } catch (IOException e) {
            main.post(() -> onSaveListener.onFailure(e));
        }
    }

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
