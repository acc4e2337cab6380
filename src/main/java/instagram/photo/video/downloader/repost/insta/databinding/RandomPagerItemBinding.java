/*
 * Holds typed references to the views of the random_pager_item layout. Its FrameLayout root
 * contains a CardView, a ConstraintLayout, a CircleImageView from the CircleImageView library and
 * three TextViews. inflate creates the layout and passes its root to bind, which finds all six
 * children by id in a fixed order and throws at the first one missing. No public field refers to
 * the root itself, so getRoot is the only handle on the outer FrameLayout.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import instagram.photo.video.downloader.repost.insta.R;

public final class RandomPagerItemBinding implements ViewBinding {
    /**
     * The outer FrameLayout. None of the public fields point to it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView imageView;

    @NonNull
    public final CardView pagerCardView;

    @NonNull
    public final ConstraintLayout randomPagerImageItem;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    private RandomPagerItemBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView imageView,
            @NonNull CardView pagerCardView, @NonNull ConstraintLayout randomPagerImageItem,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.pagerCardView = pagerCardView;
        this.randomPagerImageItem = randomPagerImageItem;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RandomPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RandomPagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself, which bind needs. Attaching is a
        // separate addView call, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.random_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RandomPagerItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The view under this id must be a CircleImageView, not just any ImageView, or the
            // assignment throws ClassCastException.
            id = R.id.imageView;
            CircleImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The resource id is spelled pager_cardView while the field is pagerCardView. A
            // missing view is reported under the resource spelling.
            id = R.id.pager_cardView;
            CardView pagerCardView = rootView.findViewById(id);
            if (pagerCardView == null) {
                break missingId;
            }

            id = R.id.randomPagerImageItem;
            ConstraintLayout randomPagerImageItem = rootView.findViewById(id);
            if (randomPagerImageItem == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after all six lookups have passed. A root
            // of another class therefore throws ClassCastException even when every child exists.
            return new RandomPagerItemBinding((FrameLayout) rootView, imageView, pagerCardView, randomPagerImageItem, textView1, textView2, textView3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
