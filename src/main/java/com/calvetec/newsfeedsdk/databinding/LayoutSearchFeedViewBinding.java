/*
 * Binds the search feed layout, a linear layout holding a loading spinner, a recycler view for
 * posts and a trending title text. It follows the same path as the other bindings here: inflate
 * builds the layout without attaching it, optionally adds it to the parent, and then calls bind.
 * bind resolves each child by id and throws, naming the first one that is absent.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class LayoutSearchFeedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Exposed bare; setting its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final AppCompatTextView trendingNewsTitle;

  private LayoutSearchFeedViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvPosts,
      @NonNull AppCompatTextView trendingNewsTitle) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvPosts = rvPosts;
    this.trendingNewsTitle = trendingNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchFeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_search_feed_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFeedViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvPosts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.trendingNewsTitle;
      AppCompatTextView trendingNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendingNewsTitle == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point; the cast requires the root to be a
      // LinearLayout.
      return new LayoutSearchFeedViewBinding((LinearLayout) rootView, pbLoading, rvPosts,
          trendingNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
