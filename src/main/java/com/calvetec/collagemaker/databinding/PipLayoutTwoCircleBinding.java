/*
 * Binds the pip_layout_two_circle layout to typed fields: the root, a base image, two masked image
 * views, an inner container and the toolbar's own binding. inflate builds the views and calls
 * bind. bind checks each required ID in turn, returns the binding once all are present, and
 * otherwise throws with the first absent ID's resource name.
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

public final class PipLayoutTwoCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBase;

  @NonNull
  public final PngMaskImageView ivMask1;

  @NonNull
  public final PngMaskImageView ivMask2;

  @NonNull
  public final ConstraintLayout llMain;

  /**
   * Nested binding produced from the toolbar view found by ID, via SnippetToolbarBinding.bind.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutTwoCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBase, @NonNull PngMaskImageView ivMask1,
      @NonNull PngMaskImageView ivMask2, @NonNull ConstraintLayout llMain,
      @NonNull SnippetToolbarBinding topToolBar) {
    this.rootView = rootView;
    this.ivBase = ivBase;
    this.ivMask1 = ivMask1;
    this.ivMask2 = ivMask2;
    this.llMain = llMain;
    this.topToolBar = topToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipLayoutTwoCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutTwoCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only provides layout parameters; attaching happens
    // below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pip_layout_two_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutTwoCircleBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the throw with id set to that view's ID. Later views
    // are not searched, so only the first absence is reported.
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
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // The root is cast rather than looked up; a non-ConstraintLayout root causes
      // ClassCastException, not the missing-view exception.
      return new PipLayoutTwoCircleBinding((ConstraintLayout) rootView, ivBase, ivMask1, ivMask2,
          llMain, binding_topToolBar);
    }
    // The message ends with the resource name in package:type/entry form, such as one ending in
    // :id/llMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
