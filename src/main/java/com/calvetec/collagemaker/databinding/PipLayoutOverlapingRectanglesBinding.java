/*
 * Binds the pip_layout_overlaping_rectangles layout's required views to typed final fields, with
 * three PhotoView mask slots. The inflate methods build the tree and call bind. bind looks up the
 * base image, ivMask1, ivMask2, ivMask3, the inner ConstraintLayout and the toolbar, strictly in
 * that order. It throws a NullPointerException naming the first id that returns null. Only after
 * all six lookups succeed is the toolbar wrapped by SnippetToolbarBinding.bind and the instance
 * built.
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
import com.github.chrisbanes.photoview.PhotoView;

public final class PipLayoutOverlapingRectanglesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBase;

  /**
   * This and the next two mask fields must each be PhotoView instances in the layout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final PhotoView ivMask1;

  @NonNull
  public final PhotoView ivMask2;

  @NonNull
  public final PhotoView ivMask3;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutOverlapingRectanglesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBase, @NonNull PhotoView ivMask1, @NonNull PhotoView ivMask2,
      @NonNull PhotoView ivMask3, @NonNull ConstraintLayout llMain,
      @NonNull SnippetToolbarBinding topToolBar) {
    this.rootView = rootView;
    this.ivBase = ivBase;
    this.ivMask1 = ivMask1;
    this.ivMask2 = ivMask2;
    this.ivMask3 = ivMask3;
    this.llMain = llMain;
    this.topToolBar = topToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipLayoutOverlapingRectanglesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutOverlapingRectanglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than parent because attachToRoot is false; bind needs that
    // root.
    View root = inflater.inflate(R.layout.pip_layout_overlaping_rectangles, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutOverlapingRectanglesBinding bind(@NonNull View rootView) {
    // Overwritten before each of the six lookups, so the error path always names the one that just
    // failed.
    int id;
    // Lookups run in order and the first null wins, e.g. if both ivMask2 and ivMask3 are absent
    // only ivMask2 is reported.
    missingId: {
      id = R.id.ivBase;
      AppCompatImageView ivBase = rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.ivMask1;
      PhotoView ivMask1 = rootView.findViewById(id);
      if (ivMask1 == null) {
        break missingId;
      }

      id = R.id.ivMask2;
      PhotoView ivMask2 = rootView.findViewById(id);
      if (ivMask2 == null) {
        break missingId;
      }

      id = R.id.ivMask3;
      PhotoView ivMask3 = rootView.findViewById(id);
      if (ivMask3 == null) {
        break missingId;
      }

      id = R.id.llMain;
      ConstraintLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.topToolBar;
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      // Reached only after the three mask views and the container were found.
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PipLayoutOverlapingRectanglesBinding((ConstraintLayout) rootView, ivBase, ivMask1,
          ivMask2, ivMask3, llMain, binding_topToolBar);
    }
    // Example: ivMask1 and ivMask2 found, ivMask3 missing, so id is R.id.ivMask3 and the message
    // ends ":id/ivMask3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
