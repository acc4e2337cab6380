/*
 * Wraps the film_layout_two_horizontal layout in typed references to its views: two
 * RoundCorneredLayout holders cv1 and cv2 with PhotoView slots pv1 and pv2, the ivTop and ivBottom
 * images, clMain, and the HorizontalScrollView root. inflate reads the resource and hands the root
 * to bind. bind fetches each child by id and only then calls the private constructor, so no
 * looked-up field is null in a returned binding.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.github.chrisbanes.photoview.PhotoView;

import in.bribelix.maskedimageview.RoundCorneredLayout;

public final class FilmLayoutTwoHorizontalBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RoundCorneredLayout cv1;

  @NonNull
  public final RoundCorneredLayout cv2;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final PhotoView pv1;

  @NonNull
  public final PhotoView pv2;

  @NonNull
  public final HorizontalScrollView scMain;

  private FilmLayoutTwoHorizontalBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout clMain, @NonNull RoundCorneredLayout cv1,
      @NonNull RoundCorneredLayout cv2, @NonNull AppCompatImageView ivBottom,
      @NonNull AppCompatImageView ivTop, @NonNull PhotoView pv1, @NonNull PhotoView pv2,
      @NonNull HorizontalScrollView scMain) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.scMain = scMain;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmLayoutTwoHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmLayoutTwoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.film_layout_two_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmLayoutTwoHorizontalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the throw after the block reads it to name the view
    // that was missing.
    int id;
    missingId: {
      // Seven lookups run in this order; for example, if only ivTop is absent, clMain through
      // ivBottom succeed and the message names ivTop.
      id = R.id.clMain;
      ConstraintLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cv1;
      RoundCorneredLayout cv1 = rootView.findViewById(id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      RoundCorneredLayout cv2 = rootView.findViewById(id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      AppCompatImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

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

      // scMain is the root cast to HorizontalScrollView, the same object passed as rootView; any
      // other root type throws ClassCastException here.
      HorizontalScrollView scMain = (HorizontalScrollView) rootView;

      return new FilmLayoutTwoHorizontalBinding((HorizontalScrollView) rootView, clMain, cv1, cv2,
          ivBottom, ivTop, pv1, pv2, scMain);
    }
    // Only reached through a break, since the block above always ends in return; the
    // NullPointerException carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
