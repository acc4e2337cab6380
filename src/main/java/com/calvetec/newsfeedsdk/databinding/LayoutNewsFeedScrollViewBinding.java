/*
 * Binds the news feed scroll layout's root LinearLayout and its six required child views into one
 * immutable holder. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each child by id in a fixed order and builds the holder only when all six are found;
 * otherwise it throws, naming the first absent id. Callers reach the views through the public
 * fields and use getRoot to attach or return the tree.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;

public final class LayoutNewsFeedScrollViewBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot; it is the same view passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivPersonalize;

  @NonNull
  public final RelativeLayout llInterests;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final ViewPager2 vpFeed;

  /**
   * Private, so bind is the only path to an instance and every field holds a view that was
   * actually found.
   */
  private LayoutNewsFeedScrollViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivPersonalize,
      @NonNull RelativeLayout llInterests, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvInterests, @NonNull ViewPager2 vpFeed) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPersonalize = ivPersonalize;
    this.llInterests = llInterests;
    this.pbLoading = pbLoading;
    this.rvInterests = rvInterests;
    this.vpFeed = vpFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsFeedScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. When attachToParent is true the view is added by hand, which needs a non-null
   * parent or addView throws.
   */
  @NonNull
  public static LayoutNewsFeedScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_feed_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsFeedScrollViewBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivPersonalize;
      AppCompatImageView ivPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalize == null) {
        break missingId;
      }

      id = R.id.llInterests;
      RelativeLayout llInterests = ViewBindings.findChildViewById(rootView, id);
      if (llInterests == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvInterests;
      RecyclerView rvInterests = ViewBindings.findChildViewById(rootView, id);
      if (rvInterests == null) {
        break missingId;
      }

      id = R.id.vpFeed;
      ViewPager2 vpFeed = ViewBindings.findChildViewById(rootView, id);
      if (vpFeed == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutNewsFeedScrollViewBinding((LinearLayout) rootView, ivAdd, ivPersonalize,
          llInterests, pbLoading, rvInterests, vpFeed);
    }
    // Example: if ivAdd is found but ivPersonalize is not, id is still R.id.ivPersonalize here.
    // getResourceName turns it into the package:id/name form used in the message, and the later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
