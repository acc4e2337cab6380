/*
 * Gives typed handles to the collage_frame_6_3x2_biased_1 layout: its ConstraintLayout root and
 * six PhotoView slots. Every construction path runs bind, which looks up pv1 to pv6 in order
 * against the root. It either returns a complete binding or throws for the first missing id.
 * getRoot and main hand back the same ConstraintLayout.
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

public final class CollageFrame63x2Biased1Binding implements ViewBinding {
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

  /**
   * Takes views that are already checked; only bind calls it, and every argument is non-null by
   * then.
   */
  private CollageFrame63x2Biased1Binding(@NonNull ConstraintLayout rootView,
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
  public static CollageFrame63x2Biased1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: a null parent and no attach, so the caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame63x2Biased1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag, so the returned view is this layout's root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.collage_frame_6_3x2_biased_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame63x2Biased1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // Throws ClassCastException if the root is some other view type; no slot lookup happens
      // first.
      ConstraintLayout main = (ConstraintLayout) rootView;
      id = R.id.pv1;
      PhotoView pv1 = rootView.findViewById(R.id.pv1);
      if (pv1 == null) {
        // The break skips pv2 to pv6 entirely, leaving id at R.id.pv1 for the message below.
        break missingId;
      }
      id = R.id.pv2;
      PhotoView pv2 = rootView.findViewById(R.id.pv2);
      if (pv2 == null) {
        break missingId;
      }
      id = R.id.pv3;
      PhotoView pv3 = rootView.findViewById(R.id.pv3);
      if (pv3 == null) {
        break missingId;
      }
      id = R.id.pv4;
      PhotoView pv4 = rootView.findViewById(R.id.pv4);
      if (pv4 == null) {
        break missingId;
      }
      id = R.id.pv5;
      PhotoView pv5 = rootView.findViewById(R.id.pv5);
      if (pv5 == null) {
        break missingId;
      }
      id = R.id.pv6;
      PhotoView pv6 = rootView.findViewById(R.id.pv6);
      if (pv6 == null) {
        break missingId;
      }
      return new CollageFrame63x2Biased1Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3,
          pv4, pv5, pv6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing pv5, the message is the prefix followed by the resource name of id/pv5.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
