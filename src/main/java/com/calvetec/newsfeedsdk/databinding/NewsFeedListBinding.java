/*
 * Binds the news_feed_list layout, whose root is a DrawerLayout, to typed fields for the feed
 * pager, interests list, navigation drawer, loading indicator and related views. The inflate
 * methods create the layout and pass it to bind, which can also take a view inflated elsewhere.
 * bind casts the root first, then looks up eight child views by id in order and throws on the
 * first one not found. A returned binding has no null fields.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.navigation.NavigationView;

public final class NewsFeedListBinding implements ViewBinding {
  /**
   * The same DrawerLayout as drawerLayout; returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Comes from the root view itself, not from an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivPersonalize;

  @NonNull
  public final RelativeLayout llInterests;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvInterests;

  /**
   * Holds a container for fragments; this binding only locates it and does not add any fragment.
   */
  @NonNull
  public final FragmentContainerView singleInterest;

  @NonNull
  public final ViewPager2 vpFeed;

  private NewsFeedListBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivPersonalize,
      @NonNull RelativeLayout llInterests, @NonNull NavigationView navigationView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvInterests,
      @NonNull FragmentContainerView singleInterest, @NonNull ViewPager2 vpFeed) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivAdd = ivAdd;
    this.ivPersonalize = ivPersonalize;
    this.llInterests = llInterests;
    this.navigationView = navigationView;
    this.pbLoading = pbLoading;
    this.rvInterests = rvInterests;
    this.singleInterest = singleInterest;
    this.vpFeed = vpFeed;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params; passing false keeps the return value
    // the DrawerLayout root.
    View root = inflater.inflate(R.layout.news_feed_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a DrawerLayout fails immediately with
      // ClassCastException rather than a missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivAdd;
      // Searches below rootView; null means this id is absent from the layout.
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

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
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

      id = R.id.single_interest;
      FragmentContainerView singleInterest = ViewBindings.findChildViewById(rootView, id);
      if (singleInterest == null) {
        break missingId;
      }

      id = R.id.vpFeed;
      ViewPager2 vpFeed = ViewBindings.findChildViewById(rootView, id);
      if (vpFeed == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; rootView and drawerLayout are passed as
      // the same object.
      return new NewsFeedListBinding((DrawerLayout) rootView, drawerLayout, ivAdd, ivPersonalize,
          llInterests, navigationView, pbLoading, rvInterests, singleInterest, vpFeed);
    }
    // Example: if ivAdd and ivPersonalize are found but llInterests is not, id is R.id.llInterests
    // and the message names it, while the five later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
