/*
 * Binds the settings screen: a LinearLayout root with a close icon, description and username
 * texts, a recent image, two CardView sections, a sticky SwitchMaterial and a settings container.
 * inflate inflates the layout detached and forwards the root to bind. bind looks up all eight
 * child views by id in order and throws a NullPointerException naming the first one it cannot
 * find. Unlike the bindings that reuse their root, settingsLayout here is found by id rather than
 * taken from the root.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivitySettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView close;

  public final TextView description;

  public final CardView locationLayout;

  public final CardView notificationLayout;

  public final ImageView recentImage;

  /**
   * Resolved through findViewById in bind. Since that call also matches the view it is called on,
   * this can be the root itself if the root carries this id.
   */
  public final LinearLayout settingsLayout;

  public final SwitchMaterial stickySwitch;

  public final TextView username;

  private ActivitySettingsBinding(LinearLayout rootView, ImageView close, TextView description,
      CardView locationLayout, CardView notificationLayout, ImageView recentImage,
      LinearLayout settingsLayout, SwitchMaterial stickySwitch, TextView username) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.locationLayout = locationLayout;
    this.notificationLayout = notificationLayout;
    this.recentImage = recentImage;
    this.settingsLayout = settingsLayout;
    this.stickySwitch = stickySwitch;
    this.username = username;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      // The ids come from more than one R class, so each id read here must equal the id used in
      // the layout. A mismatch makes the lookup return null and ends in the exception below.
      id = com.aerserv.sdk.R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.location_layout;
      CardView locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      CardView notificationLayout = rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.recent_image;
      ImageView recentImage = rootView.findViewById(id);
      if (recentImage == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.settings_layout;
      LinearLayout settingsLayout = rootView.findViewById(id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.stickySwitch;
      SwitchMaterial stickySwitch = rootView.findViewById(id);
      if (stickySwitch == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Nothing beyond non-null is checked for the children. The root cast to LinearLayout throws
      // ClassCastException if the layout's root has another type.
      return new ActivitySettingsBinding((LinearLayout) rootView, close, description,
          locationLayout, notificationLayout, recentImage, settingsLayout, stickySwitch, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
