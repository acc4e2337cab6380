/*
 * Binds the ad_native_250 layout, a RelativeLayout root holding a native ad's app icon,
 * attribution, body, call to action, headline, image and star rating in two LinearLayouts. inflate
 * creates the tree and passes it to bind. bind resolves the children in a fixed order and builds a
 * binding only when all are found. Otherwise it throws a NullPointerException with the first
 * missing ID's name.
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

public final class AdNative250Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  /**
   * In this layout the call to action is a TextView, not a Button as in AdCreationBinding, so only
   * TextView methods are available on it.
   */
  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * This is the root view itself, kept under the layout root's ID name, so it and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout admost250;

  @NonNull
  public final RatingBar nativeAdStars;

  @NonNull
  public final LinearLayout textLayout;

  private AdNative250Binding(@NonNull RelativeLayout rootView, @NonNull ImageView adAppIcon,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNative250Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching are used, so the caller must add the returned root to a container
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNative250Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params during inflation, and attaching is done afterwards. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ad_native_250, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNative250Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID set.
    int id;
    missingId: {
      // The checks run top to bottom and stop at the first failure. If ad_body and ad_image were
      // both missing, only ad_body would be reported.
      id = R.id.ad_app_icon;
      ImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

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
      TextView adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id still holds ad_layout's ID at this point. The next
      // check sets it to native_ad_stars before its lookup, so any failure names the right view.
      RelativeLayout admost250 = (RelativeLayout) rootView;

      id = R.id.native_ad_stars;
      RatingBar nativeAdStars = rootView.findViewById(id);
      if (nativeAdStars == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      // Both rootView and admost250 get the same RelativeLayout. A root of any other type throws
      // ClassCastException at the cast above.
      return new AdNative250Binding((RelativeLayout) rootView, adAppIcon, adAttribution, adBody,
          adCallToAction, adHeadline, adImage, adLayout, admost250, nativeAdStars, textLayout);
    }
    // getResourceName turns the numeric ID into a full name such as package:id/text_layout for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
