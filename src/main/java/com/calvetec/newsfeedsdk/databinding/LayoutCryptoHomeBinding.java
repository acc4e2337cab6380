/*
 * Holds the crypto home screen views: a loading ProgressBar, a SwipeRefreshLayout and a
 * RecyclerView of posts under a LinearLayout root. inflate inflates detached and adds the root to
 * the parent only when attachToParent is set. bind checks the three views in order and throws a
 * NullPointerException naming the first one it cannot find, so callers get either a complete
 * binding or none.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class LayoutCryptoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvPosts;

  private LayoutCryptoHomeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvPosts) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.pullToRefresh = pullToRefresh;
    this.rvPosts = rvPosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCryptoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as this layout's own root; attaching happens just below, and
    // a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_crypto_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCryptoHomeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block means a lookup failed, with id still naming the missing view.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rvPosts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new LayoutCryptoHomeBinding((LinearLayout) rootView, pbLoading, pullToRefresh,
          rvPosts);
    }
    // getResourceName turns the failed numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
