/*
 * Binds the already_downloaded_confirmation layout: a LinearLayout holding a button row, a
 * downloaded-state container, two text lines and three TextViews named yes, no and show, each
 * exposed as a final field. inflate creates the tree and calls bind. bind looks up the seven
 * required children in order and builds the binding only if all are found; otherwise it throws
 * with the name of the first missing id. The root must be a LinearLayout because both bind and
 * getRoot treat it as one.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class AlreadyDownloadedConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RelativeLayout downloadedLayout;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView show;

  @NonNull
  public final TextView text1Downloaded;

  @NonNull
  public final TextView text2Downloaded;

  @NonNull
  public final TextView yes;

  private AlreadyDownloadedConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttons, @NonNull RelativeLayout downloadedLayout, @NonNull TextView no,
      @NonNull TextView show, @NonNull TextView text1Downloaded,
      @NonNull TextView text2Downloaded, @NonNull TextView yes) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.downloadedLayout = downloadedLayout;
    this.no = no;
    this.show = show;
    this.text1Downloaded = text1Downloaded;
    this.text2Downloaded = text2Downloaded;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlreadyDownloadedConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, and in that case parent must be
   * non-null.
   */
  @NonNull
  public static AlreadyDownloadedConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the value passed to bind is this layout's own
    // LinearLayout root.
    View root = inflater.inflate(R.layout.already_downloaded_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the ad bindings, no field here is the root itself; every field comes from a
   * findViewById search starting at the root.
   */
  @NonNull
  public static AlreadyDownloadedConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = (LinearLayout) rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      // From here on, ids are read from the R class of the story.reels.downloader.video package
      // instead of this module's R. findViewById matches only the integer, so each of these must
      // equal the id value actually assigned in the inflated layout.
      id = story.reels.downloader.video.R.id.downloaded_layout;
      RelativeLayout downloadedLayout = (RelativeLayout) rootView.findViewById(id);
      if (downloadedLayout == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.no;
      TextView no = (TextView) rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.show;
      TextView show = (TextView) rootView.findViewById(id);
      if (show == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.text1_downloaded;
      TextView text1Downloaded = (TextView) rootView.findViewById(id);
      if (text1Downloaded == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.text2_downloaded;
      TextView text2Downloaded = (TextView) rootView.findViewById(id);
      if (text2Downloaded == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.yes;
      TextView yes = (TextView) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The root type is first checked here: a root that is not a LinearLayout passes all lookups
      // and then fails with ClassCastException.
      return new AlreadyDownloadedConfirmationBinding((LinearLayout) rootView, buttons,
          downloadedLayout, no, show, text1Downloaded, text2Downloaded, yes);
    }
    // Reached only via break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
