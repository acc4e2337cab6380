/*
 * Gives typed access to the postPreviewThumb and postType image views of the item_history_grid
 * layout, rooted at a LinearLayout. inflate creates the tree and calls bind, which finds both ids
 * in order. bind returns the holder, or throws a NullPointerException naming the first missing id.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemHistoryGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView postPreviewThumb;

  @NonNull
  public final ImageView postType;

  private ItemHistoryGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView postPreviewThumb, @NonNull ImageView postType) {
    this.rootView = rootView;
    this.postPreviewThumb = postPreviewThumb;
    this.postType = postType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters but the inflater does not attach. The root is added
    // below only when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_history_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.postPreviewThumb;
      ImageView postPreviewThumb = (ImageView) rootView.findViewById(id);
      if (postPreviewThumb == null) {
        break missingId;
      }

      id = R.id.postType;
      ImageView postType = (ImageView) rootView.findViewById(id);
      if (postType == null) {
        break missingId;
      }

      // This is reached only when both lookups returned non-null views, and the root cast needs
      // the layout's top view to be a LinearLayout.
      return new ItemHistoryGridBinding((LinearLayout) rootView, postPreviewThumb, postType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
