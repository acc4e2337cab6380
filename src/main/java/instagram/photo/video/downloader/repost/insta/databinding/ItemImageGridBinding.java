/*
 * Gives typed access to the ivImageBlock image and tvPosition text of the item_image_grid layout,
 * plus the RelativeLayout root, which is exposed a second time as llRoot. inflate builds the tree
 * and calls bind, which looks up the two child ids. bind returns the holder, or throws a
 * NullPointerException naming the first id it could not find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemImageGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivImageBlock;

  /**
   * Same object that getRoot returns; bind takes it from the root view rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final AppCompatTextView tvPosition;

  private ItemImageGridBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivImageBlock, @NonNull RelativeLayout llRoot,
      @NonNull AppCompatTextView tvPosition) {
    this.rootView = rootView;
    this.ivImageBlock = ivImageBlock;
    this.llRoot = llRoot;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives layout parameters while keeping the
    // root as the value passed to bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImageBlock;
      AppCompatImageView ivImageBlock = (AppCompatImageView) rootView.findViewById(id);
      if (ivImageBlock == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root always exists; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.tvPosition;
      AppCompatTextView tvPosition = (AppCompatTextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      return new ItemImageGridBinding((RelativeLayout) rootView, ivImageBlock, llRoot, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
