/*
 * Binds activity_pwa_cricket_tabs: a back button, a loading ProgressBar, a RecyclerView and a
 * ViewPager2 under a LinearLayout root. Both inflate overloads end in bind, which requires all
 * four children and throws with the resource name of the first one missing. The fields never
 * change after construction.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;

public final class ActivityPwaCricketTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * No adapter or listener is set here on either the RecyclerView or the ViewPager2; callers must
   * attach them after binding.
   */
  @NonNull
  public final RecyclerView rvCricketTabs;

  @NonNull
  public final ViewPager2 vpCricketFeed;

  private ActivityPwaCricketTabsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvCricketTabs, @NonNull ViewPager2 vpCricketFeed) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.pbLoading = pbLoading;
    this.rvCricketTabs = rvCricketTabs;
    this.vpCricketFeed = vpCricketFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwaCricketTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout params are dropped until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwaCricketTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pwa_cricket_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, as long as its root is a LinearLayout and it contains
   * these four ids with matching view classes.
   */
  @NonNull
  public static ActivityPwaCricketTabsBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks affects only the error. With pbLoading missing, id is R.id.pbLoading at
    // the break, and rvCricketTabs and vpCricketFeed are never looked up.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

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

      return new ActivityPwaCricketTabsBinding((LinearLayout) rootView, backBtn, pbLoading,
          rvCricketTabs, vpCricketFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
