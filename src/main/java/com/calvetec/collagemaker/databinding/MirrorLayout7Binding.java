/*
 * Gives typed access to a mirror layout whose ConstraintLayout root holds a cover view, an inner
 * ConstraintLayout, two TouchImageView slots and a nested toolbar binding. Callers either inflate
 * a new tree or bind an existing one. Either way, bind checks each ID in turn and throws with the
 * resource name of the first one missing.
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

import in.bribelix.maskedimageview.TouchImageView;

public final class MirrorLayout7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View coverView;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TouchImageView pv1;

  @NonNull
  public final TouchImageView pv2;

  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private MirrorLayout7Binding(@NonNull ConstraintLayout rootView, @NonNull View coverView,
      @NonNull ConstraintLayout llMain, @NonNull TouchImageView pv1, @NonNull TouchImageView pv2,
      @NonNull SnippetToolbarBinding topToolBar) {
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
  public static MirrorLayout7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MirrorLayout7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root for bind. Attaching is then
    // done by hand, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mirror_layout_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MirrorLayout7Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past this labeled block and leaves id at the ID that failed. Lookups
    // run coverView, llMain, pv1, pv2, then topToolBar, so a gap earlier in that order hides any
    // later ones.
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
      // The cast is unchecked, so a view of another class under pv1 throws ClassCastException here
      // rather than the missing-ID error.
      TouchImageView pv1 = (TouchImageView) rootView.findViewById(id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.pv2;
      TouchImageView pv2 = (TouchImageView) rootView.findViewById(id);
      if (pv2 == null) {
        break missingId;
      }

      id = R.id.topToolBar;
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      return new MirrorLayout7Binding((ConstraintLayout) rootView, coverView, llMain, pv1, pv2,
          binding_topToolBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
