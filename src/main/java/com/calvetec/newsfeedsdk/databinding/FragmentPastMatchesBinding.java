/*
 * Binds the past-matches layout: a RelativeLayout root holding a progress bar and the RecyclerView
 * of past matches. inflate produces the root and hands it to bind. bind resolves pbLoading and
 * then rvPastMatches and returns a binding only when both are present. The first absent id is
 * reported by resource name in a NullPointerException.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class FragmentPastMatchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvPastMatches;

  private FragmentPastMatchesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvPastMatches) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvPastMatches = rvPastMatches;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater still uses the parent's layout params but returns the
    // inflated root. The manual addView afterwards requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_past_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastMatchesBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The labelled block gives one shared exit for every missing view. Because id is written
    // before each lookup, a null rvPastMatches leaves id equal to R.id.rvPastMatches, and the
    // message ends in id/rvPastMatches.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvPastMatches;
      RecyclerView rvPastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvPastMatches == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; otherwise the cast throws ClassCastException.
      return new FragmentPastMatchesBinding((RelativeLayout) rootView, pbLoading, rvPastMatches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
