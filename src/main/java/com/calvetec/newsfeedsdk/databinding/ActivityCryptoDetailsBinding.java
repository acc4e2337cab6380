/*
 * Binds the crypto-details layout: a back icon, header text, a progress bar, a pull-to-refresh
 * container, two post lists, and a search field with its box. Both inflate overloads funnel into
 * bind. bind resolves the eight children in field order and either returns a binding holding them
 * or throws with the first absent id. The binding holds view references and nothing else.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class ActivityCryptoDetailsBinding implements ViewBinding {
  /**
   * A RelativeLayout root. bind's cast fails if the layout's top view is any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Only the SwipeRefreshLayout is bound. Its refresh listener and spinner state are set by the
   * caller.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * rvPosts and rvSearchPosts are both required, separate lists. Each needs its own adapter.
   */
  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final RecyclerView rvSearchPosts;

  @NonNull
  public final EditText search;

  /**
   * search (an EditText) and searchbox (a FrameLayout) are bound independently. The binding does
   * not tie one to the other.
   */
  @NonNull
  public final FrameLayout searchbox;

  private ActivityCryptoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView headerTitle,
      @NonNull ProgressBar pbLoading, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView rvPosts, @NonNull RecyclerView rvSearchPosts,
      @NonNull EditText search, @NonNull FrameLayout searchbox) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerTitle = headerTitle;
    this.pbLoading = pbLoading;
    this.pullToRefresh = pullToRefresh;
    this.rvPosts = rvPosts;
    this.rvSearchPosts = rvSearchPosts;
    this.search = search;
    this.searchbox = searchbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, for example for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding the root is controlled by the flag below, while the
    // parent can still shape its LayoutParams.
    View root = inflater.inflate(R.layout.activity_crypto_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if the flag is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // back_btn is also looked up by the coin-details binding. That is allowed, because each
      // lookup only searches below the root it is given.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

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

      id = R.id.rvSearchPosts;
      RecyclerView rvSearchPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPosts == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchbox;
      FrameLayout searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views.
      return new ActivityCryptoDetailsBinding((RelativeLayout) rootView, backBtn, headerTitle,
          pbLoading, pullToRefresh, rvPosts, rvSearchPosts, search, searchbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if pullToRefresh is absent, the lookups of rvPosts, rvSearchPosts, search and
    // searchbox never run, and the message names pullToRefresh's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
