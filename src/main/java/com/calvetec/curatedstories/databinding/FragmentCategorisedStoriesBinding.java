/*
 * Binds the fragment_categorised_stories layout into typed fields: a loading ProgressBar, two
 * RecyclerViews for categories and stories, a heading text view and the root ConstraintLayout.
 * inflate builds the view tree and delegates to bind. bind resolves each child by id in a fixed
 * order and stops at the first one not found. Callers get either a binding with every field set or
 * a NullPointerException naming the missing id.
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

public final class FragmentCategorisedStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final ConstraintLayout vParent;

  private FragmentCategorisedStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvStories, @NonNull AppCompatTextView tvHeading,
      @NonNull ConstraintLayout vParent) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvCategories = rvCategories;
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
  public static FragmentCategorisedStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorisedStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply that parent's layout params, while false keeps the
    // root unattached until the optional addView.
    View root = inflater.inflate(R.layout.fragment_categorised_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorisedStoriesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order loading, rvCategories, rvStories, tvHeading, and id is reassigned
    // before each one. If both rvCategories and tvHeading are absent, the break happens at
    // rvCategories, so that is the id reported.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = rootView.findViewById(id);
      if (rvCategories == null) {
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

      // vParent is the root view itself, not a child lookup, so vParent and rootView are the same
      // ConstraintLayout. The cast throws ClassCastException if the layout root is another type.
      ConstraintLayout vParent = (ConstraintLayout) rootView;

      return new FragmentCategorisedStoriesBinding((ConstraintLayout) rootView, loading,
          rvCategories, rvStories, tvHeading, vParent);
    }
    // Reached only through a break above. The id is resolved to its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
