/*
 * Binds one inflated collage layout whose ConstraintLayout root holds eight PhotoView cells, so
 * callers get typed fields instead of repeated lookups. inflate builds the view tree from
 * R.layout.collage_frame_8_7 and passes its root to bind, and bind can also be called on a view
 * that is already inflated. bind resolves every cell before the private constructor runs, so an
 * instance exists only with all eight fields set.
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

public final class CollageFrame87Binding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it to satisfy ViewBinding.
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

  private CollageFrame87Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull PhotoView pv1, @NonNull PhotoView pv2, @NonNull PhotoView pv3,
      @NonNull PhotoView pv4, @NonNull PhotoView pv5, @NonNull PhotoView pv6,
      @NonNull PhotoView pv7, @NonNull PhotoView pv8) {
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
  public static CollageFrame87Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must attach the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame87Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root, not the parent, is returned; a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.collage_frame_8_7, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame87Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout main = (ConstraintLayout) rootView;

      // id is set before each lookup, so the first null breaks out with id naming that view and
      // the remaining lookups are skipped.
      id = R.id.pv1;
      PhotoView pv1 = (PhotoView) rootView.findViewById(id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.pv2;
      PhotoView pv2 = (PhotoView) rootView.findViewById(id);
      if (pv2 == null) {
        break missingId;
      }

      id = R.id.pv3;
      PhotoView pv3 = (PhotoView) rootView.findViewById(id);
      if (pv3 == null) {
        break missingId;
      }

      id = R.id.pv4;
      PhotoView pv4 = (PhotoView) rootView.findViewById(id);
      if (pv4 == null) {
        break missingId;
      }

      id = R.id.pv5;
      PhotoView pv5 = (PhotoView) rootView.findViewById(id);
      if (pv5 == null) {
        break missingId;
      }

      id = R.id.pv6;
      PhotoView pv6 = (PhotoView) rootView.findViewById(id);
      if (pv6 == null) {
        break missingId;
      }

      id = R.id.pv7;
      PhotoView pv7 = (PhotoView) rootView.findViewById(id);
      if (pv7 == null) {
        break missingId;
      }

      id = R.id.pv8;
      PhotoView pv8 = (PhotoView) rootView.findViewById(id);
      if (pv8 == null) {
        break missingId;
      }

      return new CollageFrame87Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4, pv5,
          pv6, pv7, pv8);
    }
    // Example: if pv3 is absent, id holds R.id.pv3 and the message ends with a package:id/pv3
    // style resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
