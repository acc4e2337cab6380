/*
 * Binds the pip_layout_incline_rectangle layout's required views to typed final fields. The mask
 * slot here is a PhotoView. inflate builds the tree and calls bind. bind finds the base image, the
 * mask PhotoView, the inner ConstraintLayout and the toolbar, in that order, and throws a
 * NullPointerException naming the first id it cannot find. The toolbar view becomes a
 * SnippetToolbarBinding before the private constructor stores all fields.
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

public final class PipLayoutInclineRectangleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBase;

  /**
   * Typed as PhotoView, so bind requires the view under R.id.ivMask to be a PhotoView.
   */
  @NonNull
  public final PhotoView ivMask;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutInclineRectangleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBase, @NonNull PhotoView ivMask, @NonNull ConstraintLayout llMain,
      @NonNull SnippetToolbarBinding topToolBar) {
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
  public static PipLayoutInclineRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and nothing is attached, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutInclineRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, which bind needs, not parent.
    View root = inflater.inflate(R.layout.pip_layout_incline_rectangle, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutInclineRectangleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a break leaves the missing view's id in place.
    int id;
    missingId: {
      id = R.id.ivBase;
      AppCompatImageView ivBase = rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.ivMask;
      // A view under this id that is not a PhotoView throws ClassCastException on assignment.
      PhotoView ivMask = rootView.findViewById(id);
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
      // Builds the nested toolbar binding from the non-null view.
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new PipLayoutInclineRectangleBinding((ConstraintLayout) rootView, ivBase, ivMask,
          llMain, binding_topToolBar);
    }
    // Example: a layout without llMain produces a message ending ":id/llMain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
