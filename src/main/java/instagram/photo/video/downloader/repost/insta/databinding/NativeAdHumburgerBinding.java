/*
 * Holds typed references to the views of the native_ad_humburger layout, so callers reach each ad
 * element without their own findViewById calls. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by resource ID, casts it, and builds the instance
 * through the private constructor. The root must itself be a NativeAdView, because bind casts it
 * directly and stores it twice, as rootView and as adView. If a required child is absent, bind
 * throws instead of returning a partly filled binding.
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

import com.google.android.gms.ads.nativead.NativeAdView;

import instagram.photo.video.downloader.repost.insta.R;

public final class NativeAdHumburgerBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button callToAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView playAttributions;

  @NonNull
  public final TextView price;

  @NonNull
  public final RatingBar stars;

  private NativeAdHumburgerBinding(@NonNull NativeAdView rootView, @NonNull TextView adAttribution,
      @NonNull NativeAdView adView, @NonNull TextView body, @NonNull Button callToAction,
      @NonNull TextView headline, @NonNull ImageView icon, @NonNull ImageView playAttributions,
      @NonNull TextView price, @NonNull RatingBar stars) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adView = adView;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.icon = icon;
    this.playAttributions = playAttributions;
    this.price = price;
    this.stars = stars;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdHumburgerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdHumburgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here because inflate with true would return the parent
    // rather than the inflated root, and bind needs the root. Attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.native_ad_humburger, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdHumburgerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break leaves this block early, skips the return, and falls through to the exception
    // below.
    missingId: {
      id = R.id.ad_attribution;
      TextView adAttribution = (TextView) rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      // The root needs no lookup and no null check. If the root is not a NativeAdView, this cast
      // throws ClassCastException.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.body;
      TextView body = (TextView) rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.call_to_action;
      Button callToAction = (Button) rootView.findViewById(id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = (TextView) rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.playAttributions;
      ImageView playAttributions = (ImageView) rootView.findViewById(id);
      if (playAttributions == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.stars;
      RatingBar stars = (RatingBar) rootView.findViewById(id);
      if (stars == null) {
        break missingId;
      }

      return new NativeAdHumburgerBinding((NativeAdView) rootView, adAttribution, adView, body,
          callToAction, headline, icon, playAttributions, price, stars);
    }
    // getResourceName returns the full package:type/entry name. For example, if price is the first
    // lookup to fail, the message ends with id/price. Lookups run in order, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
