/*
 * Wraps the film_layout_three_horizontal layout in one object of typed view references. inflate
 * builds the view tree from that resource and passes its root to bind. bind looks up each required
 * child by id and calls the private constructor only when every lookup succeeded. The root is a
 * HorizontalScrollView and is stored twice, as rootView and as scMain; clMain, cv1 to cv3, pv1 to
 * pv3, ivTop and ivBottom come from id lookups. All fields are final, so a binding keeps pointing
 * at the same views for its whole life.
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

public final class FilmLayoutThreeHorizontalBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RoundCorneredLayout cv1;

  @NonNull
  public final RoundCorneredLayout cv2;

  @NonNull
  public final RoundCorneredLayout cv3;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final PhotoView pv1;

  @NonNull
  public final PhotoView pv2;

  @NonNull
  public final PhotoView pv3;

  @NonNull
  public final HorizontalScrollView scMain;

  private FilmLayoutThreeHorizontalBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout clMain, @NonNull RoundCorneredLayout cv1,
      @NonNull RoundCorneredLayout cv2, @NonNull RoundCorneredLayout cv3,
      @NonNull AppCompatImageView ivBottom, @NonNull AppCompatImageView ivTop,
      @NonNull PhotoView pv1, @NonNull PhotoView pv2, @NonNull PhotoView pv3,
      @NonNull HorizontalScrollView scMain) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.scMain = scMain;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmLayoutThreeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmLayoutThreeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // is kept false here and done below with addView.
    View root = inflater.inflate(R.layout.film_layout_three_horizontal, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmLayoutThreeHorizontalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still names the lookup that
    // failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so with cv2 and pv3 both absent only
      // cv2 is reported.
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

      id = R.id.cv3;
      RoundCorneredLayout cv3 = rootView.findViewById(id);
      if (cv3 == null) {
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

      id = R.id.pv3;
      PhotoView pv3 = rootView.findViewById(id);
      if (pv3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a HorizontalScrollView fails
      // here with ClassCastException, not with the missing-view error.
      HorizontalScrollView scMain = (HorizontalScrollView) rootView;

      return new FilmLayoutThreeHorizontalBinding((HorizontalScrollView) rootView, clMain, cv1, cv2,
          cv3, ivBottom, ivTop, pv1, pv2, pv3, scMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
