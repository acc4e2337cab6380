/*
 * Binds the three PhotoView slots of the collage_frame_3_5 layout, rooted in a ConstraintLayout,
 * to typed fields. inflate creates the view tree and delegates to bind. bind resolves pv1, pv2 and
 * pv3 by ID in order and returns a binding only when every one exists; the first absent ID
 * produces a NullPointerException naming it.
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

public final class CollageFrame35Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view, cast before the lookups begin.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PhotoView pv1;

  @NonNull
  public final PhotoView pv2;

  @NonNull
  public final PhotoView pv3;

  private CollageFrame35Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull PhotoView pv1, @NonNull PhotoView pv2,
      @NonNull PhotoView pv3) {
    this.rootView = rootView;
    this.main = main;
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
  public static CollageFrame35Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout parameters from it; attachToParent true then
    // adds the root, which fails on a null parent.
    View root = inflater.inflate(R.layout.collage_frame_3_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame35Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout main = (ConstraintLayout) rootView;

    int id;
    // Breaking out of this labelled block is the sole way to reach the throw below; a full match
    // returns from inside it.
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
      PhotoView pv3 = rootView.findViewById(id);
      if (pv3 == null) {
        break missingId;
      }

      // Every slot has been found by this point, so the non-null fields hold for the new instance.
      return new CollageFrame35Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3);
    }
    // id still holds the slot that failed; for example, R.id.pv1 when the first lookup returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
