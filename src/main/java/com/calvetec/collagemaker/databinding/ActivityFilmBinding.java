/*
 * Binds the film screen layout to typed fields. inflate loads R.layout.activity_film, and bind
 * checks each required child by ID in declaration order. It throws a NullPointerException with the
 * resource name of the first one absent. Four fields are nested bindings over included layouts
 * (sliders, film toolbar, film options, top toolbar), each created as soon as its view is found.
 * clRoot is the root itself rather than a searched child.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

public final class ActivityFilmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SnippetAdjustmentSlidersBinding adjustSnippetBar;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Holds a SnippetToolbarFilmBinding wrapper rather than a raw view; its children are reached
   * through that binding.
   */
  @NonNull
  public final SnippetToolbarFilmBinding hsvBottomTools;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Typed as the AppCompat LinearLayoutCompat, distinct from llMain's framework LinearLayout. A
   * view of another class under R.id.llSnippet fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llSnippet;

  @NonNull
  public final SnippetFilmOptionsBinding options;

  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private ActivityFilmBinding(@NonNull ConstraintLayout rootView,
      @NonNull SnippetAdjustmentSlidersBinding adjustSnippetBar,
      @NonNull ConstraintLayout clRoot, @NonNull SnippetToolbarFilmBinding hsvBottomTools,
      @NonNull LinearLayout llMain, @NonNull LinearLayoutCompat llSnippet,
      @NonNull SnippetFilmOptionsBinding options, @NonNull SnippetToolbarBinding topToolBar) {
    this.rootView = rootView;
    this.adjustSnippetBar = adjustSnippetBar;
    this.clRoot = clRoot;
    this.hsvBottomTools = hsvBottomTools;
    this.llMain = llMain;
    this.llSnippet = llSnippet;
    this.options = options;
    this.topToolBar = topToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step, so bind receives
    // the inflated root either way.
    View root = inflater.inflate(R.layout.activity_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.adjustSnippetBar;
      View adjustSnippetBar = rootView.findViewById(id);
      if (adjustSnippetBar == null) {
        break missingId;
      }
      SnippetAdjustmentSlidersBinding binding_adjustSnippetBar = SnippetAdjustmentSlidersBinding.bind(adjustSnippetBar);

      // The root is reused as clRoot with no lookup, so this step cannot take the missing-ID path.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.hsvBottomTools;
      View hsvBottomTools = rootView.findViewById(id);
      if (hsvBottomTools == null) {
        break missingId;
      }
      SnippetToolbarFilmBinding binding_hsvBottomTools = SnippetToolbarFilmBinding.bind(hsvBottomTools);

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llSnippet;
      LinearLayoutCompat llSnippet = rootView.findViewById(id);
      if (llSnippet == null) {
        break missingId;
      }

      id = R.id.options;
      View options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }
      // The included layout under R.id.options is wrapped in SnippetFilmOptionsBinding before the
      // top toolbar is checked.
      SnippetFilmOptionsBinding binding_options = SnippetFilmOptionsBinding.bind(options);

      id = R.id.topToolBar;
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      return new ActivityFilmBinding((ConstraintLayout) rootView, binding_adjustSnippetBar, clRoot,
          binding_hsvBottomTools, llMain, llSnippet, binding_options, binding_topToolBar);
    }
    // Only reached by break, where id is whichever lookup came back null. For example, it is
    // R.id.llSnippet when llMain was found but llSnippet was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
