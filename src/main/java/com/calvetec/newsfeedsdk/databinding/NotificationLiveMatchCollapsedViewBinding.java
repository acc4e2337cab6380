/*
 * Wraps the collapsed live-match notification layout in an object whose public fields point
 * straight at its logo, name, score, overs and label views. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind then looks up each required child
 * by id and throws if any is absent. The private constructor only stores what bind found, so a
 * finished instance always holds every view. getRoot hands back the outer LinearLayout, for
 * example to place the views in a notification.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class NotificationLiveMatchCollapsedViewBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts whatever view it is given to LinearLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView equation;

  @NonNull
  public final LinearLayout firstTeamLayout;

  @NonNull
  public final ImageView firstTeamLogo;

  @NonNull
  public final TextView firstTeamName;

  @NonNull
  public final TextView firstTeamOvers;

  @NonNull
  public final TextView firstTeamScore;

  /**
   * Declared and looked up as a TextView, so only text operations apply to it.
   */
  @NonNull
  public final TextView ivLive;

  @NonNull
  public final LinearLayout secondTeamLayout;

  @NonNull
  public final ImageView secondTeamLogo;

  @NonNull
  public final TextView secondTeamName;

  @NonNull
  public final TextView secondTeamOvers;

  @NonNull
  public final TextView secondTeamScore;

  @NonNull
  public final TextView tourName;

  /**
   * Reached only from bind, after all sixteen child lookups have succeeded, which is what makes
   * every field non-null.
   */
  private NotificationLiveMatchCollapsedViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appLogo, @NonNull TextView appName, @NonNull TextView dot,
      @NonNull TextView equation, @NonNull LinearLayout firstTeamLayout,
      @NonNull ImageView firstTeamLogo, @NonNull TextView firstTeamName,
      @NonNull TextView firstTeamOvers, @NonNull TextView firstTeamScore, @NonNull TextView ivLive,
      @NonNull LinearLayout secondTeamLayout, @NonNull ImageView secondTeamLogo,
      @NonNull TextView secondTeamName, @NonNull TextView secondTeamOvers,
      @NonNull TextView secondTeamScore, @NonNull TextView tourName) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.dot = dot;
    this.equation = equation;
    this.firstTeamLayout = firstTeamLayout;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamName = firstTeamName;
    this.firstTeamOvers = firstTeamOvers;
    this.firstTeamScore = firstTeamScore;
    this.ivLive = ivLive;
    this.secondTeamLayout = secondTeamLayout;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamName = secondTeamName;
    this.secondTeamOvers = secondTeamOvers;
    this.secondTeamScore = secondTeamScore;
    this.tourName = tourName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLiveMatchCollapsedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated standalone. LayoutInflater then ignores the root's
    // layout_* attributes, because there is no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLiveMatchCollapsedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, when given, only supplies LayoutParams, and
    // attaching is done separately below. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.notification_live_match_collapsed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLiveMatchCollapsedViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup that fails breaks out of this labeled block with id still holding the id it was
    // searching for. Only when all lookups succeed does the code reach the return inside the
    // block. Lookups run in field order, so only the first missing view is reported: if both dot
    // and tourName are absent, the message names dot.
    missingId: {
      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.equation;
      TextView equation = ViewBindings.findChildViewById(rootView, id);
      if (equation == null) {
        break missingId;
      }

      id = R.id.firstTeamLayout;
      LinearLayout firstTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLayout == null) {
        break missingId;
      }

      id = R.id.firstTeamLogo;
      ImageView firstTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLogo == null) {
        break missingId;
      }

      id = R.id.firstTeamName;
      TextView firstTeamName = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamName == null) {
        break missingId;
      }

      id = R.id.firstTeamOvers;
      TextView firstTeamOvers = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamOvers == null) {
        break missingId;
      }

      id = R.id.firstTeamScore;
      TextView firstTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamScore == null) {
        break missingId;
      }

      id = R.id.ivLive;
      TextView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.secondTeamLayout;
      LinearLayout secondTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLayout == null) {
        break missingId;
      }

      id = R.id.secondTeamLogo;
      ImageView secondTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLogo == null) {
        break missingId;
      }

      id = R.id.secondTeamName;
      TextView secondTeamName = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamName == null) {
        break missingId;
      }

      id = R.id.secondTeamOvers;
      TextView secondTeamOvers = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamOvers == null) {
        break missingId;
      }

      id = R.id.secondTeamScore;
      TextView secondTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamScore == null) {
        break missingId;
      }

      id = R.id.tourName;
      TextView tourName = ViewBindings.findChildViewById(rootView, id);
      if (tourName == null) {
        break missingId;
      }

      // The cast applies to the view passed to bind, not to a child. Binding an unrelated view
      // fails at the first missing id, or here if its root is not a LinearLayout.
      return new NotificationLiveMatchCollapsedViewBinding((LinearLayout) rootView, appLogo,
          appName, dot, equation, firstTeamLayout, firstTeamLogo, firstTeamName, firstTeamOvers,
          firstTeamScore, ivLive, secondTeamLayout, secondTeamLogo, secondTeamName,
          secondTeamOvers, secondTeamScore, tourName);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // message names the view, for example one ending in id/equation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
