/*
 * Gives typed access to the single banner_collages image view of the item_collages layout, whose
 * root is a ConstraintLayout. inflate builds the view tree and hands it to bind. bind looks the
 * image view up by id and either builds the holder or throws a NullPointerException naming the
 * missing id.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemCollagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerCollages;

  private ItemCollagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerCollages) {
    this.rootView = rootView;
    this.bannerCollages = bannerCollages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching happens below, so the returned
    // binding wraps the inflated root, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_collages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_collages;
      AppCompatImageView bannerCollages = (AppCompatImageView) rootView.findViewById(id);
      if (bannerCollages == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemCollagesBinding((ConstraintLayout) rootView, bannerCollages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
