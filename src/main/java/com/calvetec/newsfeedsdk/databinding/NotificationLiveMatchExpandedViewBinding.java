/*
 * Holds typed references to every view in the expanded live-match notification layout. It has the
 * same team, score, overs and tournament views as the collapsed form, plus a dismiss view. inflate
 * creates the view tree from the expanded layout resource and always passes its root through bind.
 * bind resolves each child by id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. Only a fully successful bind reaches the private constructor, so all
 * fields of a returned instance are set. getRoot exposes the outer LinearLayout that contains
 * them.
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

public final class NotificationLiveMatchExpandedViewBinding implements ViewBinding {
  /**
   * Root of the expanded layout. bind casts its argument to LinearLayout, so this type has to
   * match the layout's outermost element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appName;

  /**
   * Present only in this expanded variant. It is looked up right after appName, so when it is
   * absent it is the id that gets reported, unless appLogo or appName are missing first.
   */
  @NonNull
  public final TextView dismiss;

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
   * Typed and found as a TextView, so callers set text on it rather than an image.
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
   * Private so that bind is the only way to create an instance. By then each of the seventeen view
   * arguments has passed a null check.
   */
  private NotificationLiveMatchExpandedViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appLogo, @NonNull TextView appName, @NonNull TextView dismiss,
      @NonNull TextView dot, @NonNull TextView equation, @NonNull LinearLayout firstTeamLayout,
      @NonNull ImageView firstTeamLogo, @NonNull TextView firstTeamName,
      @NonNull TextView firstTeamOvers, @NonNull TextView firstTeamScore,
      @NonNull TextView ivLive, @NonNull LinearLayout secondTeamLayout,
      @NonNull ImageView secondTeamLogo, @NonNull TextView secondTeamName,
      @NonNull TextView secondTeamOvers, @NonNull TextView secondTeamScore,
      @NonNull TextView tourName) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.dismiss = dismiss;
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
  public static NotificationLiveMatchExpandedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent. The result is a detached tree whose root-level layout_* attributes
    // are ignored, which suits building remote notification content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLiveMatchExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose, so inflate returns the layout root itself rather than the
    // parent. The attach below then happens only on request, and a null parent combined with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.notification_live_match_expanded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLiveMatchExpandedViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block works like an early exit. Any null lookup jumps past the return with id
    // naming the missing view, and control falls through to the exception below.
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

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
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

      // Casting the given view, not a found child, means bind must receive the layout's own root;
      // passing a child of it fails the lookups or this cast.
      return new NotificationLiveMatchExpandedViewBinding((LinearLayout) rootView, appLogo, appName,
          dismiss, dot, equation, firstTeamLayout, firstTeamLogo, firstTeamName, firstTeamOvers,
          firstTeamScore, ivLive, secondTeamLayout, secondTeamLogo, secondTeamName, secondTeamOvers,
          secondTeamScore, tourName);
    }
    // The id is turned into its resource name for the message. An id that is not defined in the
    // resources would instead make getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
