/*
 * Binds the item_saved layout, a CardView root with two required image views. inflate delegates to
 * bind, which finds both images by ID. If either is absent, bind throws a NullPointerException
 * that names the first missing ID.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemSavedBinding implements ViewBinding {
    /**
     * getRoot returns this as a CardView rather than a plain View.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgSavedItem;

    @NonNull
    public final ImageView imgSavedProvider;

    /**
     * Private, so instances exist only after bind has confirmed both images.
     */
    private ItemSavedBinding(@NonNull CardView rootView, @NonNull ImageView imgSavedItem,
            @NonNull ImageView imgSavedProvider) {
        this.rootView = rootView;
        this.imgSavedItem = imgSavedItem;
        this.imgSavedProvider = imgSavedProvider;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSavedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSavedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_saved, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSavedBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view whose ID is in id was not found.
        int id;
        // If img_saved_item is found but img_saved_provider is not, id holds the
        // img_saved_provider ID when the block exits, so the message names that view.
        missingId: {
            id = R.id.img_saved_item;
            ImageView imgSavedItem = (ImageView) rootView.findViewById(id);
            if (imgSavedItem == null) {
                break missingId;
            }
            id = R.id.img_saved_provider;
            ImageView imgSavedProvider = (ImageView) rootView.findViewById(id);
            if (imgSavedProvider == null) {
                break missingId;
            }
            // Reached only after both lookups succeed. The root cast throws ClassCastException
            // when the view is not a CardView.
            return new ItemSavedBinding((CardView) rootView, imgSavedItem, imgSavedProvider);
        }
        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
