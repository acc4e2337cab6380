/*
 * Wraps the add-interests layout so callers get typed, non-null references to its search field,
 * close icon, manage-categories text and two RecyclerViews. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up the five children in field order and either
 * returns a binding holding them or throws with the first missing id. The binding only stores the
 * views it was given and keeps no other state.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class ActivityAddInterestsBinding implements ViewBinding {
  /**
   * Set once by bind. getRoot returns this same instance, so a caller that adds or removes it is
   * acting on the live view tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView manageCategories;

  @NonNull
  public final RecyclerView rvAllInterests;

  @NonNull
  public final RecyclerView rvSelectedInterests;

  private ActivityAddInterestsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView manageCategories, @NonNull RecyclerView rvAllInterests,
      @NonNull RecyclerView rvSelectedInterests) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.manageCategories = manageCategories;
    this.rvAllInterests = rvAllInterests;
    this.rvSelectedInterests = rvSelectedInterests;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived LayoutParams and stays unattached.
    // The caller adds it itself, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the inflater can size the root's LayoutParams
    // for it without adding it; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_add_interests, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInterestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.etSearch;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // every id must sit below the root.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.manageCategories;
      AppCompatTextView manageCategories = ViewBindings.findChildViewById(rootView, id);
      if (manageCategories == null) {
        break missingId;
      }

      id = R.id.rvAllInterests;
      RecyclerView rvAllInterests = ViewBindings.findChildViewById(rootView, id);
      if (rvAllInterests == null) {
        break missingId;
      }

      id = R.id.rvSelectedInterests;
      RecyclerView rvSelectedInterests = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedInterests == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAddInterestsBinding((RelativeLayout) rootView, etSearch, ivClose,
          manageCategories, rvAllInterests, rvSelectedInterests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
