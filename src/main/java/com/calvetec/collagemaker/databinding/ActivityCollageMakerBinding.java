/*
 * Binds the collage maker screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_collage_maker, optionally adds it to a parent, and hands it to bind. bind
 * looks up each required child by ID and wraps the included toolbar in its own
 * SnippetToolbarBinding. The result holds direct view references, so callers skip repeated
 * lookups.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

public final class ActivityCollageMakerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for it by ID.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivAddImageTab;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rvLayouts;

  /**
   * Nested binding over the included toolbar, built by SnippetToolbarBinding.bind from the view
   * found under R.id.topToolBar.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private ActivityCollageMakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView ivAddImageTab,
      @NonNull LinearLayout llMain, @NonNull RecyclerView rvLayouts,
      @NonNull SnippetToolbarBinding topToolBar) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivAddImageTab = ivAddImageTab;
    this.llMain = llMain;
    this.rvLayouts = rvLayouts;
    this.topToolBar = topToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollageMakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollageMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. bind receives the layout's own root either way.
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_collage_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollageMakerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Cast without a lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // here instead of reporting a missing ID.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivAddImageTab;
      AppCompatImageView ivAddImageTab = rootView.findViewById(id);
      if (ivAddImageTab == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rvLayouts;
      RecyclerView rvLayouts = rootView.findViewById(id);
      if (rvLayouts == null) {
        break missingId;
      }

      id = R.id.topToolBar;
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      return new ActivityCollageMakerBinding((ConstraintLayout) rootView, clMain, ivAddImageTab,
          llMain, rvLayouts, binding_topToolBar);
    }
    // id holds the last ID tried, so the message names the first view not found. For example, it
    // names llMain if ivAddImageTab was found but llMain was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
