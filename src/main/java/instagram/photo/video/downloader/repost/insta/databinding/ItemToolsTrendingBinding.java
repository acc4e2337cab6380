/*
 * Binds a trending tool card, rooted at a CardView, to its image view and its two text views.
 * inflate creates the card and forwards it to bind, which resolves the image, then the
 * description, then the name. It builds the binding only when all three are present, and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemToolsTrendingBinding implements ViewBinding {
    private final CardView rootView;
    /**
     * Holds the same CardView as rootView, because bind passes the root for both parameters.
     */
    public final CardView cvItemTrending;
    public final ImageView imgItemTrending;
    public final TextView tvItemTrendingDescription;
    public final TextView tvItemTrendingName;

    private ItemToolsTrendingBinding(CardView rootView, CardView cvItemTrending, ImageView imgItemTrending, TextView tvItemTrendingDescription, TextView tvItemTrendingName) {
        this.rootView = rootView;
        this.cvItemTrending = cvItemTrending;
        this.imgItemTrending = imgItemTrending;
        this.tvItemTrendingDescription = tvItemTrendingDescription;
        this.tvItemTrendingName = tvItemTrendingName;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemToolsTrendingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the card detached, using the parent only for layout parameters, then adds it by
     * hand when asked. A null viewGroup with attachToParent true throws at addView.
     */
    public static ItemToolsTrendingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_tools_trending, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * For example, when the image and description exist but the name does not, missingId ends as
     * tv_item_trending_name, and that resource name goes into the exception message.
     */
    public static ItemToolsTrendingBinding bind(View view) {
        int missingId;
        // Unlike the other binders here, casts the root before any child lookup, so a root that is
        // not a CardView fails with ClassCastException before any child is checked.
        CardView cardView = (CardView) view;
        ImageView imageView = (ImageView) view.findViewById(R.id.img_item_trending);
        if (imageView != null) {
            TextView descriptionView = (TextView) view.findViewById(R.id.tv_item_trending_description);
            if (descriptionView != null) {
                TextView nameView = (TextView) view.findViewById(R.id.tv_item_trending_name);
                if (nameView != null) {
                    return new ItemToolsTrendingBinding(cardView, cardView, imageView, descriptionView, nameView);
                }
                missingId = R.id.tv_item_trending_name;
            } else {
                missingId = R.id.tv_item_trending_description;
            }
        } else {
            missingId = R.id.img_item_trending;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
