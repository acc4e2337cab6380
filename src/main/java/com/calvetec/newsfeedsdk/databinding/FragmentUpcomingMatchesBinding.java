/*
 * Binds the upcoming-matches layout: a RelativeLayout root with a nested notification layout, a
 * progress bar and a RecyclerView. bind finds the nested view first and wraps it in an
 * ItemNotificationBinding, then finds the progress bar and the list. It returns a binding only
 * when all three are present, or throws naming the first missing id. Every inflate path goes
 * through bind.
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

public final class FragmentUpcomingMatchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemNotificationBinding layoutNoti;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvUpcomingMatches;

  private FragmentUpcomingMatchesBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemNotificationBinding layoutNoti, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvUpcomingMatches) {
    this.rootView = rootView;
    this.layoutNoti = layoutNoti;
    this.pbLoading = pbLoading;
    this.rvUpcomingMatches = rvUpcomingMatches;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, so the inflated root comes back and is attached
    // by hand. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upcoming_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingMatchesBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The labelled block is the shared exit for a missing view, with id naming it. If
    // rvUpcomingMatches is absent, the message ends in id/rvUpcomingMatches even though layoutNoti
    // was found and wrapped.
    missingId: {
      id = R.id.layoutNoti;
      // This id marks an included layout, so it is fetched as a plain View and handed to its own
      // binding class instead of being cast to a widget type.
      View layoutNoti = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoti == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups, so it exists even if
      // a later view is missing and the method then throws.
      ItemNotificationBinding binding_layoutNoti = ItemNotificationBinding.bind(layoutNoti);

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvUpcomingMatches;
      RecyclerView rvUpcomingMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvUpcomingMatches == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new FragmentUpcomingMatchesBinding((RelativeLayout) rootView, binding_layoutNoti,
          pbLoading, rvUpcomingMatches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
