/*
 * View binding for the cricket_home_view layout. inflate turns the layout into a view tree, and
 * bind looks up its progress bar, tab list and pager by id, throwing if any is absent. The found
 * views are kept in final fields, and getRoot returns the layout root, which must be a
 * RelativeLayout.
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
import androidx.viewpager2.widget.ViewPager2;
import com.calvetec.newsfeedsdk.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of cricket_home_view: the cricket hub's tabs and its pager. */
public final class CricketHomeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvCricketTabs;

  @NonNull
  public final ViewPager2 vpCricketFeed;

  private CricketHomeViewBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvCricketTabs, @NonNull ViewPager2 vpCricketFeed) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvCricketTabs = rvCricketTabs;
    this.vpCricketFeed = vpCricketFeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards, so inflate returns the layout
    // root itself, which bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cricket_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketHomeViewBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so the error names the first view that was missing.
    int id;
    // A missing view breaks out of this labeled block, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      id = R.id.rvCricketTabs;
      RecyclerView rvCricketTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvCricketTabs == null) {
        break missingId;
      }
      id = R.id.vpCricketFeed;
      ViewPager2 vpCricketFeed = ViewBindings.findChildViewById(rootView, id);
      if (vpCricketFeed == null) {
        break missingId;
      }
      // The root is cast to RelativeLayout, so a layout with another root type throws a
      // ClassCastException here.
      return new CricketHomeViewBinding((RelativeLayout) rootView, pbLoading, rvCricketTabs, vpCricketFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
