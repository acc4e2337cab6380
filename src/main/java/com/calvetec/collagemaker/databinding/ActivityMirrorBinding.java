/*
 * Binds the mirror screen layout to typed fields. inflate loads R.layout.activity_mirror and hands
 * the root to bind. bind looks up, in order, eleven AppCompatImageView fields, a
 * LinearLayoutCompat and the included toolbar, and stops at the first absent ID with a
 * NullPointerException naming it. main is not searched for: it is the root cast to
 * ConstraintLayout, so main and getRoot() return the same view. The toolbar is the only nested
 * binding, built last after every plain view has been found.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

public final class ActivityMirrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivMirrorHorizontal and the ten ivPipMirror fields after it are all required. bind checks them
   * in declaration order, so the first one missing in this sequence is the one reported.
   */
  @NonNull
  public final AppCompatImageView ivMirrorHorizontal;

  @NonNull
  public final AppCompatImageView ivPipMirrorBackTwoImages;

  @NonNull
  public final AppCompatImageView ivPipMirrorBook;

  @NonNull
  public final AppCompatImageView ivPipMirrorButterfly;

  @NonNull
  public final AppCompatImageView ivPipMirrorFourImages;

  @NonNull
  public final AppCompatImageView ivPipMirrorFrontTwoImages;

  @NonNull
  public final AppCompatImageView ivPipMirrorHeart;

  @NonNull
  public final AppCompatImageView ivPipMirrorSixImages;

  @NonNull
  public final AppCompatImageView ivPipMirrorThreeImages;

  @NonNull
  public final AppCompatImageView ivPipMirrorTiltedFourImages;

  @NonNull
  public final AppCompatImageView ivPipMirrorVertical;

  /**
   * Looked up as LinearLayoutCompat, so a different widget class under R.id.llProgressBar fails
   * with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final LinearLayoutCompat llProgressBar;

  /**
   * Same object as rootView; bind casts the root directly instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Nested binding created from the view under R.id.topToolBar, which is the last ID bind checks.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private ActivityMirrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMirrorHorizontal,
      @NonNull AppCompatImageView ivPipMirrorBackTwoImages,
      @NonNull AppCompatImageView ivPipMirrorBook,
      @NonNull AppCompatImageView ivPipMirrorButterfly,
      @NonNull AppCompatImageView ivPipMirrorFourImages,
      @NonNull AppCompatImageView ivPipMirrorFrontTwoImages,
      @NonNull AppCompatImageView ivPipMirrorHeart,
      @NonNull AppCompatImageView ivPipMirrorSixImages,
      @NonNull AppCompatImageView ivPipMirrorThreeImages,
      @NonNull AppCompatImageView ivPipMirrorTiltedFourImages,
      @NonNull AppCompatImageView ivPipMirrorVertical,
      @NonNull LinearLayoutCompat llProgressBar, @NonNull ConstraintLayout main,
      @NonNull SnippetToolbarBinding topToolBar) {
    this.rootView = rootView;
    this.ivMirrorHorizontal = ivMirrorHorizontal;
    this.ivPipMirrorBackTwoImages = ivPipMirrorBackTwoImages;
    this.ivPipMirrorBook = ivPipMirrorBook;
    this.ivPipMirrorButterfly = ivPipMirrorButterfly;
    this.ivPipMirrorFourImages = ivPipMirrorFourImages;
    this.ivPipMirrorFrontTwoImages = ivPipMirrorFrontTwoImages;
    this.ivPipMirrorHeart = ivPipMirrorHeart;
    this.ivPipMirrorSixImages = ivPipMirrorSixImages;
    this.ivPipMirrorThreeImages = ivPipMirrorThreeImages;
    this.ivPipMirrorTiltedFourImages = ivPipMirrorTiltedFourImages;
    this.ivPipMirrorVertical = ivPipMirrorVertical;
    this.llProgressBar = llProgressBar;
    this.main = main;
    this.topToolBar = topToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // that parent. addView then attaches it only when asked, and bind gets the same root either
    // way. attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // A complete pass returns from inside the block, so the two lines after it run only when a
    // lookup came back null.
    missingId: {
      id = R.id.ivMirrorHorizontal;
      AppCompatImageView ivMirrorHorizontal = rootView.findViewById(id);
      if (ivMirrorHorizontal == null) {
        break missingId;
      }

      id = R.id.ivPipMirrorBackTwoImages;
      AppCompatImageView ivPipMirrorBackTwoImages = rootView.findViewById(id);
      if (ivPipMirrorBackTwoImages == null) {
        break missingId;
      }

      id = R.id.ivPipMirrorBook;
      AppCompatImageView ivPipMirrorBook = rootView.findViewById(id);
      if (ivPipMirrorBook == null) {
        break missingId;
      }

      id = R.id.ivPipMirrorButterfly;
      AppCompatImageView ivPipMirrorButterfly = rootView.findViewById(id);
      if (ivPipMirrorButterfly == null) {
        break missingId;
      }

      id = R.id.ivPipMirrorFourImages;
      AppCompatImageView ivPipMirrorFourImages = rootView.findViewById(id);
      if (ivPipMirrorFourImages == null) {
        break missingId;
      }

      id = R.id.ivPipMirrorFrontTwoImages;
      AppCompatImageView ivPipMirrorFrontTwoImages = rootView.findViewById(id);
      if (ivPipMirrorFrontTwoImages == null) {
        break missingId;
      }

      id = R.id.ivPipMirrorHeart;
      AppCompatImageView ivPipMirrorHeart = rootView.findViewById(id);
      if (ivPipMirrorHeart == null) {
        break missingId;
      }

      id = R.id.ivPipMirrorSixImages;
      AppCompatImageView ivPipMirrorSixImages = rootView.findViewById(id);
      if (ivPipMirrorSixImages == null) {
        break missingId;
      }

      id = R.id.ivPipMirrorThreeImages;
      AppCompatImageView ivPipMirrorThreeImages = rootView.findViewById(id);
      if (ivPipMirrorThreeImages == null) {
        break missingId;
      }

      id = R.id.ivPipMirrorTiltedFourImages;
      AppCompatImageView ivPipMirrorTiltedFourImages = rootView.findViewById(id);
      if (ivPipMirrorTiltedFourImages == null) {
        break missingId;
      }

      id = R.id.ivPipMirrorVertical;
      AppCompatImageView ivPipMirrorVertical = rootView.findViewById(id);
      if (ivPipMirrorVertical == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      LinearLayoutCompat llProgressBar = rootView.findViewById(id);
      if (llProgressBar == null) {
        break missingId;
      }

      // No findViewById for main: the root is cast directly, so main can never be the view
      // reported as missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.topToolBar;
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // rootView is passed twice, as the private root and as main; the other arguments follow the
      // constructor's declared order.
      return new ActivityMirrorBinding((ConstraintLayout) rootView, ivMirrorHorizontal,
          ivPipMirrorBackTwoImages, ivPipMirrorBook, ivPipMirrorButterfly, ivPipMirrorFourImages,
          ivPipMirrorFrontTwoImages, ivPipMirrorHeart, ivPipMirrorSixImages, ivPipMirrorThreeImages,
          ivPipMirrorTiltedFourImages, ivPipMirrorVertical, llProgressBar, main, binding_topToolBar);
    }
    // id is the last value assigned before the break. For example, it is R.id.ivPipMirrorHeart
    // when the six lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name returned by getResourceName, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
