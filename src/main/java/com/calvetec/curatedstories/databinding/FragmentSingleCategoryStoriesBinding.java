/*
 * Maps the fragment_single_category_stories layout onto fields for a loading ProgressBar, a
 * stories RecyclerView, a heading text view and the root ConstraintLayout. inflate builds the view
 * tree and hands the root to bind, which finds the three children by id, one after another. The
 * first lookup that returns null ends the search and produces a NullPointerException carrying that
 * view's resource name. Otherwise every field of the returned binding is set.
 */
package com.calvetec.curatedstories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.curatedstories.R;

public final class FragmentSingleCategoryStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final ConstraintLayout vParent;

  private FragmentSingleCategoryStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvStories,
      @NonNull AppCompatTextView tvHeading, @NonNull ConstraintLayout vParent) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvStories = rvStories;
    this.tvHeading = tvHeading;
    this.vParent = vParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleCategoryStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleCategoryStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching only happens through addView when attachToParent
    // is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_category_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleCategoryStoriesBinding bind(@NonNull View rootView) {
    int id;
    // Order is loading, then rvStories, then tvHeading. id always holds the lookup in progress, so
    // the break reports exactly that view.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvStories;
      RecyclerView rvStories = rootView.findViewById(id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      // No lookup is done for vParent: it is the root cast to ConstraintLayout, so it shares
      // identity with rootView.
      ConstraintLayout vParent = (ConstraintLayout) rootView;

      return new FragmentSingleCategoryStoriesBinding((ConstraintLayout) rootView, loading,
          rvStories, tvHeading, vParent);
    }
    // Only a failed lookup reaches here. getResourceName turns the stored id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
