/*
 * Binds a single caption row: the root LinearLayout and one caption text view inside it. With only
 * one child to find, bind checks it and throws at once instead of using a labeled block.
 * itemLayout is the root itself, so the binding holds two distinct views.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class CaptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView captionItemText;

    @NonNull
    public final LinearLayout itemLayout;

    private CaptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView captionItemText,
            @NonNull LinearLayout itemLayout) {
        this.rootView = rootView;
        this.captionItemText = captionItemText;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.caption_item, parent, false);
        if (attachToParent) {
            // Requires parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptionItemBinding bind(@NonNull View rootView) {
        int id;
        id = story.reels.downloader.video.R.id.caption_item_text;
        TextView captionItemText = (TextView) rootView.findViewById(id);
        if (captionItemText == null) {
            // The message carries the package-qualified resource name of the caption text view's
            // ID.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Aliases the root. A root that is not a LinearLayout throws ClassCastException here,
        // after the text view has been found.
        LinearLayout itemLayout = (LinearLayout) rootView;

        return new CaptionItemBinding((LinearLayout) rootView, captionItemText, itemLayout);
    }
}
