/*
 * Holds typed references to the views of the activity_pip layout, so callers reach them without
 * repeated lookups. A caller either uses one of the two inflate methods, which end in bind, or
 * calls bind directly on a root that is already inflated. bind looks up each required child by id
 * in a fixed order. On the first one not found it throws a NullPointerException naming that id's
 * resource. Otherwise it hands every view to the private constructor, which stores them in final
 * fields, and the toolbar child is wrapped in its own SnippetToolbarBinding.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

/**
 * Instances come only from bind, so every field is set once and none is null after construction.
 */
public final class ActivityPipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCurvedRectangles;

  @NonNull
  public final AppCompatImageView ivInclinedRectangle;

  @NonNull
  public final AppCompatImageView ivPipBottle;

  @NonNull
  public final AppCompatImageView ivPipCircle;

  @NonNull
  public final AppCompatImageView ivPipGlass;

  @NonNull
  public final AppCompatImageView ivPipGlassBottle;

  @NonNull
  public final AppCompatImageView ivPipHeart;

  @NonNull
  public final AppCompatImageView ivPipHexagon;

  @NonNull
  public final AppCompatImageView ivPipHourGlass;

  @NonNull
  public final AppCompatImageView ivPipJar;

  @NonNull
  public final AppCompatImageView ivPipOverlappingRectangles;

  @NonNull
  public final AppCompatImageView ivPipRectangle;

  @NonNull
  public final AppCompatImageView ivPipStar;

  @NonNull
  public final AppCompatImageView ivPipTwoCircle;

  @NonNull
  public final AppCompatImageView ivPipTwoRectangles;

  @NonNull
  public final AppCompatImageView ivRhombus;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final LinearLayoutCompat llProgressBar;

  /**
   * Found by the id main through findViewById, unlike llMain, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A nested binding built by SnippetToolbarBinding.bind from the view with id topToolBar, not
   * that view itself.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  /**
   * bind is the only caller, and it passes each argument only after its lookup succeeded, which is
   * what keeps the NonNull annotations true.
   */
  private ActivityPipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCurvedRectangles, @NonNull AppCompatImageView ivInclinedRectangle,
      @NonNull AppCompatImageView ivPipBottle, @NonNull AppCompatImageView ivPipCircle,
      @NonNull AppCompatImageView ivPipGlass, @NonNull AppCompatImageView ivPipGlassBottle,
      @NonNull AppCompatImageView ivPipHeart, @NonNull AppCompatImageView ivPipHexagon,
      @NonNull AppCompatImageView ivPipHourGlass, @NonNull AppCompatImageView ivPipJar,
      @NonNull AppCompatImageView ivPipOverlappingRectangles,
      @NonNull AppCompatImageView ivPipRectangle, @NonNull AppCompatImageView ivPipStar,
      @NonNull AppCompatImageView ivPipTwoCircle, @NonNull AppCompatImageView ivPipTwoRectangles,
      @NonNull AppCompatImageView ivRhombus, @NonNull ConstraintLayout llMain,
      @NonNull LinearLayoutCompat llProgressBar, @NonNull ConstraintLayout main,
      @NonNull SnippetToolbarBinding topToolBar) {
    this.rootView = rootView;
    this.ivCurvedRectangles = ivCurvedRectangles;
    this.ivInclinedRectangle = ivInclinedRectangle;
    this.ivPipBottle = ivPipBottle;
    this.ivPipCircle = ivPipCircle;
    this.ivPipGlass = ivPipGlass;
    this.ivPipGlassBottle = ivPipGlassBottle;
    this.ivPipHeart = ivPipHeart;
    this.ivPipHexagon = ivPipHexagon;
    this.ivPipHourGlass = ivPipHourGlass;
    this.ivPipJar = ivPipJar;
    this.ivPipOverlappingRectangles = ivPipOverlappingRectangles;
    this.ivPipRectangle = ivPipRectangle;
    this.ivPipStar = ivPipStar;
    this.ivPipTwoCircle = ivPipTwoCircle;
    this.ivPipTwoRectangles = ivPipTwoRectangles;
    this.ivRhombus = ivRhombus;
    this.llMain = llMain;
    this.llProgressBar = llProgressBar;
    this.main = main;
    this.topToolBar = topToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below with addView lets the inflater take layout params from
    // parent while this method controls attachment. When attachToParent is true, parent must be
    // non-null for addView to work.
    View root = inflater.inflate(R.layout.activity_pip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout that lacks a required id throws only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts throw ClassCastException. Lookups run in
   * source order, so when several ids are absent the error names the first. If ivCurvedRectangles
   * is present and ivInclinedRectangle is absent, id holds R.id.ivInclinedRectangle when the block
   * exits.
   */
  @NonNull
  public static ActivityPipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.ivCurvedRectangles;
      AppCompatImageView ivCurvedRectangles = rootView.findViewById(id);
      if (ivCurvedRectangles == null) {
        break missingId;
      }

      id = R.id.ivInclinedRectangle;
      AppCompatImageView ivInclinedRectangle = rootView.findViewById(id);
      if (ivInclinedRectangle == null) {
        break missingId;
      }

      id = R.id.ivPipBottle;
      AppCompatImageView ivPipBottle = rootView.findViewById(id);
      if (ivPipBottle == null) {
        break missingId;
      }

      id = R.id.ivPipCircle;
      AppCompatImageView ivPipCircle = rootView.findViewById(id);
      if (ivPipCircle == null) {
        break missingId;
      }

      id = R.id.ivPipGlass;
      AppCompatImageView ivPipGlass = rootView.findViewById(id);
      if (ivPipGlass == null) {
        break missingId;
      }

      id = R.id.ivPipGlassBottle;
      AppCompatImageView ivPipGlassBottle = rootView.findViewById(id);
      if (ivPipGlassBottle == null) {
        break missingId;
      }

      id = R.id.ivPipHeart;
      AppCompatImageView ivPipHeart = rootView.findViewById(id);
      if (ivPipHeart == null) {
        break missingId;
      }

      id = R.id.ivPipHexagon;
      AppCompatImageView ivPipHexagon = rootView.findViewById(id);
      if (ivPipHexagon == null) {
        break missingId;
      }

      id = R.id.ivPipHourGlass;
      AppCompatImageView ivPipHourGlass = rootView.findViewById(id);
      if (ivPipHourGlass == null) {
        break missingId;
      }

      id = R.id.ivPipJar;
      AppCompatImageView ivPipJar = rootView.findViewById(id);
      if (ivPipJar == null) {
        break missingId;
      }

      id = R.id.ivPipOverlappingRectangles;
      AppCompatImageView ivPipOverlappingRectangles = rootView.findViewById(id);
      if (ivPipOverlappingRectangles == null) {
        break missingId;
      }

      id = R.id.ivPipRectangle;
      AppCompatImageView ivPipRectangle = rootView.findViewById(id);
      if (ivPipRectangle == null) {
        break missingId;
      }

      id = R.id.ivPipStar;
      AppCompatImageView ivPipStar = rootView.findViewById(id);
      if (ivPipStar == null) {
        break missingId;
      }

      id = R.id.ivPipTwoCircle;
      AppCompatImageView ivPipTwoCircle = rootView.findViewById(id);
      if (ivPipTwoCircle == null) {
        break missingId;
      }

      id = R.id.ivPipTwoRectangles;
      AppCompatImageView ivPipTwoRectangles = rootView.findViewById(id);
      if (ivPipTwoRectangles == null) {
        break missingId;
      }

      id = R.id.ivRhombus;
      AppCompatImageView ivRhombus = rootView.findViewById(id);
      if (ivRhombus == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step needs no id check and does not change which id
      // gets reported.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.llProgressBar;
      LinearLayoutCompat llProgressBar = rootView.findViewById(id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.topToolBar;
      // Fetched as a plain View and checked here before the nested bind call, so a missing toolbar
      // is reported with the topToolBar id.
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // llMain.
      return new ActivityPipBinding((ConstraintLayout) rootView, ivCurvedRectangles,
          ivInclinedRectangle, ivPipBottle, ivPipCircle, ivPipGlass, ivPipGlassBottle, ivPipHeart,
          ivPipHexagon, ivPipHourGlass, ivPipJar, ivPipOverlappingRectangles, ivPipRectangle,
          ivPipStar, ivPipTwoCircle, ivPipTwoRectangles, ivRhombus, llMain, llProgressBar, main,
          binding_topToolBar);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
