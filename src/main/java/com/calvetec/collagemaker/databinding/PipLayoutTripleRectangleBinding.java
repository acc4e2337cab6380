/*
 * Binds the pip_layout_triple_rectangle layout: a base image, three masked image views, an inner
 * container, the root (kept twice) and a nested toolbar binding. inflate creates the view tree and
 * delegates to bind. bind resolves every child by ID and either returns a fully populated binding
 * or throws for the first missing one. Field values never change after construction.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

import in.bribelix.maskedimageview.PngMaskImageView;

public final class PipLayoutTripleRectangleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBase;

  @NonNull
  public final PngMaskImageView ivMask1;

  @NonNull
  public final PngMaskImageView ivMask2;

  @NonNull
  public final PngMaskImageView ivMask3;

  @NonNull
  public final ConstraintLayout llMain;

  /**
   * Filled by casting the root view itself, so it is the same instance that getRoot returns and
   * cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Wraps the toolbar include; its own bind call resolves the toolbar's children.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutTripleRectangleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBase, @NonNull PngMaskImageView ivMask1,
      @NonNull PngMaskImageView ivMask2, @NonNull PngMaskImageView ivMask3,
      @NonNull ConstraintLayout llMain, @NonNull ConstraintLayout main,
      @NonNull SnippetToolbarBinding topToolBar) {
    this.rootView = rootView;
    this.ivBase = ivBase;
    this.ivMask1 = ivMask1;
    this.ivMask2 = ivMask2;
    this.ivMask3 = ivMask3;
    this.llMain = llMain;
    this.main = main;
    this.topToolBar = topToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipLayoutTripleRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutTripleRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. When attachToParent is true the root is
    // added afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.pip_layout_triple_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutTripleRectangleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. A break therefore leaves the offending ID in it for
    // the error message. For example, if ivMask3 is absent, ivBase through ivMask2 succeed and the
    // message names ivMask3.
    missingId: {
      id = R.id.ivBase;
      AppCompatImageView ivBase = rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.ivMask1;
      PngMaskImageView ivMask1 = rootView.findViewById(id);
      if (ivMask1 == null) {
        break missingId;
      }

      id = R.id.ivMask2;
      PngMaskImageView ivMask2 = rootView.findViewById(id);
      if (ivMask2 == null) {
        break missingId;
      }

      id = R.id.ivMask3;
      PngMaskImageView ivMask3 = rootView.findViewById(id);
      if (ivMask3 == null) {
        break missingId;
      }

      id = R.id.llMain;
      ConstraintLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.topToolBar;
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      return new PipLayoutTripleRectangleBinding((ConstraintLayout) rootView, ivBase, ivMask1,
          ivMask2, ivMask3, llMain, main, binding_topToolBar);
    }
    // Reached only through a break, because the block's normal end is the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
