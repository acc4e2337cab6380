/*
 * Wraps the film_layout_two_vertical layout, rooted at a ScrollView, in final typed references:
 * cd1 and cd2, clMain, ivLeft and ivRight, pv1 and pv2, and scMain. Callers get a binding from
 * inflate, which reads the resource and delegates to bind, or from bind directly on a tree they
 * already have. In both cases bind must find each looked-up id or it throws.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.github.chrisbanes.photoview.PhotoView;

import in.bribelix.maskedimageview.RoundCorneredLayout;

public final class FilmLayoutTwoVerticalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundCorneredLayout cd1;

  @NonNull
  public final RoundCorneredLayout cd2;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final PhotoView pv1;

  @NonNull
  public final PhotoView pv2;

  @NonNull
  public final ScrollView scMain;

  private FilmLayoutTwoVerticalBinding(@NonNull ScrollView rootView,
      @NonNull RoundCorneredLayout cd1, @NonNull RoundCorneredLayout cd2,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatImageView ivRight, @NonNull PhotoView pv1, @NonNull PhotoView pv2,
      @NonNull ScrollView scMain) {
    this.rootView = rootView;
    this.cd1 = cd1;
    this.cd2 = cd2;
    this.clMain = clMain;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.scMain = scMain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmLayoutTwoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmLayoutTwoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from that parent without
    // being added to it yet.
    View root = inflater.inflate(R.layout.film_layout_two_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmLayoutTwoVerticalBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block gives one shared error path: every null lookup breaks to the throw after it.
    missingId: {
      // Lookups stop at the first null, so a tree lacking both ivRight and pv1 reports ivRight.
      id = R.id.cd1;
      RoundCorneredLayout cd1 = rootView.findViewById(id);
      if (cd1 == null) {
        break missingId;
      }

      id = R.id.cd2;
      RoundCorneredLayout cd2 = rootView.findViewById(id);
      if (cd2 == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      AppCompatImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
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

      // Taken from the root by cast, not by id, so it cannot be missing, only of the wrong type.
      ScrollView scMain = (ScrollView) rootView;

      return new FilmLayoutTwoVerticalBinding((ScrollView) rootView, cd1, cd2, clMain, ivLeft,
          ivRight, pv1, pv2, scMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
