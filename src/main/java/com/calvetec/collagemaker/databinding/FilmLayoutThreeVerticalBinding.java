/*
 * Wraps the film_layout_three_vertical layout, whose root is a vertical ScrollView, in one object
 * of typed view references. Either inflate overload reads the layout and forwards its root to
 * bind. bind checks the required children cd1 to cd3, clMain, ivLeft, ivRight and pv1 to pv3 in
 * turn and builds the binding only when none is missing. scMain is not looked up but is the root
 * itself, so scMain and getRoot return the same object.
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

public final class FilmLayoutThreeVerticalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundCorneredLayout cd1;

  @NonNull
  public final RoundCorneredLayout cd2;

  @NonNull
  public final RoundCorneredLayout cd3;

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
  public final PhotoView pv3;

  @NonNull
  public final ScrollView scMain;

  /**
   * Private, so every instance comes from bind, which has already rejected null for each looked-up
   * argument.
   */
  private FilmLayoutThreeVerticalBinding(@NonNull ScrollView rootView,
      @NonNull RoundCorneredLayout cd1, @NonNull RoundCorneredLayout cd2,
      @NonNull RoundCorneredLayout cd3, @NonNull ConstraintLayout clMain,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull PhotoView pv1, @NonNull PhotoView pv2, @NonNull PhotoView pv3,
      @NonNull ScrollView scMain) {
    this.rootView = rootView;
    this.cd1 = cd1;
    this.cd2 = cd2;
    this.cd3 = cd3;
    this.clMain = clMain;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.scMain = scMain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmLayoutThreeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmLayoutThreeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_layout_three_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmLayoutThreeVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below; the block itself can only be
    // left by return or by such a break.
    missingId: {
      // The lookup order matches the constructor's parameter order, starting with cd1; the first
      // null in this sequence is the one reported.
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

      id = R.id.cd3;
      RoundCorneredLayout cd3 = rootView.findViewById(id);
      if (cd3 == null) {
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

      id = R.id.pv3;
      PhotoView pv3 = rootView.findViewById(id);
      if (pv3 == null) {
        break missingId;
      }

      ScrollView scMain = (ScrollView) rootView;

      return new FilmLayoutThreeVerticalBinding((ScrollView) rootView, cd1, cd2, cd3, clMain, ivLeft,
          ivRight, pv1, pv2, pv3, scMain);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name, so the message
    // names the missing view, for example one ending in id/pv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
