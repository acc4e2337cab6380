/*
 * Binds the snippet_bottom_tools_preview layout, whose root is a ConstraintLayout, to final typed
 * fields for that root and its five image and five text views. Either inflate overload inflates
 * the layout and hands the root to bind. bind checks every child in a fixed order and throws on
 * the first one missing, so a binding is built only when all ten children exist. cvBottomTools is
 * the root cast to ConstraintLayout, not a separate child.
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
 * A view binding class for the layout "snippet_bottom_tools_preview.xml".
 */
public final class SnippetBottomToolsPreviewBinding implements ViewBinding {
  /**
   * getRoot returns this field, and the same instance also fills cvBottomTools.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from casting the root, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout cvBottomTools;

  /**
   * This and the nine view fields after it are each found by ID in bind and assigned once. None of
   * them is null on a binding that bind returned.
   */
  @NonNull
  public final AppCompatImageView ivAdjustTab;

  @NonNull
  public final AppCompatImageView ivEmojiTab;

  @NonNull
  public final AppCompatImageView ivFilterTab;

  @NonNull
  public final AppCompatImageView ivStickerTab;

  @NonNull
  public final AppCompatImageView ivTextTab;

  @NonNull
  public final AppCompatTextView tvAdjustTab;

  @NonNull
  public final AppCompatTextView tvEmojiTab;

  @NonNull
  public final AppCompatTextView tvFilterTab;

  @NonNull
  public final AppCompatTextView tvStickerTab;

  @NonNull
  public final AppCompatTextView tvTextTab;

  /**
   * Private, so bind is the only way to get an instance, and it has already confirmed every
   * argument is present.
   */
  private SnippetBottomToolsPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvBottomTools, @NonNull AppCompatImageView ivAdjustTab,
      @NonNull AppCompatImageView ivEmojiTab, @NonNull AppCompatImageView ivFilterTab,
      @NonNull AppCompatImageView ivStickerTab, @NonNull AppCompatImageView ivTextTab,
      @NonNull AppCompatTextView tvAdjustTab, @NonNull AppCompatTextView tvEmojiTab,
      @NonNull AppCompatTextView tvFilterTab, @NonNull AppCompatTextView tvStickerTab,
      @NonNull AppCompatTextView tvTextTab) {
    this.rootView = rootView;
    this.cvBottomTools = cvBottomTools;
    this.ivAdjustTab = ivAdjustTab;
    this.ivEmojiTab = ivEmojiTab;
    this.ivFilterTab = ivFilterTab;
    this.ivStickerTab = ivStickerTab;
    this.ivTextTab = ivTextTab;
    this.tvAdjustTab = tvAdjustTab;
    this.tvEmojiTab = tvEmojiTab;
    this.tvFilterTab = tvFilterTab;
    this.tvStickerTab = tvStickerTab;
    this.tvTextTab = tvTextTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static SnippetBottomToolsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetBottomToolsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, because attaching is done separately below. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.snippet_bottom_tools_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast runs first, so a root of another type throws ClassCastException
   * before any child check. A child of the wrong class also throws ClassCastException when it is
   * assigned to its typed local.
   */
  @NonNull
  public static SnippetBottomToolsPreviewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      ConstraintLayout cvBottomTools = (ConstraintLayout) rootView;

      // Image views are checked before text views. With ivStickerTab and tvEmojiTab both absent,
      // the message names ivStickerTab.
      id = R.id.ivAdjustTab;
      AppCompatImageView ivAdjustTab = rootView.findViewById(id);
      if (ivAdjustTab == null) {
        break missingId;
      }

      id = R.id.ivEmojiTab;
      AppCompatImageView ivEmojiTab = rootView.findViewById(id);
      if (ivEmojiTab == null) {
        break missingId;
      }

      id = R.id.ivFilterTab;
      AppCompatImageView ivFilterTab = rootView.findViewById(id);
      if (ivFilterTab == null) {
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

      id = R.id.tvAdjustTab;
      AppCompatTextView tvAdjustTab = rootView.findViewById(id);
      if (tvAdjustTab == null) {
        break missingId;
      }

      id = R.id.tvEmojiTab;
      AppCompatTextView tvEmojiTab = rootView.findViewById(id);
      if (tvEmojiTab == null) {
        break missingId;
      }

      id = R.id.tvFilterTab;
      AppCompatTextView tvFilterTab = rootView.findViewById(id);
      if (tvFilterTab == null) {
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

      // Runs only after all ten lookups returned views. The root fills both the root slot and
      // cvBottomTools.
      return new SnippetBottomToolsPreviewBinding((ConstraintLayout) rootView, cvBottomTools,
          ivAdjustTab, ivEmojiTab, ivFilterTab, ivStickerTab, ivTextTab, tvAdjustTab, tvEmojiTab,
          tvFilterTab, tvStickerTab, tvTextTab);
    }
    // Turns the last assigned ID, which is the failed one, into a full resource name such as
    // "com.calvetec.collagemaker:id/tvEmojiTab" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
