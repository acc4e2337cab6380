/*
 * Binds the coin-details layout, whose LinearLayout root contains an app bar with a collapsing
 * toolbar, price and change texts, two chart views, tab lists, a ViewPager2 feed and two progress
 * bars. inflate builds the tree and passes it to bind. bind looks up all 22 children in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name. A
 * successful call returns a binding whose public final fields keep those exact view instances. No
 * other state is shared between calls.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityCryptoCoinDetailsBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, while mainLayout is a separate CoordinatorLayout found inside it.
   * Code that needs coordinator behaviour must use mainLayout, not getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Only the container view is bound. Any fragment placed in it is reached through a
   * FragmentManager, not through this field.
   */
  @NonNull
  public final FragmentContainerView chartContainer;

  @NonNull
  public final LinearLayout chartLayout;

  /**
   * Both chartView (a WebView) and nativeChart (an MPAndroidChart LineChart) are required. The
   * layout must contain both, even if only one is shown at a time.
   */
  @NonNull
  public final WebView chartView;

  @NonNull
  public final TextView coinId;

  @NonNull
  public final AppCompatImageView coinImage;

  @NonNull
  public final AppCompatImageView cryptoSelected;

  @NonNull
  public final TextView currPrice;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final LineChart nativeChart;

  @NonNull
  public final AppCompatImageView openFull;

  /**
   * pbLoading and vpLoading are two separate required ProgressBars. Toggling one leaves the other
   * unchanged.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView percentChange;

  @NonNull
  public final AppCompatImageView refresh;

  /**
   * rvCryptoTabs and rvGraphTabs are distinct RecyclerViews. Each needs its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvCryptoTabs;

  @NonNull
  public final RecyclerView rvGraphTabs;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvPastMonth;

  /**
   * A ViewPager2 needs an adapter before it shows pages. The binding sets none.
   */
  @NonNull
  public final ViewPager2 vpCryptoFeed;

  @NonNull
  public final ProgressBar vpLoading;

  private ActivityCryptoCoinDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backBtn,
      @NonNull FragmentContainerView chartContainer, @NonNull LinearLayout chartLayout,
      @NonNull WebView chartView, @NonNull TextView coinId, @NonNull AppCompatImageView coinImage,
      @NonNull AppCompatImageView cryptoSelected, @NonNull TextView currPrice,
      @NonNull LinearLayout llDetails, @NonNull CoordinatorLayout mainLayout,
      @NonNull LineChart nativeChart, @NonNull AppCompatImageView openFull,
      @NonNull ProgressBar pbLoading, @NonNull TextView percentChange,
      @NonNull AppCompatImageView refresh, @NonNull RecyclerView rvCryptoTabs,
      @NonNull RecyclerView rvGraphTabs, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvPastMonth, @NonNull ViewPager2 vpCryptoFeed,
      @NonNull ProgressBar vpLoading) {
    // Plain assignments in parameter order. Several parameters share a type, such as the TextViews
    // coinId, currPrice, percentChange and tvPastMonth, so a swapped argument would still compile
    // but would bind the wrong view.
    this.rootView = rootView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.chartContainer = chartContainer;
    this.chartLayout = chartLayout;
    this.chartView = chartView;
    this.coinId = coinId;
    this.coinImage = coinImage;
    this.cryptoSelected = cryptoSelected;
    this.currPrice = currPrice;
    this.llDetails = llDetails;
    this.mainLayout = mainLayout;
    this.nativeChart = nativeChart;
    this.openFull = openFull;
    this.pbLoading = pbLoading;
    this.percentChange = percentChange;
    this.refresh = refresh;
    this.rvCryptoTabs = rvCryptoTabs;
    this.rvGraphTabs = rvGraphTabs;
    this.toolbarLayout = toolbarLayout;
    this.tvPastMonth = tvPastMonth;
    this.vpCryptoFeed = vpCryptoFeed;
    this.vpLoading = vpLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoCoinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which suits setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoCoinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. It is attached in the following step,
    // and only on request.
    View root = inflater.inflate(R.layout.activity_crypto_coin_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoCoinDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Several ids differ in spelling from their fields: app_bar fills appBar, back_btn fills
      // backBtn, chart_container fills chartContainer.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.chart_container;
      FragmentContainerView chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.chart_view;
      WebView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.coinId;
      TextView coinId = ViewBindings.findChildViewById(rootView, id);
      if (coinId == null) {
        break missingId;
      }

      id = R.id.coinImage;
      AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.cryptoSelected;
      AppCompatImageView cryptoSelected = ViewBindings.findChildViewById(rootView, id);
      if (cryptoSelected == null) {
        break missingId;
      }

      id = R.id.currPrice;
      TextView currPrice = ViewBindings.findChildViewById(rootView, id);
      if (currPrice == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      CoordinatorLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.native_chart;
      // Fails here if the layout's native_chart entry is missing, even when the WebView chart
      // above was found.
      LineChart nativeChart = ViewBindings.findChildViewById(rootView, id);
      if (nativeChart == null) {
        break missingId;
      }

      id = R.id.open_full;
      AppCompatImageView openFull = ViewBindings.findChildViewById(rootView, id);
      if (openFull == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.percentChange;
      TextView percentChange = ViewBindings.findChildViewById(rootView, id);
      if (percentChange == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvCryptoTabs;
      RecyclerView rvCryptoTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvCryptoTabs == null) {
        break missingId;
      }

      id = R.id.rvGraphTabs;
      RecyclerView rvGraphTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvGraphTabs == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvPastMonth;
      TextView tvPastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPastMonth == null) {
        break missingId;
      }

      id = R.id.vpCryptoFeed;
      ViewPager2 vpCryptoFeed = ViewBindings.findChildViewById(rootView, id);
      if (vpCryptoFeed == null) {
        break missingId;
      }

      id = R.id.vpLoading;
      ProgressBar vpLoading = ViewBindings.findChildViewById(rootView, id);
      if (vpLoading == null) {
        break missingId;
      }

      // The argument order must match the constructor's 22 child parameters exactly. The cast
      // requires the layout's top view to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityCryptoCoinDetailsBinding((LinearLayout) rootView, appBar, backBtn,
          chartContainer, chartLayout, chartView, coinId, coinImage, cryptoSelected, currPrice,
          llDetails, mainLayout, nativeChart, openFull, pbLoading, percentChange, refresh,
          rvCryptoTabs, rvGraphTabs, toolbarLayout, tvPastMonth, vpCryptoFeed, vpLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with both refresh and vpLoading absent, the checks end at refresh, since it is
    // looked up earlier. The message names that id in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
