/*
 * Binds the collage_frame_3_7 layout, whose ConstraintLayout root holds two PhotoView slots and
 * one PngMaskImageView slot, to typed fields. inflate builds the tree and calls bind. Unlike the
 * other frames, there is no field for the root beyond getRoot, and bind casts the root only when
 * building the instance, after all three lookups succeed.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.github.chrisbanes.photoview.PhotoView;

import in.bribelix.maskedimageview.PngMaskImageView;

public final class CollageFrame37Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView pv1;

  @NonNull
  public final PhotoView pv2;

  /**
   * Named like the photo slots but typed PngMaskImageView; the view with this ID must be of that
   * type.
   */
  @NonNull
  public final PngMaskImageView pv3;

  private CollageFrame37Binding(@NonNull ConstraintLayout rootView, @NonNull PhotoView pv1,
      @NonNull PhotoView pv2, @NonNull PngMaskImageView pv3) {
    this.rootView = rootView;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFrame37Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame37Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; when attachToParent is true, the root is added
    // below, and the parent must be non-null.
    View root = inflater.inflate(R.layout.collage_frame_3_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame37Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the slot that was not found.
    missingId: {
      id = R.id.pv1;
      PhotoView pv1 = rootView.findViewById(id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.pv2;
      PhotoView pv2 = rootView.findViewById(id);
      if (pv2 == null) {
        break missingId;
      }

      id = R.id.pv3;
      // The generic findViewById result is cast to PngMaskImageView at this assignment, so a view
      // of another type here throws ClassCastException.
      PngMaskImageView pv3 = rootView.findViewById(id);
      if (pv3 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here, only after all three IDs have been
      // found.
      return new CollageFrame37Binding((ConstraintLayout) rootView, pv1, pv2, pv3);
    }
    // For example, a layout without pv3 yields a message ending in id/pv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
