/*
 * Holds typed references to the children of the R.layout.ad_native_50_dark layout, expecting the
 * same ids and widget types that AdNative50Binding expects. Control runs from inflate to bind to
 * the private constructor. inflate creates the views, bind resolves every required id and either
 * builds the binding or throws, and the constructor only copies references. Once built, a binding
 * never changes which views its fields point to.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class AdNative50DarkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding method for the top view of the tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  /**
   * Declared as Button, which extends TextView, so text is set on it the same way as on the
   * TextView call-to-action in AdNative250DarkBinding.
   */
  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  /**
   * Refers to the root RelativeLayout itself rather than a nested view.
   */
  @NonNull
  public final RelativeLayout admost50;

  @NonNull
  public final LinearLayout nativeAdLayout;

  @NonNull
  public final ImageView playAttribution;

  private AdNative50DarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adAttribution, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull TextView adPrice, @NonNull RatingBar adStars,
      @NonNull RelativeLayout admost50, @NonNull LinearLayout nativeAdLayout,
      @NonNull ImageView playAttribution) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.admost50 = admost50;
    this.nativeAdLayout = nativeAdLayout;
    this.playAttribution = playAttribution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a detached tree; the caller must add getRoot() to a container for it to appear on
   * screen.
   */
  @NonNull
  public static AdNative50DarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNative50DarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps the returned View equal to this
    // layout's root, which bind needs because it casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.ad_native_50_dark, parent, false);
    // A null parent combined with true here throws NullPointerException from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout that contains every listed id. It does not inflate
   * anything, so it can also wrap a tree that was inflated elsewhere.
   */
  @NonNull
  public static AdNative50DarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup ends the search and later ids are not checked, so only one missing
    // view is reported even when several are absent.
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
      Button adCallToAction = (Button) rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = (TextView) rootView.findViewById(id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = (RatingBar) rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      // The root doubles as admost50, so this step cannot fail and does not touch id.
      RelativeLayout admost50 = (RelativeLayout) rootView;

      id = R.id.native_ad_layout;
      LinearLayout nativeAdLayout = (LinearLayout) rootView.findViewById(id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.playAttribution;
      ImageView playAttribution = (ImageView) rootView.findViewById(id);
      if (playAttribution == null) {
        break missingId;
      }

      // All nine looked-up children and the root are non-null here, which is what the @NonNull
      // fields promise.
      return new AdNative50DarkBinding((RelativeLayout) rootView, adAppIcon, adAttribution, adBody,
          adCallToAction, adHeadline, adPrice, adStars, admost50, nativeAdLayout,
          playAttribution);
    }
    // Resolves the failing id to its resource name. Because the exception is a
    // NullPointerException, callers catching that type find the name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
