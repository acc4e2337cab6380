/*
 * Holds typed references to the views of the pip_layout_star layout so callers skip repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * required child by ID and builds the binding only if every one is found; otherwise it throws,
 * naming the first ID that is absent. The fields are set once by the private constructor and are
 * final.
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

public final class PipLayoutStarBinding implements ViewBinding {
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
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A nested binding built from the included toolbar's root view by SnippetToolbarBinding.bind.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutStarBinding(@NonNull ConstraintLayout rootView,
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
  public static PipLayoutStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout parameters. Attaching
    // is then done by hand below, so a true attachToParent needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.pip_layout_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutStarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, so the
    // exception below names exactly the first missing view. Lookups run in field order and stop at
    // the first miss.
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

      // There is no null check here; a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.topToolBar;
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      return new PipLayoutStarBinding((ConstraintLayout) rootView, ivBase, ivMask1, ivMask2,
          ivMask3, llMain, main, binding_topToolBar);
    }
    // getResourceName gives the package:type/entry form, so a missing ivMask2 produces a message
    // ending in :id/ivMask2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
