/*
 * Maps the collage_frame_8_2x4_biased layout onto typed fields for its ConstraintLayout root and
 * eight PhotoView cells, pv1 to pv8. Both inflate overloads end in bind, and bind can also take a
 * view that was inflated elsewhere. bind resolves every cell before the constructor runs, so an
 * instance never holds a null cell. A layout lacking any cell throws instead of producing a
 * binding.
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

public final class CollageFrame82x4BiasedBinding implements ViewBinding {
  /**
   * Same object as main; both are taken from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final PhotoView pv7;

  @NonNull
  public final PhotoView pv8;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private CollageFrame82x4BiasedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull PhotoView pv1, @NonNull PhotoView pv2,
      @NonNull PhotoView pv3, @NonNull PhotoView pv4, @NonNull PhotoView pv5,
      @NonNull PhotoView pv6, @NonNull PhotoView pv7, @NonNull PhotoView pv8) {
    this.rootView = rootView;
    this.main = main;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.pv5 = pv5;
    this.pv6 = pv6;
    this.pv7 = pv7;
    this.pv8 = pv8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFrame82x4BiasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame82x4BiasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params. Attaching is
    // then done by hand, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.collage_frame_8_2x4_biased, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame82x4BiasedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Casting the root means a root of any other view type throws ClassCastException before any
      // cell is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pv1;
      // Lookups run from pv1 to pv8 and stop at the first miss. For example, if pv3 is absent, id
      // stays at R.id.pv3 and that is the name reported.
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

      id = R.id.pv8;
      PhotoView pv8 = rootView.findViewById(id);
      if (pv8 == null) {
        break missingId;
      }

      return new CollageFrame82x4BiasedBinding((ConstraintLayout) rootView, main, pv1, pv2, pv3,
          pv4, pv5, pv6, pv7, pv8);
    }
    // Reached only through a break, so id holds the first missing cell's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
