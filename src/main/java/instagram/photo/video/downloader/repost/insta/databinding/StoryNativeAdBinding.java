/*
 * Binds the story_native_ad layout, whose root is a NativeAdView from the Google Mobile Ads SDK,
 * to seven child views: attribution, advertiser and headline TextViews, an icon ImageView, a
 * RatingBar, a call-to-action Button and a MediaView. Both inflate methods lead into bind, which
 * looks every child up by id in a fixed order and either builds the binding or throws, naming the
 * first view not found. bind only finds the views and makes no calls on the NativeAdView beyond
 * casting it, so linking these views to an ad is left to callers.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import instagram.photo.video.downloader.repost.insta.R;

public final class StoryNativeAdBinding implements ViewBinding {
    /**
     * Typed as NativeAdView, so getRoot hands callers the ad container directly without a cast.
     */
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final TextView adAttribution;

    @NonNull
    public final TextView nativeAdAdvertiser;

    @NonNull
    public final TextView nativeAdHeadline;

    @NonNull
    public final ImageView nativeAdIcon;

    @NonNull
    public final RatingBar nativeAdStars;

    @NonNull
    public final Button nativeAddCalToAction;

    @NonNull
    public final MediaView nativeMediaView;

    private StoryNativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adAttribution,
            @NonNull TextView nativeAdAdvertiser, @NonNull TextView nativeAdHeadline,
            @NonNull ImageView nativeAdIcon, @NonNull RatingBar nativeAdStars,
            @NonNull Button nativeAddCalToAction, @NonNull MediaView nativeMediaView) {
        this.rootView = rootView;
        this.adAttribution = adAttribution;
        this.nativeAdAdvertiser = nativeAdAdvertiser;
        this.nativeAdHeadline = nativeAdHeadline;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdStars = nativeAdStars;
        this.nativeAddCalToAction = nativeAddCalToAction;
        this.nativeMediaView = nativeMediaView;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is returned unattached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params during inflation; attaching is done by
        // the addView below, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.story_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryNativeAdBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        // The order of lookups decides which id is reported: if both native_ad_icon and
        // native_media_view are absent, the block is left at native_ad_icon and that name appears
        // in the message.
        missingId: {
            id = R.id.ad_attribution;
            TextView adAttribution = rootView.findViewById(id);
            if (adAttribution == null) {
                break missingId;
            }

            id = R.id.native_ad_advertiser;
            TextView nativeAdAdvertiser = rootView.findViewById(id);
            if (nativeAdAdvertiser == null) {
                break missingId;
            }

            id = R.id.native_ad_headline;
            TextView nativeAdHeadline = rootView.findViewById(id);
            if (nativeAdHeadline == null) {
                break missingId;
            }

            id = R.id.native_ad_icon;
            ImageView nativeAdIcon = rootView.findViewById(id);
            if (nativeAdIcon == null) {
                break missingId;
            }

            id = R.id.native_ad_stars;
            // The typed assignment also assumes the view with this id is a RatingBar; a different
            // widget under the same id fails with a ClassCastException, not the missing-view
            // error.
            RatingBar nativeAdStars = rootView.findViewById(id);
            if (nativeAdStars == null) {
                break missingId;
            }

            id = R.id.native_add_cal_to_action;
            Button nativeAddCalToAction = rootView.findViewById(id);
            if (nativeAddCalToAction == null) {
                break missingId;
            }

            id = R.id.native_media_view;
            MediaView nativeMediaView = rootView.findViewById(id);
            if (nativeMediaView == null) {
                break missingId;
            }

            // Requires the layout root to be a NativeAdView; other root types fail at this cast.
            return new StoryNativeAdBinding((NativeAdView) rootView, adAttribution,
                    nativeAdAdvertiser, nativeAdHeadline, nativeAdIcon, nativeAdStars,
                    nativeAddCalToAction, nativeMediaView);
        }
        // Reached only through a break; the resource name makes the message readable instead of
        // showing a raw integer id.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
