/*
 * Binds the snippet_bottom_tools_temp layout to final fields for its ConstraintLayout root and six
 * child views: three image views and three text views. Both inflate overloads end in bind, which
 * looks up each child by ID in a fixed order and throws on the first absent one, so every field of
 * a returned binding is non-null. The root fills both rootView and cvBottomTools.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

/**
 * A view binding class for the layout "snippet_bottom_tools_temp.xml".
 */
public final class SnippetBottomToolsTempBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object stored in cvBottomTools.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvBottomTools;

  /**
   * This and the five view fields after it are found by ID inside bind and are never null once
   * construction has happened.
   */
  @NonNull
  public final AppCompatImageView ivAddImageTab;

  @NonNull
  public final AppCompatImageView ivAdjustTab;

  @NonNull
  public final AppCompatImageView ivLayoutTab;

  @NonNull
  public final AppCompatTextView tvAddImageTab;

  @NonNull
  public final AppCompatTextView tvAdjustTab;

  @NonNull
  public final AppCompatTextView tvLayoutTab;

  /**
   * Called only from bind, after all six lookups have succeeded.
   */
  private SnippetBottomToolsTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvBottomTools, @NonNull AppCompatImageView ivAddImageTab,
      @NonNull AppCompatImageView ivAdjustTab, @NonNull AppCompatImageView ivLayoutTab,
      @NonNull AppCompatTextView tvAddImageTab, @NonNull AppCompatTextView tvAdjustTab,
      @NonNull AppCompatTextView tvLayoutTab) {
    this.rootView = rootView;
    this.cvBottomTools = cvBottomTools;
    this.ivAddImageTab = ivAddImageTab;
    this.ivAdjustTab = ivAdjustTab;
    this.ivLayoutTab = ivLayoutTab;
    this.tvAddImageTab = tvAddImageTab;
    this.tvAdjustTab = tvAdjustTab;
    this.tvLayoutTab = tvLayoutTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and gets no parent-derived layout params. The caller
   * adds getRoot() where it is needed.
   */
  @NonNull
  public static SnippetBottomToolsTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetBottomToolsTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields correct layout params without adding
    // the view. Adding is left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.snippet_bottom_tools_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException when the root is not a ConstraintLayout or when a found child's
   * class does not match its field type.
   */
  @NonNull
  public static SnippetBottomToolsTempBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      ConstraintLayout cvBottomTools = (ConstraintLayout) rootView;

      // The order is image views, then text views. If ivLayoutTab and tvAddImageTab are both
      // absent, only ivLayoutTab is reported.
      id = R.id.ivAddImageTab;
      AppCompatImageView ivAddImageTab = rootView.findViewById(id);
      if (ivAddImageTab == null) {
        break missingId;
      }

      id = R.id.ivAdjustTab;
      AppCompatImageView ivAdjustTab = rootView.findViewById(id);
      if (ivAdjustTab == null) {
        break missingId;
      }

      id = R.id.ivLayoutTab;
      AppCompatImageView ivLayoutTab = rootView.findViewById(id);
      if (ivLayoutTab == null) {
        break missingId;
      }

      id = R.id.tvAddImageTab;
      AppCompatTextView tvAddImageTab = rootView.findViewById(id);
      if (tvAddImageTab == null) {
        break missingId;
      }

      id = R.id.tvAdjustTab;
      AppCompatTextView tvAdjustTab = rootView.findViewById(id);
      if (tvAdjustTab == null) {
        break missingId;
      }

      id = R.id.tvLayoutTab;
      AppCompatTextView tvLayoutTab = rootView.findViewById(id);
      if (tvLayoutTab == null) {
        break missingId;
      }

      return new SnippetBottomToolsTempBinding((ConstraintLayout) rootView, cvBottomTools,
          ivAddImageTab, ivAdjustTab, ivLayoutTab, tvAddImageTab, tvAdjustTab, tvLayoutTab);
    }
    // id holds the ID of the failed lookup. getResourceName gives its full name, for example
    // "com.calvetec.collagemaker:id/ivLayoutTab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
