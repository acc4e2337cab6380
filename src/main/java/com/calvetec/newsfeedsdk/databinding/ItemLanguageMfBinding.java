/*
 * Holds direct references to the ConstraintLayout root and four required child views of the
 * item_language_mf layout, with no data variables and no rebinding. inflate creates the layout and
 * hands the new root to bind. bind looks up each child by id in a fixed order and builds the
 * holder only when all four are present. Otherwise it throws a NullPointerException naming the
 * first missing id, so code using the fields can treat every one as non-null.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class ItemLanguageMfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Generated from: @id/ivSelected
   */
  @NonNull
  public final AppCompatImageView ivSelected;

  /**
   * Generated from: @id/rlRoot
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Generated from: @id/tvLanguage
   */
  @NonNull
  public final AppCompatTextView tvLanguage;

  /**
   * Generated from: @id/tvNativeText
   */
  @NonNull
  public final AppCompatTextView tvNativeText;

  private ItemLanguageMfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull RelativeLayout rlRoot,
      @NonNull AppCompatTextView tvLanguage, @NonNull AppCompatTextView tvNativeText) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.rlRoot = rlRoot;
    this.tvLanguage = tvLanguage;
    this.tvNativeText = tvNativeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageMfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageMfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so the binding's root is
    // the inflated view and never the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_language_mf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageMfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the missing view's
    // id; reaching the return means all four views were found.
    missingId: {
      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvNativeText;
      AppCompatTextView tvNativeText = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ItemLanguageMfBinding((ConstraintLayout) rootView, ivSelected, rlRoot, tvLanguage,
          tvNativeText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
