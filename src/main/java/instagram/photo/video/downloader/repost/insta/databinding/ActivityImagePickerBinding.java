/*
 * Binds the activity_image_picker layout, a LinearLayout with no children exposed by id, so the
 * binding holds only its root and bind has no lookups that can fail.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

import java.util.Objects;

public final class ActivityImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityImagePickerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    // Because bind makes no lookups, this is the only null check. A null root throws
    // NullPointerException with the message "rootView", and a root other than a LinearLayout
    // throws ClassCastException at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityImagePickerBinding((LinearLayout) rootView);
  }
}
