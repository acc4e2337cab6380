/*
 * Binds the native_ad_large layout to typed fields: nine ad views, the NativeAdView root, and five
 * container views named background, content, headline, middle and row2. Unlike the two feed
 * layouts, no advertiser text view is bound. Inflating goes through bind, which looks up fourteen
 * ids in a fixed order and throws on the first missing one. Between the ad views and the
 * containers, bind casts the root to NativeAdView, so a wrong root type fails before the
 * containers are checked.
 */
package com.calvetec.newsfeedsdk.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLargeBinding implements ViewBinding {
  /**
   * The layout root; the same object is exposed as adView.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBodyText;

  @NonNull
  public final Button adCallToActionButton;

  @NonNull
  public final TextView adHeadlines;

  @NonNull
  public final ImageView adIcons;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPriceText;

  @NonNull
  public final RatingBar adStarsBar;

  @NonNull
  public final TextView adStoreText;

  @NonNull
  public final NativeAdView adView;

  /**
   * The five ConstraintLayout and LinearLayout fields below are containers of the layout, held so
   * callers can reach them directly.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final LinearLayout row2;

  private NativeAdLargeBinding(@NonNull NativeAdView rootView, @NonNull TextView adAttribution,
      @NonNull TextView adBodyText, @NonNull Button adCallToActionButton,
      @NonNull TextView adHeadlines, @NonNull ImageView adIcons, @NonNull MediaView adMedia,
      @NonNull TextView adPriceText, @NonNull RatingBar adStarsBar, @NonNull TextView adStoreText,
      @NonNull NativeAdView adView, @NonNull ConstraintLayout background,
      @NonNull ConstraintLayout content, @NonNull LinearLayout headline,
      @NonNull ConstraintLayout middle, @NonNull LinearLayout row2) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adBodyText = adBodyText;
    this.adCallToActionButton = adCallToActionButton;
    this.adHeadlines = adHeadlines;
    this.adIcons = adIcons;
    this.adMedia = adMedia;
    this.adPriceText = adPriceText;
    this.adStarsBar = adStarsBar;
    this.adStoreText = adStoreText;
    this.adView = adView;
    this.background = background;
    this.content = content;
    this.headline = headline;
    this.middle = middle;
    this.row2 = row2;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent supplies layout params while false keeps the returned view the layout root, which
    // bind expects; attaching happens by hand below.
    View root = inflater.inflate(R.layout.native_ad_large, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here; the only normal exit is the return at the end of the block.
    missingId: {
      id = R.id.ad_attribution;
      // Finds the view among the descendants of rootView and returns null when the id is not
      // present.
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body_text;
      TextView adBodyText = ViewBindings.findChildViewById(rootView, id);
      if (adBodyText == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action_button;
      Button adCallToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (adCallToActionButton == null) {
        break missingId;
      }

      id = R.id.ad_headlines;
      TextView adHeadlines = ViewBindings.findChildViewById(rootView, id);
      if (adHeadlines == null) {
        break missingId;
      }

      id = R.id.ad_icons;
      ImageView adIcons = ViewBindings.findChildViewById(rootView, id);
      if (adIcons == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price_text;
      TextView adPriceText = ViewBindings.findChildViewById(rootView, id);
      if (adPriceText == null) {
        break missingId;
      }

      id = R.id.ad_stars_bar;
      RatingBar adStarsBar = ViewBindings.findChildViewById(rootView, id);
      if (adStarsBar == null) {
        break missingId;
      }

      id = R.id.ad_store_text;
      TextView adStoreText = ViewBindings.findChildViewById(rootView, id);
      if (adStoreText == null) {
        break missingId;
      }

      // Placed after the nine ad lookups and before the container lookups; a root that is not a
      // NativeAdView throws ClassCastException here, so background through row2 are then never
      // checked.
      NativeAdView adView = (NativeAdView) rootView;

      // The container views are required as strictly as the ad views: any one absent ends the
      // binding with the error below.
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      // rootView is cast again here, but the cast above has already ensured it succeeds.
      return new NativeAdLargeBinding((NativeAdView) rootView, adAttribution, adBodyText,
          adCallToActionButton, adHeadlines, adIcons, adMedia, adPriceText, adStarsBar, adStoreText,
          adView, background, content, headline, middle, row2);
    }
    // Maps the id to its resource name, for example "com.calvetec.newsfeedsdk:id/row2", for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if all ad views and background, content and headline exist but middle does not, id
    // is R.id.middle and row2 is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
