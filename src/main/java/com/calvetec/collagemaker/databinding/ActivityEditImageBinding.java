/*
 * Binds the image editing screen to typed fields. inflate builds the tree from
 * R.layout.activity_edit_image and passes it to bind. bind resolves the required children by ID in
 * field order and stops at the first absent one with a NullPointerException naming it. Three
 * children are included layouts (adjustment sliders, bottom tools preview, toolbar), so bind wraps
 * each in its own binding class. previewLayout is not looked up at all: it is the root cast to
 * ConstraintLayout, so previewLayout and getRoot() return the same view.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.calvetec.collagemaker.utils.PausableScrollView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityEditImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapper over the included slider layout; its inner views are reached through this nested
   * binding, not as fields of this class.
   */
  @NonNull
  public final SnippetAdjustmentSlidersBinding adjustSnippetBar;

  @NonNull
  public final SnippetBottomToolsPreviewBinding bottomTool;

  @NonNull
  public final ConstraintLayout llOptions;

  @NonNull
  public final ConstraintLayout llOutput;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * The lookup in bind assigns the result straight to this PausableScrollView type. A view of
   * another class under R.id.svOutput therefore fails with ClassCastException, not with the
   * missing-ID error.
   */
  @NonNull
  public final PausableScrollView svOutput;

  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private ActivityEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SnippetAdjustmentSlidersBinding adjustSnippetBar,
      @NonNull SnippetBottomToolsPreviewBinding bottomTool,
      @NonNull ConstraintLayout llOptions, @NonNull ConstraintLayout llOutput,
      @NonNull PhotoEditorView photoEditorView, @NonNull ConstraintLayout previewLayout,
      @NonNull RecyclerView rvFilter, @NonNull PausableScrollView svOutput,
      @NonNull SnippetToolbarBinding topToolBar) {
    this.rootView = rootView;
    this.adjustSnippetBar = adjustSnippetBar;
    this.bottomTool = bottomTool;
    this.llOptions = llOptions;
    this.llOutput = llOutput;
    this.photoEditorView = photoEditorView;
    this.previewLayout = previewLayout;
    this.rvFilter = rvFilter;
    this.svOutput = svOutput;
    this.topToolBar = topToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only lends layout
    // params. addView then attaches the root, and bind gets the inflated root in both cases.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.adjustSnippetBar;
      View adjustSnippetBar = rootView.findViewById(id);
      if (adjustSnippetBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any of the remaining IDs
      // below are checked.
      SnippetAdjustmentSlidersBinding binding_adjustSnippetBar = SnippetAdjustmentSlidersBinding.bind(adjustSnippetBar);

      id = R.id.bottomTool;
      View bottomTool = rootView.findViewById(id);
      if (bottomTool == null) {
        break missingId;
      }
      SnippetBottomToolsPreviewBinding binding_bottomTool = SnippetBottomToolsPreviewBinding.bind(bottomTool);

      id = R.id.llOptions;
      ConstraintLayout llOptions = rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.llOutput;
      ConstraintLayout llOutput = rootView.findViewById(id);
      if (llOutput == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = rootView.findViewById(id);
      if (photoEditorView == null) {
        break missingId;
      }

      // Not searched: the root itself serves as previewLayout. The other ConstraintLayout fields,
      // llOptions and llOutput, are located by ID instead.
      ConstraintLayout previewLayout = (ConstraintLayout) rootView;

      id = R.id.rvFilter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.svOutput;
      PausableScrollView svOutput = rootView.findViewById(id);
      if (svOutput == null) {
        break missingId;
      }

      id = R.id.topToolBar;
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // The root is passed twice, once as rootView and once as previewLayout.
      return new ActivityEditImageBinding((ConstraintLayout) rootView, binding_adjustSnippetBar,
          binding_bottomTool, llOptions, llOutput, photoEditorView, previewLayout,
          rvFilter, svOutput, binding_topToolBar);
    }
    // Reached only through break, with id still naming the lookup that failed. For example, it is
    // R.id.svOutput if every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
