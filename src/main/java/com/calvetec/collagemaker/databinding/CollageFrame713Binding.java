/*
 * Exposes the root ConstraintLayout and seven PhotoViews from the collage_frame_7_13 layout as
 * fields of one object. inflate turns the layout into views and hands the root to bind, and bind
 * fills pv1 to pv7 by searching that root, so a binding is either complete or not created at all.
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

public final class CollageFrame713Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, taken by cast in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PhotoView pv1;

  @NonNull
  public final PhotoView pv2;

  @NonNull
  public final PhotoView pv3;

  @NonNull
  public final PhotoView pv4;

  @NonNull
  public final PhotoView pv5;

  @NonNull
  public final PhotoView pv6;

  /**
   * Required like pv1 to pv6; a layout without it makes bind throw.
   */
  @NonNull
  public final PhotoView pv7;

  private CollageFrame713Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull PhotoView pv1, @NonNull PhotoView pv2,
      @NonNull PhotoView pv3, @NonNull PhotoView pv4, @NonNull PhotoView pv5,
      @NonNull PhotoView pv6, @NonNull PhotoView pv7) {
    this.rootView = rootView;
    this.main = main;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.pv5 = pv5;
    this.pv6 = pv6;
    this.pv7 = pv7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFrame713Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame713Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for LayoutParams; addView then
    // attaches, throwing a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.collage_frame_7_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame713Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go pv1 to pv7 and stop at the first null, leaving id at the ID that failed; that is
    // the only view named even if several are missing.
    missingId: {
      ConstraintLayout main = (ConstraintLayout) rootView;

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
      PhotoView pv3 = rootView.findViewById(id);
      if (pv3 == null) {
        break missingId;
      }

      id = R.id.pv4;
      PhotoView pv4 = rootView.findViewById(id);
      if (pv4 == null) {
        break missingId;
      }

      id = R.id.pv5;
      PhotoView pv5 = rootView.findViewById(id);
      if (pv5 == null) {
        break missingId;
      }

      id = R.id.pv6;
      PhotoView pv6 = rootView.findViewById(id);
      if (pv6 == null) {
        break missingId;
      }

      id = R.id.pv7;
      PhotoView pv7 = rootView.findViewById(id);
      if (pv7 == null) {
        break missingId;
      }

      return new CollageFrame713Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4, pv5,
          pv6, pv7);
    }
    // Turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
