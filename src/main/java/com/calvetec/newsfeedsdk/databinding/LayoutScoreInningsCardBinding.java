/*
 * Binds the single-innings score card, a linear layout whose fifteen children include an arrow
 * image, a flag, team name, score and overs texts, batting, bowling, fall-of-wickets and
 * power-play tables, a did-not-bat section and an ad container. inflate builds the layout without
 * attaching it, optionally adds it to the parent, then defers to bind. bind resolves each child by
 * id in a fixed order and throws on the first one that is absent. Every field is final and set
 * once in the private constructor, so a binding always refers to the view tree it was created
 * from.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutScoreInningsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TableLayout batsmanTable;

  @NonNull
  public final TableLayout bowlersTable;

  @NonNull
  public final TextView didNotBatTitle;

  @NonNull
  public final TableLayout fallOfWicketsTable;

  /**
   * The field type comes from a circular image library, so the layout must declare that class at
   * this id or the typed assignment in bind fails with a cast error.
   */
  @NonNull
  public final CircleImageView ivFlag;

  /**
   * A plain container; this binding places nothing into it.
   */
  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TableLayout powerPlayTable;

  @NonNull
  public final LinearLayout team;

  @NonNull
  public final TextView tvDidNotBat;

  @NonNull
  public final LinearLayout tvDidNotBatLayout;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTeamOvers;

  @NonNull
  public final TextView tvTeamScore;

  private LayoutScoreInningsCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull TableLayout batsmanTable,
      @NonNull TableLayout bowlersTable, @NonNull TextView didNotBatTitle,
      @NonNull TableLayout fallOfWicketsTable, @NonNull CircleImageView ivFlag,
      @NonNull LinearLayout llAdLayout, @NonNull LinearLayout mainLayout,
      @NonNull TableLayout powerPlayTable, @NonNull LinearLayout team,
      @NonNull TextView tvDidNotBat, @NonNull LinearLayout tvDidNotBatLayout,
      @NonNull TextView tvTeam, @NonNull TextView tvTeamOvers, @NonNull TextView tvTeamScore) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.batsmanTable = batsmanTable;
    this.bowlersTable = bowlersTable;
    this.didNotBatTitle = didNotBatTitle;
    this.fallOfWicketsTable = fallOfWicketsTable;
    this.ivFlag = ivFlag;
    this.llAdLayout = llAdLayout;
    this.mainLayout = mainLayout;
    this.powerPlayTable = powerPlayTable;
    this.team = team;
    this.tvDidNotBat = tvDidNotBat;
    this.tvDidNotBatLayout = tvDidNotBatLayout;
    this.tvTeam = tvTeam;
    this.tvTeamOvers = tvTeamOvers;
    this.tvTeamScore = tvTeamScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreInningsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached overload: with no parent, the root element's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreInningsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's own root and not
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_score_innings_card, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreInningsCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If arrow through didNotBatTitle are found but fallOfWicketsTable is missing, id still
      // holds R.id.fallOfWicketsTable when the break runs, so that id is reported, and the views
      // after it are never looked up.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.batsmanTable;
      TableLayout batsmanTable = ViewBindings.findChildViewById(rootView, id);
      if (batsmanTable == null) {
        break missingId;
      }

      id = R.id.bowlersTable;
      TableLayout bowlersTable = ViewBindings.findChildViewById(rootView, id);
      if (bowlersTable == null) {
        break missingId;
      }

      id = R.id.didNotBatTitle;
      TextView didNotBatTitle = ViewBindings.findChildViewById(rootView, id);
      if (didNotBatTitle == null) {
        break missingId;
      }

      id = R.id.fallOfWicketsTable;
      TableLayout fallOfWicketsTable = ViewBindings.findChildViewById(rootView, id);
      if (fallOfWicketsTable == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      CircleImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.llAdLayout;
      LinearLayout llAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.powerPlayTable;
      TableLayout powerPlayTable = ViewBindings.findChildViewById(rootView, id);
      if (powerPlayTable == null) {
        break missingId;
      }

      id = R.id.team;
      LinearLayout team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      id = R.id.tvDidNotBat;
      TextView tvDidNotBat = ViewBindings.findChildViewById(rootView, id);
      if (tvDidNotBat == null) {
        break missingId;
      }

      id = R.id.tvDidNotBatLayout;
      LinearLayout tvDidNotBatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvDidNotBatLayout == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamOvers;
      TextView tvTeamOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamScore;
      TextView tvTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamScore == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new LayoutScoreInningsCardBinding((LinearLayout) rootView, arrow, batsmanTable,
          bowlersTable, didNotBatTitle, fallOfWicketsTable, ivFlag, llAdLayout, mainLayout,
          powerPlayTable, team, tvDidNotBat, tvDidNotBatLayout, tvTeam, tvTeamOvers, tvTeamScore);
    }
    // Converting the id to its resource name lets the exception identify the view by name instead
    // of by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
