/*
 * Binds a layout whose root is itself a ScoreCardView, so there are no child lookups. bind only
 * checks for null and casts, and scoreCardView and getRoot return the same object.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.ScoreCardView;

public final class FragmentScorecardBinding implements ViewBinding {
  @NonNull
  private final ScoreCardView rootView;

  @NonNull
  public final ScoreCardView scoreCardView;

  private FragmentScorecardBinding(@NonNull ScoreCardView rootView,
      @NonNull ScoreCardView scoreCardView) {
    this.rootView = rootView;
    this.scoreCardView = scoreCardView;
  }

  @Override
  @NonNull
  public ScoreCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scorecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorecardBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but the explicit check makes a null root fail at once
    // with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the only bound view, so both fields point to one object. If the layout
    // root ever has a different class, this cast throws ClassCastException.
    ScoreCardView scoreCardView = (ScoreCardView) rootView;

    return new FragmentScorecardBinding((ScoreCardView) rootView, scoreCardView);
  }
}
