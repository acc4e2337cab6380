/*
 * A view binding over R.layout.snippet_toolbar_film: inflate builds the view tree, and bind looks
 * up its eight child views by id. bind hands them, with the HorizontalScrollView root, to the
 * private constructor. It fails on the first id it cannot find, so a binding exists only when
 * every view is present.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

/**
 * Holds the views of R.layout.snippet_toolbar_film, the film screen's bottom tool tabs.
 */
public final class SnippetToolbarFilmBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to HorizontalScrollView and getRoot returns.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout clBottomTools;

  @NonNull
  public final AppCompatImageView ivAddImageTab;

  @NonNull
  public final AppCompatImageView ivBorderTab;

  @NonNull
  public final AppCompatImageView ivOrientationTab;

  @NonNull
  public final AppCompatImageView ivStripType;

  @NonNull
  public final AppCompatTextView tvAdjustTab;

  @NonNull
  public final AppCompatTextView tvOrientationTab;

  @NonNull
  public final AppCompatTextView tvStripType;

  /**
   * Private, so bind is the only way in and every field arrives already checked non-null.
   */
  private SnippetToolbarFilmBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout clBottomTools,
      @NonNull AppCompatImageView ivAddImageTab,
      @NonNull AppCompatImageView ivBorderTab,
      @NonNull AppCompatImageView ivOrientationTab,
      @NonNull AppCompatImageView ivStripType,
      @NonNull AppCompatTextView tvAdjustTab,
      @NonNull AppCompatTextView tvOrientationTab,
      @NonNull AppCompatTextView tvStripType) {
    this.rootView = rootView;
    this.clBottomTools = clBottomTools;
    this.ivAddImageTab = ivAddImageTab;
    this.ivBorderTab = ivBorderTab;
    this.ivOrientationTab = ivOrientationTab;
    this.ivStripType = ivStripType;
    this.tvAdjustTab = tvAdjustTab;
    this.tvOrientationTab = tvOrientationTab;
    this.tvStripType = tvStripType;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetToolbarFilmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetToolbarFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root itself, so bind receives the root, not
    // parent. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.snippet_toolbar_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnippetToolbarFilmBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      id = R.id.clBottomTools;
      ConstraintLayout clBottomTools = rootView.findViewById(id);
      if (clBottomTools == null) {
        break missingId;
      }

      id = R.id.ivAddImageTab;
      AppCompatImageView ivAddImageTab = rootView.findViewById(id);
      if (ivAddImageTab == null) {
        break missingId;
      }

      id = R.id.ivBorderTab;
      AppCompatImageView ivBorderTab = rootView.findViewById(id);
      if (ivBorderTab == null) {
        break missingId;
      }

      id = R.id.ivOrientationTab;
      AppCompatImageView ivOrientationTab = rootView.findViewById(id);
      if (ivOrientationTab == null) {
        break missingId;
      }

      id = R.id.ivStripType;
      AppCompatImageView ivStripType = rootView.findViewById(id);
      if (ivStripType == null) {
        break missingId;
      }

      id = R.id.tvAdjustTab;
      AppCompatTextView tvAdjustTab = rootView.findViewById(id);
      if (tvAdjustTab == null) {
        break missingId;
      }

      id = R.id.tvOrientationTab;
      AppCompatTextView tvOrientationTab = rootView.findViewById(id);
      if (tvOrientationTab == null) {
        break missingId;
      }

      id = R.id.tvStripType;
      AppCompatTextView tvStripType = rootView.findViewById(id);
      if (tvStripType == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException.
      return new SnippetToolbarFilmBinding((HorizontalScrollView) rootView, clBottomTools, ivAddImageTab, ivBorderTab, ivOrientationTab, ivStripType, tvAdjustTab, tvOrientationTab, tvStripType);
    }
    // The id's full resource name, of the form package:id/name (for example ending in
    // id/ivBorderTab), goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning a null binding, so callers never have to
    // test the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
