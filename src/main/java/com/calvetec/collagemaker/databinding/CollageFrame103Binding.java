/*
 * Binds the root of the collage_frame_10_3 layout and its ten PhotoView children, pv1 to pv10, to
 * final fields. The inflate methods load the layout and pass the root to bind. bind casts the root
 * to serve as main, then looks up each PhotoView by id, throwing a NullPointerException that names
 * the first id it does not find. When bind returns, every field is set and rootView and main are
 * one object.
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

public final class CollageFrame103Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the root into this field instead of searching by id, so it equals getRoot's result.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PhotoView pv1;

  @NonNull
  public final PhotoView pv10;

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

  @NonNull
  public final PhotoView pv7;

  @NonNull
  public final PhotoView pv8;

  @NonNull
  public final PhotoView pv9;

  /**
   * Private, so an instance exists only when bind has found all ten PhotoViews.
   */
  private CollageFrame103Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull PhotoView pv1, @NonNull PhotoView pv10,
      @NonNull PhotoView pv2, @NonNull PhotoView pv3, @NonNull PhotoView pv4,
      @NonNull PhotoView pv5, @NonNull PhotoView pv6, @NonNull PhotoView pv7,
      @NonNull PhotoView pv8, @NonNull PhotoView pv9) {
    this.rootView = rootView;
    this.main = main;
    this.pv1 = pv1;
    this.pv10 = pv10;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.pv5 = pv5;
    this.pv6 = pv6;
    this.pv7 = pv7;
    this.pv8 = pv8;
    this.pv9 = pv9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFrame103Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame103Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching is left to addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.collage_frame_10_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame103Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Comes before the lookups and needs no id check; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pv1;
      PhotoView pv1 = rootView.findViewById(id);
      if (pv1 == null) {
        break missingId;
      }

      // pv10 is checked second, so if pv10 and pv3 are both absent the exception names pv10.
      id = R.id.pv10;
      PhotoView pv10 = rootView.findViewById(id);
      if (pv10 == null) {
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

      id = R.id.pv8;
      PhotoView pv8 = rootView.findViewById(id);
      if (pv8 == null) {
        break missingId;
      }

      id = R.id.pv9;
      PhotoView pv9 = rootView.findViewById(id);
      if (pv9 == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root is passed both as rootView and as main.
      return new CollageFrame103Binding((ConstraintLayout) rootView, main, pv1, pv10, pv2, pv3, pv4,
          pv5, pv6, pv7, pv8, pv9);
    }
    // The id left by the break becomes its resource name, so the message shows which PhotoView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
