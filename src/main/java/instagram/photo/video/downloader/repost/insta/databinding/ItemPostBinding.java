/*
 * Holds typed references to the views of the item_post layout: a RelativeLayout root with a card,
 * two image views and two text views. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each child by ID once, so callers read fields instead of searching the
 * tree again. bind also accepts a view inflated elsewhere, provided it is a RelativeLayout that
 * contains all five IDs.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemPostBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvImage;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatImageView ivSelection;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvSize;

    /**
     * Private, so an instance can only come from bind, after every view has been found and checked
     * non-null.
     */
    private ItemPostBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvImage,
            @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivSelection,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSize) {
        this.rootView = rootView;
        this.cvImage = cvImage;
        this.ivImage = ivImage;
        this.ivSelection = ivSelection;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no container layout params are made for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become matching layout params.
        // Attaching is done by hand below, and with attachToParent true a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view whose ID is in id was not found.
        int id;
        // Lookups run in field order and stop at the first null. For example, if cvImage is found
        // but ivImage is not, id still holds the ivImage ID and the last three lookups never run.
        missingId: {
            id = R.id.cvImage;
            CardView cvImage = (CardView) rootView.findViewById(id);
            if (cvImage == null) {
                break missingId;
            }
            // This ID and the next three are read from story.reels.downloader.video.R, while
            // cvImage's comes from this package's R. Each must match a view inside the inflated
            // layout.
            id = story.reels.downloader.video.R.id.ivImage;
            AppCompatImageView ivImage = (AppCompatImageView) rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }
            id = story.reels.downloader.video.R.id.ivSelection;
            AppCompatImageView ivSelection = (AppCompatImageView) rootView.findViewById(id);
            if (ivSelection == null) {
                break missingId;
            }
            id = story.reels.downloader.video.R.id.tvName;
            AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = story.reels.downloader.video.R.id.tvSize;
            AppCompatTextView tvSize = (AppCompatTextView) rootView.findViewById(id);
            if (tvSize == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed. The root cast throws ClassCastException
            // if bind was given something other than a RelativeLayout.
            return new ItemPostBinding((RelativeLayout) rootView, cvImage, ivImage, ivSelection,
                    tvName, tvSize);
        }
        // getResourceName turns the int left in id into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
