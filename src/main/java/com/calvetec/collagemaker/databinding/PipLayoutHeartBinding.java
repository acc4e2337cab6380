/*
 * Binds the pip_layout_heart layout's required views to typed final fields. Either inflate method
 * builds the tree and delegates to bind. bind searches the root for the base image, two mask
 * views, the inner ConstraintLayout and the toolbar, in that order, and stops at the first one
 * absent. Success constructs the object, and failure throws a NullPointerException carrying the
 * missing resource name. The toolbar is wrapped by SnippetToolbarBinding.bind before construction.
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

public final class PipLayoutHeartBinding implements ViewBinding {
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
   * A nested binding built from the view under R.id.topToolBar, not the view itself.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutHeartBinding(@NonNull ConstraintLayout rootView,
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
  public static PipLayoutHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root then gets layout params
    // only when some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is this layout's root, which bind
    // expects; attaching, if asked, happens on the next step.
    View root = inflater.inflate(R.layout.pip_layout_heart, parent, false);
    // Calling with attachToParent true and a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutHeartBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup returns null it still names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.ivBase;
      // findViewById checks the root and its descendants; the result is cast to the declared type,
      // so a view of another class under this id throws ClassCastException.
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
      // Runs only after every lookup succeeded, so the nested binding is built from a non-null
      // view.
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PipLayoutHeartBinding((ConstraintLayout) rootView, ivBase, ivMask1, ivMask2,
          llMain, binding_topToolBar);
    }
    // Example: if ivMask1 is absent, id still equals R.id.ivMask1 and the message ends with
    // ":id/ivMask1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
