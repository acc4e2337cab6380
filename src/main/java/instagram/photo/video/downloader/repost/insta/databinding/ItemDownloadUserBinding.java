/*
 * Wraps the item_download_user layout, whose root is a single Material Chip with no child views to
 * look up, so bind only checks for null and casts.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemDownloadUserBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemDownloadUserBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout parameters but not attached by the
    // inflater, so bind always receives the Chip itself.
    View root = inflater.inflate(R.layout.item_download_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadUserBinding bind(@NonNull View rootView) {
    // A null root is reported with the message rootView instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDownloadUserBinding((Chip) rootView);
  }
}
