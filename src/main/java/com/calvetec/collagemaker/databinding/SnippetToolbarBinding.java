/*
 * Binds the snippet_toolbar layout, whose root is an AppBarLayout, to final fields for that root
 * and five descendant views, including a Toolbar, a RelativeLayout, a button, an image view and a
 * TextView. The inflate overloads hand the root to bind. bind finds each descendant by ID anywhere
 * in the root's subtree, in a fixed order, and throws on the first one missing, so a returned
 * binding has no null field. appBar and getRoot both refer to the root.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding class for the layout "snippet_toolbar.xml".
 */
public final class SnippetToolbarBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object as appBar.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Not found by ID. It is the root cast to AppBarLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * These five fields are found by ID within the root's subtree, so a nested view is found however
   * deeply it sits, and each is set once.
   */
  @NonNull
  public final AppCompatImageView backArrow;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final Toolbar profileToolBar;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, and only after all five lookups have returned views.
   */
  private SnippetToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView backArrow, @NonNull AppCompatButton btnDone,
      @NonNull Toolbar profileToolBar, @NonNull RelativeLayout rlMain,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.btnDone = btnDone;
    this.profileToolBar = profileToolBar;
    this.rlMain = rlMain;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent and stays detached until the caller adds it.
   */
  @NonNull
  public static SnippetToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the AppBarLayout layout params without adding
    // it. The addView below then does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.snippet_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not an AppBarLayout fails the cast with ClassCastException before any lookup.
   * The same exception occurs when a child's class does not match its field type, for example if
   * the toolbarTitle view is not a TextView.
   */
  @NonNull
  public static SnippetToolbarBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      AppBarLayout appBar = (AppBarLayout) rootView;

      // Lookups run from backArrow to toolbarTitle. If btnDone and rlMain are both absent, the
      // message names btnDone.
      id = R.id.backArrow;
      AppCompatImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.profileToolBar;
      Toolbar profileToolBar = rootView.findViewById(id);
      if (profileToolBar == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root fills both the root slot and
      // appBar.
      return new SnippetToolbarBinding((AppBarLayout) rootView, appBar, backArrow, btnDone,
          profileToolBar, rlMain, toolbarTitle);
    }
    // id still holds the failed lookup's ID. It becomes a name such as
    // "com.calvetec.collagemaker:id/rlMain" in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
