/*
 * Binds the native_big_ad layout to one object that exposes its ad views as typed final fields,
 * including a MediaView for the ad's main media and two LinearLayout containers. Construction goes
 * through inflate or bind only. inflate inflates the layout without attaching it, optionally adds
 * the root to the parent, then delegates to bind. bind resolves each ID under the root in a fixed
 * order and casts each result. The root is cast to NativeAdView and serves as both rootView and
 * adViewLayout, so the layout's top element must be that type. A missing child ends binding with a
 * NullPointerException naming the first ID not found.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import instagram.photo.video.downloader.repost.insta.R;

public final class NativeBigAdBinding implements ViewBinding {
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

  @NonNull
  public final Button nativeAddCalToAction;

  @NonNull
  public final MediaView nativeMediaView;

  @NonNull
  public final LinearLayout textLayout;

  private NativeBigAdBinding(@NonNull NativeAdView rootView, @NonNull TextView adAttribution,
      @NonNull LinearLayout adLayout, @NonNull NativeAdView adViewLayout,
      @NonNull TextView nativeAdAdvertiser, @NonNull TextView nativeAdHeadline,
      @NonNull ImageView nativeAdIcon, @NonNull RatingBar nativeAdStars,
      @NonNull Button nativeAddCalToAction, @NonNull MediaView nativeMediaView,
      @NonNull LinearLayout textLayout) {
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
  public static NativeBigAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBigAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent. Attaching
    // happens afterwards only when requested.
    View root = inflater.inflate(R.layout.native_big_ad, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBigAdBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the code after the labeled block knows which ID failed.
    int id;
    // The only normal exit is the return at the end; every break jumps straight to the error path
    // after the block.
    missingId: {
      id = R.id.ad_attribution;
      TextView adAttribution = (TextView) rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      // findViewById searches the root's whole subtree, so children nested inside ad_layout or
      // text_layout are found the same way as direct children.
      LinearLayout adLayout = (LinearLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so there is no null check. A root of another
      // type fails here with ClassCastException.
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
      Button nativeAddCalToAction = (Button) rootView.findViewById(id);
      if (nativeAddCalToAction == null) {
        break missingId;
      }

      id = R.id.native_media_view;
      // The cast needs the view under this ID to be a MediaView or a subclass of it.
      MediaView nativeMediaView = (MediaView) rootView.findViewById(id);
      if (nativeMediaView == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = (LinearLayout) rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      return new NativeBigAdBinding((NativeAdView) rootView, adAttribution, adLayout, adViewLayout,
          nativeAdAdvertiser, nativeAdHeadline, nativeAdIcon, nativeAdStars, nativeAddCalToAction,
          nativeMediaView, textLayout);
    }
    // Turns the numeric ID into its package:type/entry name. For example, a layout lacking
    // text_layout passes every earlier check and then reports a name ending in id/text_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
