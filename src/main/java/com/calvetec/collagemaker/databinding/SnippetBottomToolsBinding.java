/*
 * Wraps the inflated snippet_bottom_tools layout and keeps a typed, final reference to its root
 * and to each of its sixteen image and text views, so callers do not have to look them up again.
 * Both inflate overloads inflate the layout and pass the root to bind. bind is the only caller of
 * the private constructor, and it returns only after every child lookup has succeeded, so no field
 * of a returned binding is ever null. The root also fills hsvBottomTools, so that field and
 * getRoot give back the same HorizontalScrollView instance.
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
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

/**
 * A view binding class for the layout "snippet_bottom_tools.xml".
 */
public final class SnippetBottomToolsBinding implements ViewBinding {
  /**
   * Holds the view that bind received. getRoot returns it, and it is the same object as
   * hsvBottomTools.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * This view is not found by id. bind casts the root itself to HorizontalScrollView and stores it
   * here, so it refers to the same instance as rootView.
   */
  @NonNull
  public final HorizontalScrollView hsvBottomTools;

  /**
   * Each of the eight image-view fields and eight text-view fields from here on is found by its
   * own id inside bind, and it is set once in the constructor.
   */
  @NonNull
  public final AppCompatImageView ivAddImageTab;

  @NonNull
  public final AppCompatImageView ivAdjustTab;

  @NonNull
  public final AppCompatImageView ivBorderTab;

  @NonNull
  public final AppCompatImageView ivCropTab;

  @NonNull
  public final AppCompatImageView ivFilterTab;

  @NonNull
  public final AppCompatImageView ivLayoutTab;

  @NonNull
  public final AppCompatImageView ivStickerTab;

  @NonNull
  public final AppCompatImageView ivTextTab;

  @NonNull
  public final AppCompatTextView tvAddImageTab;

  @NonNull
  public final AppCompatTextView tvAdjustTab;

  @NonNull
  public final AppCompatTextView tvBorderTab;

  @NonNull
  public final AppCompatTextView tvCropTab;

  @NonNull
  public final AppCompatTextView tvFilterTab;

  @NonNull
  public final AppCompatTextView tvLayoutTab;

  @NonNull
  public final AppCompatTextView tvStickerTab;

  @NonNull
  public final AppCompatTextView tvTextTab;

  /**
   * Only bind calls this, and only after all of its lookups have returned views. Each argument is
   * stored exactly as it is passed.
   */
  private SnippetBottomToolsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hsvBottomTools, @NonNull AppCompatImageView ivAddImageTab,
      @NonNull AppCompatImageView ivAdjustTab, @NonNull AppCompatImageView ivBorderTab,
      @NonNull AppCompatImageView ivCropTab, @NonNull AppCompatImageView ivFilterTab,
      @NonNull AppCompatImageView ivLayoutTab, @NonNull AppCompatImageView ivStickerTab,
      @NonNull AppCompatImageView ivTextTab, @NonNull AppCompatTextView tvAddImageTab,
      @NonNull AppCompatTextView tvAdjustTab, @NonNull AppCompatTextView tvBorderTab,
      @NonNull AppCompatTextView tvCropTab, @NonNull AppCompatTextView tvFilterTab,
      @NonNull AppCompatTextView tvLayoutTab, @NonNull AppCompatTextView tvStickerTab,
      @NonNull AppCompatTextView tvTextTab) {
    this.rootView = rootView;
    this.hsvBottomTools = hsvBottomTools;
    this.ivAddImageTab = ivAddImageTab;
    this.ivAdjustTab = ivAdjustTab;
    this.ivBorderTab = ivBorderTab;
    this.ivCropTab = ivCropTab;
    this.ivFilterTab = ivFilterTab;
    this.ivLayoutTab = ivLayoutTab;
    this.ivStickerTab = ivStickerTab;
    this.ivTextTab = ivTextTab;
    this.tvAddImageTab = tvAddImageTab;
    this.tvAdjustTab = tvAdjustTab;
    this.tvBorderTab = tvBorderTab;
    this.tvCropTab = tvCropTab;
    this.tvFilterTab = tvFilterTab;
    this.tvLayoutTab = tvLayoutTab;
    this.tvStickerTab = tvStickerTab;
    this.tvTextTab = tvTextTab;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes get no layout params from a container and
   * the view stays detached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static SnippetBottomToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetBottomToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, while false keeps it
    // detached so the explicit addView below does any attaching. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.snippet_bottom_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run the same way whether or not the root was just added to parent.
    return bind(root);
  }

  /**
   * The cast of rootView happens before any lookup, so a root that is not a HorizontalScrollView
   * fails with ClassCastException, not with the missing-ID message. findViewById is generic, so a
   * child whose class does not match its field type also fails with ClassCastException.
   */
  @NonNull
  public static SnippetBottomToolsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      HorizontalScrollView hsvBottomTools = (HorizontalScrollView) rootView;

      // Lookups run in a fixed order, all image views first and then all text views. If both
      // ivCropTab and tvTextTab were absent, the error would name ivCropTab.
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

      id = R.id.ivBorderTab;
      AppCompatImageView ivBorderTab = rootView.findViewById(id);
      if (ivBorderTab == null) {
        break missingId;
      }

      id = R.id.ivCropTab;
      AppCompatImageView ivCropTab = rootView.findViewById(id);
      if (ivCropTab == null) {
        break missingId;
      }

      id = R.id.ivFilterTab;
      AppCompatImageView ivFilterTab = rootView.findViewById(id);
      if (ivFilterTab == null) {
        break missingId;
      }

      id = R.id.ivLayoutTab;
      AppCompatImageView ivLayoutTab = rootView.findViewById(id);
      if (ivLayoutTab == null) {
        break missingId;
      }

      id = R.id.ivStickerTab;
      AppCompatImageView ivStickerTab = rootView.findViewById(id);
      if (ivStickerTab == null) {
        break missingId;
      }

      id = R.id.ivTextTab;
      AppCompatImageView ivTextTab = rootView.findViewById(id);
      if (ivTextTab == null) {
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

      id = R.id.tvBorderTab;
      AppCompatTextView tvBorderTab = rootView.findViewById(id);
      if (tvBorderTab == null) {
        break missingId;
      }

      id = R.id.tvCropTab;
      AppCompatTextView tvCropTab = rootView.findViewById(id);
      if (tvCropTab == null) {
        break missingId;
      }

      id = R.id.tvFilterTab;
      AppCompatTextView tvFilterTab = rootView.findViewById(id);
      if (tvFilterTab == null) {
        break missingId;
      }

      id = R.id.tvLayoutTab;
      AppCompatTextView tvLayoutTab = rootView.findViewById(id);
      if (tvLayoutTab == null) {
        break missingId;
      }

      id = R.id.tvStickerTab;
      AppCompatTextView tvStickerTab = rootView.findViewById(id);
      if (tvStickerTab == null) {
        break missingId;
      }

      id = R.id.tvTextTab;
      AppCompatTextView tvTextTab = rootView.findViewById(id);
      if (tvTextTab == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups found a view. rootView is passed twice, once
      // as the root and once as hsvBottomTools.
      return new SnippetBottomToolsBinding((HorizontalScrollView) rootView, hsvBottomTools,
          ivAddImageTab, ivAdjustTab, ivBorderTab, ivCropTab, ivFilterTab, ivLayoutTab,
          ivStickerTab, ivTextTab, tvAddImageTab, tvAdjustTab, tvBorderTab, tvCropTab, tvFilterTab,
          tvLayoutTab, tvStickerTab, tvTextTab);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into the
    // "package:type/entry" form, for example "com.calvetec.collagemaker:id/ivCropTab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
