/*
 * Binds a ranking layout with a LinearLayout root: two header texts for player name and points,
 * and a RecyclerView for the ranking rows. Each inflate variant returns through bind. bind looks
 * the three children up in a fixed order, returns a binding holding all of them, or throws on the
 * first that is missing. The root is kept privately and reached through getRoot.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class FragmentPlayerRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView playerNameTitle;

  @NonNull
  public final AppCompatTextView pointsTitle;

  @NonNull
  public final RecyclerView rvPlayersRanking;

  private FragmentPlayerRankingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView playerNameTitle, @NonNull AppCompatTextView pointsTitle,
      @NonNull RecyclerView rvPlayersRanking) {
    this.rootView = rootView;
    this.playerNameTitle = playerNameTitle;
    this.pointsTitle = pointsTitle;
    this.rvPlayersRanking = rvPlayersRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the result is this layout's
    // root and not the parent. When attachToParent is true the root is added manually, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerRankingBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups go playerNameTitle, pointsTitle, rvPlayersRanking, each storing its id first. If
    // pointsTitle is missing, id is still R.id.pointsTitle at the break, the message ends in
    // id/pointsTitle, and rvPlayersRanking is never searched.
    missingId: {
      id = R.id.playerNameTitle;
      // A view found under this id must be an AppCompatTextView; the generic lookup casts on
      // assignment and throws ClassCastException for any other class.
      AppCompatTextView playerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerNameTitle == null) {
        break missingId;
      }

      id = R.id.pointsTitle;
      AppCompatTextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.rvPlayersRanking;
      RecyclerView rvPlayersRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayersRanking == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentPlayerRankingBinding((LinearLayout) rootView, playerNameTitle, pointsTitle,
          rvPlayersRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
