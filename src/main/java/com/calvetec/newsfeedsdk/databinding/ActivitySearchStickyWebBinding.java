/*
 * Holds typed references to the views of the activity_search_sticky_web layout, so callers can
 * reach them without their own ID lookups. The two inflate methods create the layout and then hand
 * its root to bind. bind looks up each required child by ID and passes them all to the private
 * constructor. If any child is absent, bind stops at the first missing one and throws an exception
 * naming it, so a half-filled binding is never returned.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.SearchFeedView;
import com.calvetec.newsfeedsdk.utils.ExpandableGridView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * Every public field is final and is assigned exactly once, in the constructor, so a binding
 * always points at the views found when bind ran. If the layout is inflated again, a new binding
 * is needed.
 */
public final class ActivitySearchStickyWebBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the RelativeLayout that bind
   * cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ScrollView appInfo;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final LinearLayout changeSource;

  /**
   * A second AppBarLayout, looked up under co_app_bar. It is separate from appBar, which comes
   * from app_bar.
   */
  @NonNull
  public final AppBarLayout coAppBar;

  /**
   * The project's own ExpandableGridView from the utils package, found under grid_options.
   */
  @NonNull
  public final ExpandableGridView gridOptions;

  @NonNull
  public final LinearLayout historyLl;

  @NonNull
  public final ProgressBar historyPbar;

  @NonNull
  public final AppCompatImageView homeButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout recentSearchCl;

  @NonNull
  public final EditText search;

  @NonNull
  public final SearchFeedView searchFeed;

  @NonNull
  public final FrameLayout searchbox;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final AppCompatImageView sourceDropdown;

  @NonNull
  public final AppCompatImageView sourceLogo;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final AppCompatImageView textLogo;

  /**
   * Named after its layout ID textView13, as textView14 below is named after textView14.
   */
  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Found under the ID trendingCl, which keeps its camel-case form as the field name.
   */
  @NonNull
  public final LinearLayout trendingCl;

  /**
   * Found under trending_cl. Converted to camel case, that ID would also give trendingCl, so the
   * suffix 1 keeps it apart from the field above.
   */
  @NonNull
  public final ConstraintLayout trendingCl1;

  @NonNull
  public final LinearLayout trendingLl;

  @NonNull
  public final ProgressBar trendingPbar;

  /**
   * Typed as plain View, so callers get only View methods. The same is true of view3.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * A WebView subclass from the im.delight AdvancedWebView library, found under the ID webview.
   */
  @NonNull
  public final AdvancedWebView webview;

  /**
   * Private, so bind is the only way to build a binding. Its parameter order must match the
   * argument list in bind's return statement. All parameters share the type-only rule, so a swap
   * between two fields of the same type, such as two LinearLayouts, would compile but bind the
   * wrong views.
   */
  private ActivitySearchStickyWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull AppBarLayout appBar, @NonNull ScrollView appInfo,
      @NonNull TextView appTitle, @NonNull LinearLayout changeSource,
      @NonNull AppBarLayout coAppBar, @NonNull ExpandableGridView gridOptions,
      @NonNull LinearLayout historyLl, @NonNull ProgressBar historyPbar,
      @NonNull AppCompatImageView homeButton, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout recentSearchCl, @NonNull EditText search,
      @NonNull SearchFeedView searchFeed, @NonNull FrameLayout searchbox,
      @NonNull LinearLayout socialLayout, @NonNull AppCompatImageView sourceDropdown,
      @NonNull AppCompatImageView sourceLogo, @NonNull Spinner spinner,
      @NonNull AppCompatImageView textLogo, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull LinearLayout trendingCl,
      @NonNull ConstraintLayout trendingCl1, @NonNull LinearLayout trendingLl,
      @NonNull ProgressBar trendingPbar, @NonNull View view2, @NonNull View view3,
      @NonNull AdvancedWebView webview) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.appInfo = appInfo;
    this.appTitle = appTitle;
    this.changeSource = changeSource;
    this.coAppBar = coAppBar;
    this.gridOptions = gridOptions;
    this.historyLl = historyLl;
    this.historyPbar = historyPbar;
    this.homeButton = homeButton;
    this.progress = progress;
    this.recentSearchCl = recentSearchCl;
    this.search = search;
    this.searchFeed = searchFeed;
    this.searchbox = searchbox;
    this.socialLayout = socialLayout;
    this.sourceDropdown = sourceDropdown;
    this.sourceLogo = sourceLogo;
    this.spinner = spinner;
    this.textLogo = textLogo;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.trendingCl = trendingCl;
    this.trendingCl1 = trendingCl1;
    this.trendingLl = trendingLl;
    this.trendingPbar = trendingPbar;
    this.view2 = view2;
    this.view3 = view3;
    this.webview = webview;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout. This is sound because bind
   * casts the root to that type before building the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. LayoutInflater then has no parent to build
   * LayoutParams from, so the root's layout_ attributes in the XML are not applied until the view
   * is added to a container.
   */
  @NonNull
  public static ActivitySearchStickyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must be non-null, because the method calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ActivitySearchStickyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams suited to it. attachToRoot is always
    // false here, so inflate returns the layout's own root rather than the parent, and that root
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_search_sticky_web, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated layout whichever way
      // the flag is set.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * for the ID. The root must be a RelativeLayout, or the cast at the end throws
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivitySearchStickyWebBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block acts as a single failure exit. Any null result breaks out past the return
    // and falls through to the throw, with id still holding the ID that was just tried.
    missingId: {
      // id is set before each lookup so that it names the failing view at the moment of the break.
      // The lookups run in a fixed order, so the first gap in that order decides the message. For
      // example, if both adContainer and spinner are missing, the break happens at adContainer,
      // and only that ID is reported.
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appInfo;
      ScrollView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.changeSource;
      LinearLayout changeSource = ViewBindings.findChildViewById(rootView, id);
      if (changeSource == null) {
        break missingId;
      }

      id = R.id.co_app_bar;
      AppBarLayout coAppBar = ViewBindings.findChildViewById(rootView, id);
      if (coAppBar == null) {
        break missingId;
      }

      id = R.id.grid_options;
      ExpandableGridView gridOptions = ViewBindings.findChildViewById(rootView, id);
      if (gridOptions == null) {
        break missingId;
      }

      id = R.id.history_ll;
      LinearLayout historyLl = ViewBindings.findChildViewById(rootView, id);
      if (historyLl == null) {
        break missingId;
      }

      id = R.id.history_pbar;
      ProgressBar historyPbar = ViewBindings.findChildViewById(rootView, id);
      if (historyPbar == null) {
        break missingId;
      }

      id = R.id.homeButton;
      AppCompatImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recent_search_cl;
      ConstraintLayout recentSearchCl = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchCl == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchFeed;
      SearchFeedView searchFeed = ViewBindings.findChildViewById(rootView, id);
      if (searchFeed == null) {
        break missingId;
      }

      id = R.id.searchbox;
      FrameLayout searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      id = R.id.socialLayout;
      LinearLayout socialLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLayout == null) {
        break missingId;
      }

      id = R.id.sourceDropdown;
      AppCompatImageView sourceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (sourceDropdown == null) {
        break missingId;
      }

      id = R.id.source_logo;
      AppCompatImageView sourceLogo = ViewBindings.findChildViewById(rootView, id);
      if (sourceLogo == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textLogo;
      AppCompatImageView textLogo = ViewBindings.findChildViewById(rootView, id);
      if (textLogo == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.trendingCl;
      LinearLayout trendingCl = ViewBindings.findChildViewById(rootView, id);
      if (trendingCl == null) {
        break missingId;
      }

      // This ID differs from trendingCl above only in spelling, yet it maps to a distinct view,
      // and it fills the field trendingCl1.
      id = R.id.trending_cl;
      ConstraintLayout trendingCl1 = ViewBindings.findChildViewById(rootView, id);
      if (trendingCl1 == null) {
        break missingId;
      }

      id = R.id.trending_ll;
      LinearLayout trendingLl = ViewBindings.findChildViewById(rootView, id);
      if (trendingLl == null) {
        break missingId;
      }

      id = R.id.trending_pbar;
      ProgressBar trendingPbar = ViewBindings.findChildViewById(rootView, id);
      if (trendingPbar == null) {
        break missingId;
      }

      // The type argument is inferred from the variable, so findChildViewById returns a plain View
      // here with no narrowing.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.webview;
      AdvancedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all 31 child lookups returned non-null. This is what lets each field
      // keep its @NonNull promise.
      return new ActivitySearchStickyWebBinding((RelativeLayout) rootView, adContainer, appBar,
          appInfo, appTitle, changeSource, coAppBar, gridOptions, historyLl, historyPbar, homeButton,
          progress, recentSearchCl, search, searchFeed, searchbox, socialLayout, sourceDropdown,
          sourceLogo, spinner, textLogo, textView13, textView14, toolbar, toolbarLayout, trendingCl,
          trendingCl1, trendingLl, trendingPbar, view2, view3, webview);
    }
    // Resources.getResourceName turns the numeric ID into its full package:type/entry name, so the
    // message shows a readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so inflate and bind never hand
    // back a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
