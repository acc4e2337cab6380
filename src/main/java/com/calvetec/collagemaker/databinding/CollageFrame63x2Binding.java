/*
 * Binds the collage_frame_6_3x2 layout to typed fields: the root ConstraintLayout and six
 * PhotoViews. inflate creates the view tree and forwards its root to bind; bind locates each
 * PhotoView and hands all of them to the private constructor, which only stores them.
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

public final class CollageFrame63x2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, obtained by cast rather than lookup.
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

  private CollageFrame63x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull PhotoView pv1, @NonNull PhotoView pv2,
      @NonNull PhotoView pv3, @NonNull PhotoView pv4, @NonNull PhotoView pv5,
      @NonNull PhotoView pv6) {
    this.rootView = rootView;
    this.main = main;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.pv5 = pv5;
    this.pv6 = pv6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFrame63x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no LayoutParams from the root's layout_ attributes
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame63x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's LayoutParams; attaching is left
    // to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.collage_frame_6_3x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame63x2Binding bind(@NonNull View rootView) {
    int id;
    // On each null lookup the break leaves id holding the ID that failed, so the message below
    // reports the first missing PhotoView, checked pv1 through pv6; a ClassCastException comes
    // earlier if the root is not a ConstraintLayout.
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

      return new CollageFrame63x2Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4, pv5,
          pv6);
    }
    // Converts the ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
