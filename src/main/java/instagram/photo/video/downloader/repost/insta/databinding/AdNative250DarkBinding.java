/*
 * Wraps an inflated native-ad layout, the dark 250 variant, and holds typed references to its
 * icon, text, image, rating and container views so callers can fill them without repeated lookups.
 * inflate builds the view tree from R.layout.ad_native_250_dark, optionally adds it to a parent,
 * and hands it to bind. bind finds each required child and either returns a complete binding or
 * throws, naming the first child it could not find. Every field is final and set once in the
 * private constructor, so a binding always refers to one fixed view tree.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * Instances only come from bind, directly or through inflate, because the constructor is private.
 */
public final class AdNative250DarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * Not a child: bind assigns the root view itself here, so this field and getRoot return the same
   * RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout admost250;

  @NonNull
  public final RatingBar nativeAdStars;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Stores the views exactly as bind found them; it checks nothing itself and relies on bind
   * having rejected any null.
   */
  private AdNative250DarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adAttribution, @NonNull TextView adBody, @NonNull TextView adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageView adImage, @NonNull LinearLayout adLayout,
      @NonNull RelativeLayout admost250, @NonNull RatingBar nativeAdStars,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adImage = adImage;
    this.adLayout = adLayout;
    this.admost250 = admost250;
    this.nativeAdStars = nativeAdStars;
    this.textLayout = textLayout;
  }

  /**
   * The return type is narrowed to RelativeLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent: no parent layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static AdNative250DarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNative250DarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attachment lets the inflater build layout params from the
    // parent without adding the view, so the returned view is always this layout's own root rather
    // than the parent; the add, if wanted, happens next.
    View root = inflater.inflate(R.layout.ad_native_250_dark, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent. For
   * example, if ad_app_icon is found but ad_attribution is not, id still holds ad_attribution when
   * the block is left, and that is the name reported. The root must be a RelativeLayout, otherwise
   * the casts throw ClassCastException.
   */
  @NonNull
  public static AdNative250DarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return, so control only reaches the throw
    // below when a lookup came back null.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = (ImageView) rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = (TextView) rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = (TextView) rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = (TextView) rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = (ImageView) rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = (LinearLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is already in hand; id is left
      // unchanged here.
      RelativeLayout admost250 = (RelativeLayout) rootView;

      id = R.id.native_ad_stars;
      RatingBar nativeAdStars = (RatingBar) rootView.findViewById(id);
      if (nativeAdStars == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = (LinearLayout) rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      return new AdNative250DarkBinding((RelativeLayout) rootView, adAppIcon, adAttribution, adBody,
          adCallToAction, adHeadline, adImage, adLayout, admost250, nativeAdStars, textLayout);
    }
    // Turns the integer id left by the failed lookup into its full resource name; throwing instead
    // of returning null means callers never receive a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
