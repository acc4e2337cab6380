/*
 * Binds the pip_layout_hourglass layout's required views to typed final fields. The inflate
 * methods create the tree and then call bind. bind resolves the base image, one mask view, the
 * inner ConstraintLayout and the toolbar, in that order. It throws a NullPointerException with the
 * missing id's resource name at the first absent view. The toolbar view is wrapped in a
 * SnippetToolbarBinding before everything is passed to the private constructor.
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

public final class PipLayoutHourglassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBase;

  @NonNull
  public final PngMaskImageView ivMask;

  @NonNull
  public final ConstraintLayout llMain;

  /**
   * Nested binding wrapping the toolbar view found by id.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutHourglassBinding(@NonNull ConstraintLayout rootView,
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
  public static PipLayoutHourglassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_ attributes have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutHourglassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's root, which bind receives;
    // attachment is handled separately below.
    View root = inflater.inflate(R.layout.pip_layout_hourglass, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutHourglassBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.ivBase;
      AppCompatImageView ivBase = rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.ivMask;
      // Cast to PngMaskImageView on assignment; a view of another class under this id throws
      // ClassCastException.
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
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      // Reached only when all lookups succeeded.
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // Requires the layout root to be a ConstraintLayout.
      return new PipLayoutHourglassBinding((ConstraintLayout) rootView, ivBase, ivMask, llMain,
          binding_topToolBar);
    }
    // If ivMask is missing, id holds R.id.ivMask and the message ends with ":id/ivMask".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
