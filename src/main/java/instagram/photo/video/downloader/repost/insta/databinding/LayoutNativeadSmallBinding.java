/*
 * Binds the layout_nativead_small layout, whose root is a NativeAdView from the Google Mobile Ads
 * library, to ten typed fields: nine children found by id plus the root as adView. bind checks
 * each child in a fixed order and throws a NullPointerException naming the first missing id. The
 * inflate overloads inflate the layout and route it through bind. A caller gets a binding only
 * when every listed view exists with its declared type.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import instagram.photo.video.downloader.repost.insta.R;

public final class LayoutNativeadSmallBinding implements ViewBinding {
    /**
     * Same instance as adView; bind passes the cast root for both.
     */
    @NonNull
    private final NativeAdView rootView;
    @NonNull
    public final TextView adAttribution;
    @NonNull
    public final TextView adBody;
    /**
     * Typed as Button, so the view with id ad_call_to_action must be a Button or a subclass;
     * another type throws ClassCastException at the assignment in bind.
     */
    @NonNull
    public final Button adCallToAction;
    @NonNull
    public final TextView adHeadline;
    @NonNull
    public final ImageView adIcon;
    @NonNull
    public final TextView adPrice;
    /**
     * Likewise, ad_stars must resolve to a RatingBar, or the assignment in bind throws
     * ClassCastException rather than returning null.
     */
    @NonNull
    public final RatingBar adStars;
    @NonNull
    public final NativeAdView adView;
    /**
     * A LinearLayout found by id inside the root, distinct from adView, which is the root itself.
     */
    @NonNull
    public final LinearLayout nativeAdLayout;
    @NonNull
    public final ImageView playAttribution;

    /**
     * Private: only bind calls it, after all nine lookups succeed, so no field is ever null.
     */
    private LayoutNativeadSmallBinding(@NonNull NativeAdView rootView,
            @NonNull TextView adAttribution, @NonNull TextView adBody,
            @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
            @NonNull TextView adPrice, @NonNull RatingBar adStars, @NonNull NativeAdView adView,
            @NonNull LinearLayout nativeAdLayout, @NonNull ImageView playAttribution) {
        this.rootView = rootView;
        this.adAttribution = adAttribution;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adView = adView;
        this.nativeAdLayout = nativeAdLayout;
        this.playAttribution = playAttribution;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeadSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller owns attaching getRoot() to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeadSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching, while parent still supplies layout parameters.
        // The addView below attaches only on request, and a null parent with a true flag fails
        // there.
        View root = inflater.inflate(R.layout.layout_nativead_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeadSmallBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Ids are checked in the order written. If both ad_price and ad_stars are absent, the
            // first five lookups pass and the message names ad_price.
            id = R.id.ad_attribution;
            TextView adAttribution = rootView.findViewById(id);
            if (adAttribution == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = rootView.findViewById(id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            // The null check below catches only an absent id; a view of the wrong type fails
            // before it with ClassCastException.
            Button adCallToAction = rootView.findViewById(id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = rootView.findViewById(id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_icon;
            ImageView adIcon = rootView.findViewById(id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_price;
            TextView adPrice = rootView.findViewById(id);
            if (adPrice == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = rootView.findViewById(id);
            if (adStars == null) {
                break missingId;
            }

            // The root is cast here without a lookup, so a root that is not a NativeAdView throws
            // ClassCastException after seven children were already found.
            NativeAdView adView = (NativeAdView) rootView;

            id = R.id.native_ad_layout;
            LinearLayout nativeAdLayout = rootView.findViewById(id);
            if (nativeAdLayout == null) {
                break missingId;
            }

            // Last lookup. Passing it falls through to the constructor call, the only normal exit
            // of the labeled block.
            id = R.id.playAttribution;
            ImageView playAttribution = rootView.findViewById(id);
            if (playAttribution == null) {
                break missingId;
            }

            return new LayoutNativeadSmallBinding((NativeAdView) rootView, adAttribution, adBody,
                    adCallToAction, adHeadline, adIcon, adPrice, adStars, adView, nativeAdLayout,
                    playAttribution);
        }
        // Reached only by a break; id holds the failing id, and getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
