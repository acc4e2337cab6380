/*
 * Binds the pip_layout_hexagon layout's required views to typed final fields. Inflation produces a
 * root view that is passed to bind. bind looks up a base image, a single mask view, the inner
 * ConstraintLayout and the toolbar, in that order. Any lookup that returns null ends binding with
 * a NullPointerException naming the id. Otherwise all four views, plus the root, go to the private
 * constructor.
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

public final class PipLayoutHexagonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBase;

  @NonNull
  public final PngMaskImageView ivMask;

  @NonNull
  public final ConstraintLayout llMain;

  /**
   * Nested binding for the toolbar, produced by SnippetToolbarBinding.bind.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutHexagonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBase, @NonNull PngMaskImageView ivMask,
      @NonNull ConstraintLayout llMain, @NonNull SnippetToolbarBinding topToolBar) {
    this.rootView = rootView;
    this.ivBase = ivBase;
    this.ivMask = ivMask;
    this.llMain = llMain;
    this.topToolBar = topToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipLayoutHexagonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutHexagonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to this layout's root rather than parent; parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.pip_layout_hexagon, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutHexagonBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so on a break it identifies the first view not found.
    int id;
    missingId: {
      id = R.id.ivBase;
      AppCompatImageView ivBase = rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      // The found view is cast to PngMaskImageView, so a different class under this id throws
      // ClassCastException.
      id = R.id.ivMask;
      PngMaskImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.llMain;
      ConstraintLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.topToolBar;
      // Kept as a plain View because it is only passed on to SnippetToolbarBinding.bind.
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new PipLayoutHexagonBinding((ConstraintLayout) rootView, ivBase, ivMask, llMain,
          binding_topToolBar);
    }
    // The message uses the full resource name, for example one ending ":id/llMain" when that
    // container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
