/*
 * Binds the fragment_crypto_learn_common layout: a LinearLayout root holding a no-posts TextView,
 * a progress bar, a posts container and two separate RecyclerViews. inflate always inflates
 * detached, attaches afterwards on request and passes the root to bind. bind checks all five views
 * in order and throws, naming the first one missing, so every field of an instance is non-null.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class FragmentCryptoLearnCommonBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; the fields below are found beneath it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noPosts;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout postsLayout;

  /**
   * One of two RecyclerViews in this layout; this one comes from id recycler_view, the other from
   * rvLearnPosts.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvLearnPosts;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private FragmentCryptoLearnCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noPosts, @NonNull ProgressBar pbLoading,
      @NonNull LinearLayout postsLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvLearnPosts) {
    this.rootView = rootView;
    this.noPosts = noPosts;
    this.pbLoading = pbLoading;
    this.postsLayout = postsLayout;
    this.recyclerView = recyclerView;
    this.rvLearnPosts = rvLearnPosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoLearnCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoLearnCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_crypto_learn_common, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoLearnCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it at the first missing view. For
    // example, if noPosts, pbLoading and postsLayout are found but recycler_view is not, the
    // message names recycler_view.
    missingId: {
      id = R.id.noPosts;
      TextView noPosts = ViewBindings.findChildViewById(rootView, id);
      if (noPosts == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.postsLayout;
      LinearLayout postsLayout = ViewBindings.findChildViewById(rootView, id);
      if (postsLayout == null) {
        break missingId;
      }

      // The field recyclerView maps to the resource id recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvLearnPosts;
      RecyclerView rvLearnPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvLearnPosts == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs a LinearLayout root.
      return new FragmentCryptoLearnCommonBinding((LinearLayout) rootView, noPosts, pbLoading,
          postsLayout, recyclerView, rvLearnPosts);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
