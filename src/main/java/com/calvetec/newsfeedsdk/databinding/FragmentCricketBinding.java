/*
 * Binds the fragment_cricket layout into one typed object. The LinearLayout root holds an app bar
 * with a collapsing toolbar, ad containers, a live matches view, a tab RecyclerView, a ViewPager2
 * feed, a loading container and an included notification layout. inflate builds the views and
 * hands the root to bind. bind checks each required child in turn and wraps the included layout in
 * its own ItemNotificationBinding. It then either returns a binding with every field set or
 * throws, naming the first missing ID.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.LiveMatchesView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentCricketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout clParent;

  /**
   * Holds a nested binding for the included layout rather than a plain view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final ItemNotificationBinding layoutNoti;

  @NonNull
  public final LiveMatchesView liveMatchesView;

  @NonNull
  public final LinearLayout llAdLayout;

  /**
   * Typed as a LinearLayout; the lookup in bind casts to this type, so the layout's pbLoading
   * element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout pbLoading;

  @NonNull
  public final RecyclerView rvCricketTabs;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 vpCricketFeed;

  private FragmentCricketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout clParent,
      @NonNull ItemNotificationBinding layoutNoti, @NonNull LiveMatchesView liveMatchesView,
      @NonNull LinearLayout llAdLayout, @NonNull LinearLayout pbLoading,
      @NonNull RecyclerView rvCricketTabs, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ViewPager2 vpCricketFeed) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.appBar = appBar;
    this.clParent = clParent;
    this.layoutNoti = layoutNoti;
    this.liveMatchesView = liveMatchesView;
    this.llAdLayout = llAdLayout;
    this.pbLoading = pbLoading;
    this.rvCricketTabs = rvCricketTabs;
    this.toolbarLayout = toolbarLayout;
    this.vpCricketFeed = vpCricketFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCricketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCricketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cricket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCricketBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as adLayout, app_bar, layoutNoti, liveMatchesView, llAdLayout, pbLoading,
    // rvCricketTabs, toolbar_layout and vpCricketFeed, and id is updated before each one, so a
    // break reports the first view missing in that order.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // clParent needs no lookup: it is the root cast to LinearLayout, so it is the same object as
      // rootView and can never take the missing-view path.
      LinearLayout clParent = (LinearLayout) rootView;

      id = R.id.layoutNoti;
      // Looked up as a plain View because it is only the root of the included layout, which gets
      // its own binding next.
      View layoutNoti = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoti == null) {
        break missingId;
      }
      // The included root is bound only after it has been found, so ItemNotificationBinding.bind
      // never receives null from this method.
      ItemNotificationBinding binding_layoutNoti = ItemNotificationBinding.bind(layoutNoti);

      id = R.id.liveMatchesView;
      LiveMatchesView liveMatchesView = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchesView == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      LinearLayout pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvCricketTabs;
      RecyclerView rvCricketTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvCricketTabs == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.vpCricketFeed;
      ViewPager2 vpCricketFeed = ViewBindings.findChildViewById(rootView, id);
      if (vpCricketFeed == null) {
        break missingId;
      }

      // Casting the root again requires the layout's root to be a LinearLayout, the same
      // requirement already met by clParent above.
      return new FragmentCricketBinding((LinearLayout) rootView, adLayout, appBar, clParent,
          binding_layoutNoti, liveMatchesView, llAdLayout, pbLoading, rvCricketTabs, toolbarLayout,
          vpCricketFeed);
    }
    // Turns the numeric ID of the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
