/*
 * Holds typed references to the AppBarLayout, LinearLayout and Toolbar of the
 * activity_native_notification screen. inflate produces the view tree and bind resolves the three
 * children by id in a fixed order, throwing a NullPointerException that names the first id not
 * found; only after all three succeed does the private constructor store them. The
 * ConstraintLayout root is kept for getRoot but not exposed as a public field.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityNativeNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout nativeAppBarLayout;

  @NonNull
  public final LinearLayout nativeLinearLayout;

  @NonNull
  public final Toolbar nativeToolbar;

  /**
   * Callers go through bind, which passes only views it found.
   */
  private ActivityNativeNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout nativeAppBarLayout, @NonNull LinearLayout nativeLinearLayout,
      @NonNull Toolbar nativeToolbar) {
    this.rootView = rootView;
    this.nativeAppBarLayout = nativeAppBarLayout;
    this.nativeLinearLayout = nativeLinearLayout;
    this.nativeToolbar = nativeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw, so callers that attach must
    // supply the parent.
    View root = inflater.inflate(R.layout.activity_native_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // break missingId skips the return and falls through to the error code; id is written before
    // each lookup so it names the view that came back null.
    missingId: {
      id = R.id.nativeAppBarLayout;
      AppBarLayout nativeAppBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (nativeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.nativeLinearLayout;
      LinearLayout nativeLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (nativeLinearLayout == null) {
        break missingId;
      }

      id = R.id.nativeToolbar;
      Toolbar nativeToolbar = (Toolbar) rootView.findViewById(id);
      if (nativeToolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityNativeNotificationBinding((ConstraintLayout) rootView, nativeAppBarLayout,
          nativeLinearLayout, nativeToolbar);
    }
    // Turns, for example, the nativeToolbar id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
