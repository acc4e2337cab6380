/*
 * Binds the views of the R.layout.ad_native_50 layout into final typed fields: app icon,
 * attribution, body, call-to-action button, headline, price, star rating, layout container and a
 * second attribution image. The static inflate methods build the tree and pass it to bind. bind
 * checks that each required child exists before calling the private constructor, so a returned
 * binding has no null field. When a child is absent, bind throws instead, with the resource name
 * of the first absent id in its lookup order.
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

/**
 * Bound views are held as public final fields and read directly by callers; only getRoot is an
 * accessor method.
 */
public final class AdNative50Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  /**
   * Typed as Button, so bind casts the found view to Button, and a layout that puts a plain
   * TextView under this id fails with ClassCastException.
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
   * Same object as the root; bind fills it by casting rootView instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout admost50;

  @NonNull
  public final LinearLayout nativeAdLayout;

  @NonNull
  public final ImageView playAttribution;

  private AdNative50Binding(@NonNull RelativeLayout rootView, @NonNull ImageView adAppIcon,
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
   * Inflates without a parent, so the root does not take layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AdNative50Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNative50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says. Attachment is done by hand
    // below, so that bind receives the root of this layout and not the parent.
    View root = inflater.inflate(R.layout.ad_native_50, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field type, so the layout must keep both the ids and the widget
   * classes listed here; the root must be a RelativeLayout.
   */
  @NonNull
  public static AdNative50Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed. id then holds exactly that failing id,
    // because it is assigned right before each findViewById.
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

      // Needs no lookup because the root view is the container itself; id keeps its last value
      // until the next assignment.
      RelativeLayout admost50 = (RelativeLayout) rootView;

      id = R.id.native_ad_layout;
      LinearLayout nativeAdLayout = (LinearLayout) rootView.findViewById(id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      // Last check; if it passes, every required child has been found and the constructor receives
      // no null.
      id = R.id.playAttribution;
      ImageView playAttribution = (ImageView) rootView.findViewById(id);
      if (playAttribution == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the root field and admost50 end up
      // as the same reference.
      return new AdNative50Binding((RelativeLayout) rootView, adAppIcon, adAttribution, adBody,
          adCallToAction, adHeadline, adPrice, adStars, admost50, nativeAdLayout,
          playAttribution);
    }
    // getResourceName gives the package-qualified name for the id, so the exception message
    // identifies the missing child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
