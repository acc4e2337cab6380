/*
 * Binds the pip_layout_jar layout's required views to typed final fields. inflate produces a root
 * view and hands it to bind. bind looks up the base image, one PngMaskImageView mask, the inner
 * ConstraintLayout and the toolbar, in that order. It stops with a NullPointerException naming the
 * first missing id. When all are found, the toolbar is wrapped by SnippetToolbarBinding.bind and
 * the fields are set once in the private constructor.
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

public final class PipLayoutJarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBase;

  @NonNull
  public final PngMaskImageView ivMask;

  @NonNull
  public final ConstraintLayout llMain;

  /**
   * Holds the toolbar as a nested binding, not as a raw view.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutJarBinding(@NonNull ConstraintLayout rootView,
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
  public static PipLayoutJarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutJarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.pip_layout_jar, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutJarBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the id that was not found.
    int id;
    missingId: {
      id = R.id.ivBase;
      AppCompatImageView ivBase = rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.ivMask;
      // Assignment casts to PngMaskImageView; another view class under this id throws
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
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // The root must be a ConstraintLayout for this cast.
      return new PipLayoutJarBinding((ConstraintLayout) rootView, ivBase, ivMask, llMain,
          binding_topToolBar);
    }
    // When topToolBar is missing, the message ends with ":id/topToolBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
