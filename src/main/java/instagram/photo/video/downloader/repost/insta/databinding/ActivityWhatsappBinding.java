/*
 * Binds the activity_whatsapp layout. A single object keeps typed, non-null references to the top
 * layout, the toolbar container and title, a small native ad slot, a close icon, a tab strip and a
 * ViewPager. Callers either inflate, which builds the view tree and then calls bind, or call bind
 * on a tree they already have. bind checks the IDs in a fixed order and stops at the first one it
 * cannot find. It throws with that ID's resource name, so any binding it returns has every field
 * filled.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityWhatsappBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout RLTopLayout;

  @NonNull
  public final ConstraintLayout clToolbarRoot;

  @NonNull
  public final FrameLayout flNativeAdSmall;

  @NonNull
  public final ImageView imWhatsappClose;

  /**
   * This field refers to the layout's root view, not to a child found by ID, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlWaRoot;

  @NonNull
  public final TabLayout tlWhatsapp;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Paired with tlWhatsapp in the same layout. Linking the tabs to the pager is left to the
   * caller.
   */
  @NonNull
  public final ViewPager viewpager;

  private ActivityWhatsappBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RLTopLayout, @NonNull ConstraintLayout clToolbarRoot,
      @NonNull FrameLayout flNativeAdSmall, @NonNull ImageView imWhatsappClose,
      @NonNull RelativeLayout rlWaRoot, @NonNull TabLayout tlWhatsapp,
      @NonNull TextView tvToolbarTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.RLTopLayout = RLTopLayout;
    this.clToolbarRoot = clToolbarRoot;
    this.flNativeAdSmall = flNativeAdSmall;
    this.imWhatsappClose = imWhatsappClose;
    this.rlWaRoot = rlWaRoot;
    this.tlWhatsapp = tlWhatsapp;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload: there is no parent, and the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params that fit parent while still
    // returning the layout's own root. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_whatsapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsappBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID set.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several are missing. Only the
      // first missing one is named, and later IDs are never checked.
      id = story.reels.downloader.video.R.id.RLTopLayout;
      LinearLayout RLTopLayout = rootView.findViewById(id);
      if (RLTopLayout == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.cl_toolbar_root;
      ConstraintLayout clToolbarRoot = rootView.findViewById(id);
      if (clToolbarRoot == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.fl_native_ad_small;
      FrameLayout flNativeAdSmall = rootView.findViewById(id);
      if (flNativeAdSmall == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.im_whatsapp_close;
      ImageView imWhatsappClose = rootView.findViewById(id);
      if (imWhatsappClose == null) {
        break missingId;
      }

      // The root is taken as it is and not looked up, so id keeps its previous value here. If
      // tl_whatsapp is missing next, id is set to tl_whatsapp first, so the report still names the
      // right view.
      RelativeLayout rlWaRoot = (RelativeLayout) rootView;

      id = story.reels.downloader.video.R.id.tl_whatsapp;
      TabLayout tlWhatsapp = rootView.findViewById(id);
      if (tlWhatsapp == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as rlWaRoot. The cast needs the layout's top
      // element to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityWhatsappBinding((RelativeLayout) rootView, RLTopLayout, clToolbarRoot,
          flNativeAdSmall, imWhatsappClose, rlWaRoot, tlWhatsapp, tvToolbarTitle, viewpager);
    }
    // The name has the form package:id/entry. A missing viewpager, for example, gives a message
    // ending in ":id/viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
