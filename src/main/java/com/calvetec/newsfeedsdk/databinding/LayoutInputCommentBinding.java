/*
 * Holds references to a comment entry bar: a text field, a send icon, the LinearLayout holding
 * them, an overlay view and the ConstraintLayout root. inflate builds the layout_input_comment
 * tree and passes its root to bind. bind resolves each child by ID and throws a
 * NullPointerException naming the first absent view.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class LayoutInputCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayout llComment;

  /**
   * Refers to the same ConstraintLayout object as rootView, since bind fills both from the root
   * view.
   */
  @NonNull
  public final ConstraintLayout rlCommentParent;

  @NonNull
  public final View viewOverlay;

  private LayoutInputCommentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etComment,
      @NonNull AppCompatImageView ivSend, @NonNull LinearLayout llComment,
      @NonNull ConstraintLayout rlCommentParent, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivSend = ivSend;
    this.llComment = llComment;
    this.rlCommentParent = rlCommentParent;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run et_comment, ivSend, ll_comment, then view_overlay, and id is set before each
      // so the throw below names the first one missing.
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      // rlCommentParent is the root itself rather than a searched child, so it can never be
      // missing and id is left unchanged here.
      ConstraintLayout rlCommentParent = (ConstraintLayout) rootView;

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type fails
      // here, and would already have failed for rlCommentParent above.
      return new LayoutInputCommentBinding((ConstraintLayout) rootView, etComment, ivSend, llComment,
          rlCommentParent, viewOverlay);
    }
    // Converts the failing ID to its resource name so the exception message identifies which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
