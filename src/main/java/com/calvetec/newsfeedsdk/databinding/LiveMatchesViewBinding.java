/*
 * Binds the live matches section, a linear layout with a header row, a cricket ball icon, a title,
 * a view-all text, a recycler view of matches, an ad container and an included notification item.
 * inflate and bind share one path ending in bind, which resolves each of the eight children by id
 * in a fixed order and throws, naming the first one that is missing. The included notification
 * view is found as a plain View and then wrapped in its own ItemNotificationBinding. Callers
 * therefore reach its children through layoutNoti rather than through this class.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class LiveMatchesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCricketBall;

  /**
   * A nested binding rather than a view: it covers the included notification layout, and its root
   * is the view found under R.id.layoutNoti.
   */
  @NonNull
  public final ItemNotificationBinding layoutNoti;

  @NonNull
  public final LinearLayout liveMatchLayout;

  @NonNull
  public final AppCompatTextView liveMatchUpdatesTitle;

  @NonNull
  public final LinearLayout llAdLayout;

  /**
   * Typed as LinearLayout; bind fails with a cast error if the layout declares another class at
   * this id.
   */
  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final RecyclerView rvLiveMatches;

  @NonNull
  public final AppCompatTextView viewAll;

  private LiveMatchesViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCricketBall, @NonNull ItemNotificationBinding layoutNoti,
      @NonNull LinearLayout liveMatchLayout, @NonNull AppCompatTextView liveMatchUpdatesTitle,
      @NonNull LinearLayout llAdLayout, @NonNull LinearLayout rlHeader,
      @NonNull RecyclerView rvLiveMatches, @NonNull AppCompatTextView viewAll) {
    this.rootView = rootView;
    this.ivCricketBall = ivCricketBall;
    this.layoutNoti = layoutNoti;
    this.liveMatchLayout = liveMatchLayout;
    this.liveMatchUpdatesTitle = liveMatchUpdatesTitle;
    this.llAdLayout = llAdLayout;
    this.rlHeader = rlHeader;
    this.rvLiveMatches = rvLiveMatches;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMatchesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMatchesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root, not parent.
    View root = inflater.inflate(R.layout.live_matches_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMatchesViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup stores its id first; for example, if rvLiveMatches is absent after the six
      // views before it were found, id holds R.id.rvLiveMatches and the message names it.
      id = R.id.ivCricketBall;
      AppCompatImageView ivCricketBall = ViewBindings.findChildViewById(rootView, id);
      if (ivCricketBall == null) {
        break missingId;
      }

      id = R.id.layoutNoti;
      // Looked up as a generic View, because its type is set by the included layout's own root.
      View layoutNoti = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoti == null) {
        break missingId;
      }
      // Runs only after the include was found; any failure inside ItemNotificationBinding.bind
      // comes out of that call and does not pass through missingId.
      ItemNotificationBinding binding_layoutNoti = ItemNotificationBinding.bind(layoutNoti);

      id = R.id.liveMatchLayout;
      LinearLayout liveMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchLayout == null) {
        break missingId;
      }

      id = R.id.liveMatchUpdatesTitle;
      AppCompatTextView liveMatchUpdatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchUpdatesTitle == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvLiveMatches;
      RecyclerView rvLiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveMatches == null) {
        break missingId;
      }

      id = R.id.viewAll;
      AppCompatTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // All eight lookups have succeeded; the root must be a LinearLayout for this cast.
      return new LiveMatchesViewBinding((LinearLayout) rootView, ivCricketBall, binding_layoutNoti,
          liveMatchLayout, liveMatchUpdatesTitle, llAdLayout, rlHeader, rvLiveMatches, viewAll);
    }
    // Converts the id to its full resource name so that the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
