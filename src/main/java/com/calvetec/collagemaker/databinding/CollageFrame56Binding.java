/*
 * Binds the collage_frame_5_6 layout, turning its LinearLayoutCompat root and five PhotoView slots
 * into final public fields. Inflating goes through bind, which resolves the slots in order from
 * pv1 to pv5. It stops at the first absent one and throws with that id's resource name. Once
 * built, an instance holds the same views for its whole life, since every field is final.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class CollageFrame56Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat main;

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

  /**
   * The constructor is private, so instances come only from bind, after all five lookups returned
   * non-null.
   */
  private CollageFrame56Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat main, @NonNull PhotoView pv1, @NonNull PhotoView pv2,
      @NonNull PhotoView pv3, @NonNull PhotoView pv4, @NonNull PhotoView pv5) {
    this.rootView = rootView;
    this.main = main;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.pv5 = pv5;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFrame56Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and its layout_ attributes have no parent to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame56Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collage_frame_5_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame56Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // main and rootView both end up as this same cast reference; a root of any other type throws
      // ClassCastException here.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;
      id = R.id.pv1;
      // findViewById searches the root and its descendants, so a slot can sit at any nesting
      // depth.
      PhotoView pv1 = rootView.findViewById(R.id.pv1);
      if (pv1 == null) {
        // Jumps past the return to the error code below, with id still holding R.id.pv1.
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
      return new CollageFrame56Binding((LinearLayoutCompat) rootView, main, pv1, pv2, pv3, pv4, pv5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
