/*
 * Binds the pip_layout_rectangle layout's required views to typed final fields. The mask slot is a
 * PhotoView. inflate creates the tree and passes the root to bind. bind resolves the base image,
 * the mask, the inner ConstraintLayout and the toolbar, in that order, and throws a
 * NullPointerException naming the first id it cannot find. The toolbar is wrapped by
 * SnippetToolbarBinding.bind and all views go to the private constructor.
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

public final class PipLayoutRectangleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBase;

  /**
   * Declared as PhotoView, so the view under R.id.ivMask must be one for bind to succeed.
   */
  @NonNull
  public final PhotoView ivMask;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private PipLayoutRectangleBinding(@NonNull ConstraintLayout rootView,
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
  public static PipLayoutRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root's layout_ attributes have nothing to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipLayoutRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires,
    // instead of parent.
    View root = inflater.inflate(R.layout.pip_layout_rectangle, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipLayoutRectangleBinding bind(@NonNull View rootView) {
    // Always reflects the lookup in progress, so a break leaves the missing view's id here.
    int id;
    missingId: {
      id = R.id.ivBase;
      AppCompatImageView ivBase = rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.ivMask;
      // Cast to PhotoView on assignment; a view of another class under this id throws
      // ClassCastException.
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
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // The cast requires the layout root to be a ConstraintLayout.
      return new PipLayoutRectangleBinding((ConstraintLayout) rootView, ivBase, ivMask, llMain,
          binding_topToolBar);
    }
    // If ivBase is absent the first lookup breaks at once and the message ends ":id/ivBase".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
