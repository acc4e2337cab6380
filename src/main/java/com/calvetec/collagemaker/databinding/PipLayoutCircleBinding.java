/*
 * Inflates the pip_layout_circle resource and binds its base image, mask image, main container and
 * toolbar. The one-argument inflate delegates to the three-argument form, which passes the
 * inflated root to bind. bind resolves each ID in turn and wraps the toolbar in a
 * SnippetToolbarBinding. The private constructor runs only when all four lookups succeed; a
 * missing child ends in a NullPointerException with that ID's name.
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

public final class PipLayoutCircleBinding implements ViewBinding {
  /**
   * The root view passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBase;

  @NonNull
  public final PngMaskImageView ivMask;

  @NonNull
  public final ConstraintLayout llMain;

  /**
   * A nested toolbar binding created from the included toolbar view.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutCircleBinding(@NonNull ConstraintLayout rootView,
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
  public static PipLayoutCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that attachToParent is handled below; a true flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.pip_layout_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutCircleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // With every view present the return runs inside the block. If llMain is missing, id is
    // R.id.llMain at the break.
    missingId: {
      id = R.id.ivBase;
      AppCompatImageView ivBase = rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.ivMask;
      // The target type PngMaskImageView is inferred, so a view of another class with this ID
      // fails here with ClassCastException.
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
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // The root cast succeeds only when the layout's top element is a ConstraintLayout.
      return new PipLayoutCircleBinding((ConstraintLayout) rootView, ivBase, ivMask, llMain,
          binding_topToolBar);
    }
    // Turns the last ID tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
