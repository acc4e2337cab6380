/*
 * Inflates the mirror_layout_vertical resource and binds a cover view, the main container, two
 * PngMaskImageView children and the toolbar. Callers either inflate, which builds the tree and
 * then binds its root, or call bind directly on an already inflated root. bind resolves the
 * children in a fixed order and wraps the toolbar in a SnippetToolbarBinding. The private
 * constructor is reached only when none of the lookups returned null; otherwise the first missing
 * ID is reported in a NullPointerException.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

import in.bribelix.maskedimageview.PngMaskImageView;

public final class MirrorLayoutVerticalBinding implements ViewBinding {
  /**
   * Root view as passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View coverView;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final PngMaskImageView pv1;

  @NonNull
  public final PngMaskImageView pv2;

  /**
   * A nested binding over the toolbar view rather than a View reference.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private MirrorLayoutVerticalBinding(@NonNull ConstraintLayout rootView, @NonNull View coverView,
      @NonNull ConstraintLayout llMain, @NonNull PngMaskImageView pv1,
      @NonNull PngMaskImageView pv2, @NonNull SnippetToolbarBinding topToolBar) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.llMain = llMain;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.topToolBar = topToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MirrorLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MirrorLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because attaching is done by the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mirror_layout_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MirrorLayoutVerticalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The checks go from coverView through topToolBar. When pv2 is the first missing view, id is
    // R.id.pv2 at the break.
    missingId: {
      id = R.id.coverView;
      View coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.llMain;
      ConstraintLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.pv1;
      PngMaskImageView pv1 = rootView.findViewById(id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.pv2;
      PngMaskImageView pv2 = rootView.findViewById(id);
      if (pv2 == null) {
        break missingId;
      }

      id = R.id.topToolBar;
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // The cast fails with ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new MirrorLayoutVerticalBinding((ConstraintLayout) rootView, coverView, llMain, pv1,
          pv2, binding_topToolBar);
    }
    // The message uses the resource name of id, which still holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
