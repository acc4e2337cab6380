/*
 * Binds a story card, rooted at a CardView, to its single image view. inflate builds the card, and
 * bind finds iv_image or throws a NullPointerException naming it.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemWhatsappStoryBinding implements ViewBinding {
    private final CardView rootView;
    public final ImageView ivImage;

    private ItemWhatsappStoryBinding(CardView rootView, ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemWhatsappStoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached with the parent used only for layout parameters. When attachToParent is
     * true the card is added through addView, so viewGroup must not be null.
     */
    public static ItemWhatsappStoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_whatsapp_story, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up the image before casting the root to CardView, so a missing image is reported ahead
     * of a wrong root type.
     */
    public static ItemWhatsappStoryBinding bind(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        if (imageView != null) {
            return new ItemWhatsappStoryBinding((CardView) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_image)));
    }
}
