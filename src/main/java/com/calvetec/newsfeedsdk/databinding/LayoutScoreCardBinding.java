/*
 * Wraps the score card layout in typed public fields: a scroll view holding a main column, a
 * not-started message, a loading spinner, four innings views and a match equation text. Callers
 * get an instance either from inflate, which builds the layout and then binds it, or from bind on
 * an existing view tree. Both paths end in bind, which looks up every child by id and throws as
 * soon as one is absent. getRoot returns the scroll view so the caller can place it in a
 * hierarchy.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.ScoreInningsView;

public final class LayoutScoreCardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; typed as ScrollView because bind casts the layout
   * root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView matchNotStarted;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * All four innings slots must exist in the layout, or bind throws.
   */
  @NonNull
  public final ScoreInningsView tvInnings1;

  @NonNull
  public final ScoreInningsView tvInnings2;

  @NonNull
  public final ScoreInningsView tvInnings3;

  @NonNull
  public final ScoreInningsView tvInnings4;

  @NonNull
  public final TextView tvMatchEquation;

  private LayoutScoreCardBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llMain,
      @NonNull TextView matchNotStarted, @NonNull ProgressBar pbLoading,
      @NonNull ScoreInningsView tvInnings1, @NonNull ScoreInningsView tvInnings2,
      @NonNull ScoreInningsView tvInnings3, @NonNull ScoreInningsView tvInnings4,
      @NonNull TextView tvMatchEquation) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.matchNotStarted = matchNotStarted;
    this.pbLoading = pbLoading;
    this.tvInnings1 = tvInnings1;
    this.tvInnings2 = tvInnings2;
    this.tvInnings3 = tvInnings3;
    this.tvInnings4 = tvInnings4;
    this.tvMatchEquation = tvMatchEquation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here, even when attachToParent is true; parent only supplies
    // layout parameters, and attaching is done separately below through addView.
    View root = inflater.inflate(R.layout.layout_score_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and id is overwritten before each one, so the first missing
      // view decides the message; for example, with llMain present but matchNotStarted absent, id
      // holds R.id.matchNotStarted when the block exits.
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.matchNotStarted;
      TextView matchNotStarted = ViewBindings.findChildViewById(rootView, id);
      if (matchNotStarted == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvInnings1;
      ScoreInningsView tvInnings1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInnings1 == null) {
        break missingId;
      }

      id = R.id.tvInnings2;
      ScoreInningsView tvInnings2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInnings2 == null) {
        break missingId;
      }

      id = R.id.tvInnings3;
      ScoreInningsView tvInnings3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInnings3 == null) {
        break missingId;
      }

      id = R.id.tvInnings4;
      ScoreInningsView tvInnings4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInnings4 == null) {
        break missingId;
      }

      id = R.id.tvMatchEquation;
      TextView tvMatchEquation = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchEquation == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // ScrollView.
      return new LayoutScoreCardBinding((ScrollView) rootView, llMain, matchNotStarted, pbLoading,
          tvInnings1, tvInnings2, tvInnings3, tvInnings4, tvMatchEquation);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
