/*
 * Gives typed access to a mirror layout with a ConstraintLayout root: a cover view, an inner
 * ConstraintLayout, two PngMaskImageView slots and a nested toolbar binding. Both inflate
 * overloads end in bind. It resolves each child by ID in a fixed order and throws at the first one
 * that is absent, so a returned instance never holds a null field.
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

public final class MirrorLayout13Binding implements ViewBinding {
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

  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private MirrorLayout13Binding(@NonNull ConstraintLayout rootView, @NonNull View coverView,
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
  public static MirrorLayout13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MirrorLayout13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root rather than parent, which is what
    // bind needs. parent only lends layout params here, and the addView below requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.mirror_layout_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MirrorLayout13Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming that view, so checking stops
    // at the first gap. If pv1 and pv2 are both absent, only pv1 is reported.
    missingId:
    {
      id = R.id.coverView;
      View coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.llMain;
      ConstraintLayout llMain = (ConstraintLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.pv1;
      PngMaskImageView pv1 = (PngMaskImageView) rootView.findViewById(id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.pv2;
      PngMaskImageView pv2 = (PngMaskImageView) rootView.findViewById(id);
      if (pv2 == null) {
        break missingId;
      }

      id = R.id.topToolBar;
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      // The field stores the nested binding built from the toolbar view, not the view itself.
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // The root is cast only after every lookup passes, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new MirrorLayout13Binding((ConstraintLayout) rootView, coverView, llMain, pv1, pv2,
          binding_topToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
