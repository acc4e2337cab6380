/*
 * Binds the native_big_ad_wide_cta layout to an object whose final fields hold each ad view, so
 * code filling the ad can use them directly. The member set and lookup order match a big native ad
 * binding, except that the call-to-action field is typed TextView. inflate inflates the layout
 * detached, attaches it to the parent only on request, and passes the root to bind. bind resolves
 * every child ID in sequence, casts the root to NativeAdView for both rootView and adViewLayout,
 * and returns through the private constructor. A missing child makes bind throw a
 * NullPointerException that names the first ID it could not find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import instagram.photo.video.downloader.repost.insta.R;

public final class NativeBigAdWideCtaBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final NativeAdView adViewLayout;

  @NonNull
  public final TextView nativeAdAdvertiser;

  @NonNull
  public final TextView nativeAdHeadline;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final RatingBar nativeAdStars;

  /**
   * Typed as TextView, so the view under this ID may be a plain TextView or any subclass of it,
   * including a Button.
   */
  @NonNull
  public final TextView nativeAddCalToAction;

  @NonNull
  public final MediaView nativeMediaView;

  @NonNull
  public final LinearLayout textLayout;

  private NativeBigAdWideCtaBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAttribution, @NonNull LinearLayout adLayout,
      @NonNull NativeAdView adViewLayout, @NonNull TextView nativeAdAdvertiser,
      @NonNull TextView nativeAdHeadline, @NonNull ImageView nativeAdIcon,
      @NonNull RatingBar nativeAdStars, @NonNull TextView nativeAddCalToAction,
      @NonNull MediaView nativeMediaView, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adLayout = adLayout;
    this.adViewLayout = adViewLayout;
    this.nativeAdAdvertiser = nativeAdAdvertiser;
    this.nativeAdHeadline = nativeAdHeadline;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdStars = nativeAdStars;
    this.nativeAddCalToAction = nativeAddCalToAction;
    this.nativeMediaView = nativeMediaView;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBigAdWideCtaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBigAdWideCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false so this call returns the inflated root. A true value here
    // would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.native_big_ad_wide_cta, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBigAdWideCtaBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name whichever view was not found.
    int id;
    // Reaching the end of this block means every view resolved. A break skips the constructor call
    // and goes to the exception.
    missingId: {
      id = R.id.ad_attribution;
      TextView adAttribution = (TextView) rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = (LinearLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      // The root is used as-is and never checked for null. The cast throws ClassCastException
      // unless the layout's top element is a NativeAdView.
      NativeAdView adViewLayout = (NativeAdView) rootView;

      id = R.id.native_ad_advertiser;
      TextView nativeAdAdvertiser = (TextView) rootView.findViewById(id);
      if (nativeAdAdvertiser == null) {
        break missingId;
      }

      id = R.id.native_ad_headline;
      TextView nativeAdHeadline = (TextView) rootView.findViewById(id);
      if (nativeAdHeadline == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      ImageView nativeAdIcon = (ImageView) rootView.findViewById(id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_stars;
      RatingBar nativeAdStars = (RatingBar) rootView.findViewById(id);
      if (nativeAdStars == null) {
        break missingId;
      }

      id = R.id.native_add_cal_to_action;
      // findViewById searches the root's whole subtree, so this view is found even when it sits
      // inside one of the nested LinearLayouts.
      TextView nativeAddCalToAction = (TextView) rootView.findViewById(id);
      if (nativeAddCalToAction == null) {
        break missingId;
      }

      id = R.id.native_media_view;
      MediaView nativeMediaView = (MediaView) rootView.findViewById(id);
      if (nativeMediaView == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = (LinearLayout) rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      return new NativeBigAdWideCtaBinding((NativeAdView) rootView, adAttribution, adLayout,
          adViewLayout, nativeAdAdvertiser, nativeAdHeadline, nativeAdIcon, nativeAdStars,
          nativeAddCalToAction, nativeMediaView, textLayout);
    }
    // Reports the full resource name, not the raw integer. For example, a missing
    // native_media_view gives a message ending in id/native_media_view. Views checked after it are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
