/*
 * Binds the pip_layout_two_rectangle layout: a base image, two PhotoView children, an inner
 * container, the root and a nested toolbar binding. inflate creates the tree and passes its root
 * to bind. bind fetches each child by ID and either returns a complete binding or throws naming
 * the first ID not found.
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

public final class PipLayoutTwoRectangleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBase;

  /**
   * Typed as PhotoView rather than a masked image view, so the layout must declare a PhotoView
   * under this ID for the lookup to succeed.
   */
  @NonNull
  public final PhotoView ivMask1;

  @NonNull
  public final PhotoView ivMask2;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutTwoRectangleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBase, @NonNull PhotoView ivMask1, @NonNull PhotoView ivMask2,
      @NonNull ConstraintLayout llMain, @NonNull SnippetToolbarBinding topToolBar) {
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
  public static PipLayoutTwoRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutTwoRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters. Manual attachment follows,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pip_layout_two_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutTwoRectangleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw after this block can name the missing view. The
    // order is ivBase, ivMask1, ivMask2, llMain, then topToolBar.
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

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PipLayoutTwoRectangleBinding((ConstraintLayout) rootView, ivBase, ivMask1, ivMask2,
          llMain, binding_topToolBar);
    }
    // Runs only after a break; the message gets the resource name of the ID that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
