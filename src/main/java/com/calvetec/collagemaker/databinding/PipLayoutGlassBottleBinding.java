/*
 * Collects the required views of the pip_layout_glass_bottle layout into one object with final
 * fields. The inflate methods build the view tree and pass its root to bind. bind looks up each
 * child by id in a fixed order and hands them all to the private constructor. If any child is
 * missing, binding stops with a NullPointerException naming that id, so a returned instance has
 * every field set. The toolbar field is a nested binding built by SnippetToolbarBinding.bind from
 * the included toolbar view.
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

public final class PipLayoutGlassBottleBinding implements ViewBinding {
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
   * Holds a binding rather than a view, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutGlassBottleBinding(@NonNull ConstraintLayout rootView,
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
  public static PipLayoutGlassBottleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout
    // root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutGlassBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, and bind needs that root; parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.pip_layout_glass_bottle, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutGlassBottleBinding bind(@NonNull View rootView) {
    // Always holds the last id looked up, so after a break it names the first required view that
    // was not found.
    int id;
    // A full pass returns from inside this labeled block; only a break reaches the error path
    // below.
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
      // Fetched as a plain View because only SnippetToolbarBinding.bind needs it.
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PipLayoutGlassBottleBinding((ConstraintLayout) rootView, ivBase, ivMask1, ivMask2,
          llMain, binding_topToolBar);
    }
    // getResourceName returns the "package:id/name" form, so a layout lacking ivMask2 gives a
    // message ending in ":id/ivMask2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
