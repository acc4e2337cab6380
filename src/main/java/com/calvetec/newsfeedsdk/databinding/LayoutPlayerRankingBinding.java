/*
 * Holds the player ranking layout's root LinearLayout and seven required views: an image, two ad
 * containers, a title, a TabLayout, a Spinner and a ViewPager2. Either inflate overload builds the
 * tree from the layout resource and passes it to bind. bind finds every child by id in declaration
 * order and constructs the holder only when none is missing. A missing child ends the lookup at
 * once and throws a NullPointerException naming that id, so a caller never gets a partly filled
 * binding.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutPlayerRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCricketBall;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final AppCompatTextView playerRankingTitle;

  /**
   * Looked up by R.id.tab_layout, so renaming that id in the layout means changing the lookup in
   * bind.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Spinner type;

  @NonNull
  public final LinearLayout upperAdLayout;

  @NonNull
  public final ViewPager2 vpRankings;

  /**
   * Only bind calls this constructor, after all seven lookups have succeeded.
   */
  private LayoutPlayerRankingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCricketBall, @NonNull LinearLayout llAdLayout,
      @NonNull AppCompatTextView playerRankingTitle, @NonNull TabLayout tabLayout,
      @NonNull Spinner type, @NonNull LinearLayout upperAdLayout,
      @NonNull ViewPager2 vpRankings) {
    this.rootView = rootView;
    this.ivCricketBall = ivCricketBall;
    this.llAdLayout = llAdLayout;
    this.playerRankingTitle = playerRankingTitle;
    this.tabLayout = tabLayout;
    this.type = type;
    this.upperAdLayout = upperAdLayout;
    this.vpRankings = vpRankings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView. Inflation itself always passes
   * false, so the parent only shapes layout parameters.
   */
  @NonNull
  public static LayoutPlayerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_player_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerRankingBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // Lookups run in field order, and the first null breaks out with id holding that view's id, so
    // only one missing view is ever reported per call.
    missingId: {
      id = R.id.ivCricketBall;
      AppCompatImageView ivCricketBall = ViewBindings.findChildViewById(rootView, id);
      if (ivCricketBall == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.playerRankingTitle;
      AppCompatTextView playerRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerRankingTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.type;
      Spinner type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.upperAdLayout;
      LinearLayout upperAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperAdLayout == null) {
        break missingId;
      }

      id = R.id.vpRankings;
      ViewPager2 vpRankings = ViewBindings.findChildViewById(rootView, id);
      if (vpRankings == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new LayoutPlayerRankingBinding((LinearLayout) rootView, ivCricketBall, llAdLayout,
          playerRankingTitle, tabLayout, type, upperAdLayout, vpRankings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
