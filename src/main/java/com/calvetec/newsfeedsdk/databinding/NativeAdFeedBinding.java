/*
 * Binds the views of the native_ad_feed layout, whose root is a NativeAdView, to typed public
 * fields. Callers either inflate the layout with one of the two inflate methods, which hand the
 * new view to bind, or pass an already inflated view to bind directly. bind looks up ten child
 * views by id in a fixed order and throws on the first one it cannot find. The object is built
 * only when every lookup succeeds, so no field is ever null afterwards.
 */
package com.calvetec.newsfeedsdk.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdFeedBinding implements ViewBinding {
  /**
   * Same object as adView; kept separately so getRoot can return it.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiserText;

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

  /**
   * Not looked up by id: bind fills it with the layout root itself, cast to NativeAdView.
   */
  @NonNull
  public final NativeAdView adView;

  private NativeAdFeedBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiserText,
      @NonNull TextView adAttribution, @NonNull TextView adBodyText,
      @NonNull Button adCallToActionButton, @NonNull TextView adHeadlines,
      @NonNull ImageView adIcons, @NonNull MediaView adMedia, @NonNull TextView adPriceText,
      @NonNull RatingBar adStarsBar, @NonNull TextView adStoreText,
      @NonNull NativeAdView adView) {
    this.rootView = rootView;
    this.adAdvertiserText = adAdvertiserText;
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
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create matching layout params, but false makes
    // inflate return the layout root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.native_ad_feed, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, with
    // id naming the view that was not found.
    missingId: {
      id = R.id.ad_advertiser_text;
      // Searches the views below rootView, not rootView itself, and yields null when no view has
      // this id.
      TextView adAdvertiserText = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiserText == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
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

      // Runs only after all ten lookups succeed; a root that is not a NativeAdView fails here with
      // ClassCastException instead of the missing-view message.
      NativeAdView adView = (NativeAdView) rootView;

      return new NativeAdFeedBinding((NativeAdView) rootView, adAdvertiserText, adAttribution,
          adBodyText, adCallToActionButton, adHeadlines, adIcons, adMedia, adPriceText, adStarsBar,
          adStoreText, adView);
    }
    // Turns the numeric id into a readable name such as "com.calvetec.newsfeedsdk:id/ad_media" for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view up to ad_media is found but ad_price_text is not, id still holds
    // R.id.ad_price_text, so the message names that view and the last two lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
