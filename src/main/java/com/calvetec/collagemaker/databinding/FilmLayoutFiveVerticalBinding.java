/*
 * Binds the five-slot vertical film layout to typed view fields. Either inflate overload builds
 * the tree from the layout resource, and bind then resolves every required child by id into final
 * fields. The constructor is reached only once all lookups succeed. If one fails, bind throws with
 * that view's resource name. The root is a ScrollView that also serves as scMain.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.github.chrisbanes.photoview.PhotoView;

import in.bribelix.maskedimageview.RoundCorneredLayout;

public final class FilmLayoutFiveVerticalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundCorneredLayout cd1;

  @NonNull
  public final RoundCorneredLayout cd2;

  @NonNull
  public final RoundCorneredLayout cd3;

  @NonNull
  public final RoundCorneredLayout cd4;

  @NonNull
  public final RoundCorneredLayout cd5;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final PhotoView pv1;

  @NonNull
  public final PhotoView pv2;

  @NonNull
  public final PhotoView pv3;

  @NonNull
  public final PhotoView pv4;

  @NonNull
  public final PhotoView pv5;

  /**
   * Filled by casting the root in bind instead of by an id lookup, so it is identical to rootView.
   */
  @NonNull
  public final ScrollView scMain;

  /**
   * Private: only bind calls it, after confirming each view is present.
   */
  private FilmLayoutFiveVerticalBinding(@NonNull ScrollView rootView,
      @NonNull RoundCorneredLayout cd1, @NonNull RoundCorneredLayout cd2,
      @NonNull RoundCorneredLayout cd3, @NonNull RoundCorneredLayout cd4,
      @NonNull RoundCorneredLayout cd5, @NonNull ConstraintLayout clMain,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull PhotoView pv1, @NonNull PhotoView pv2, @NonNull PhotoView pv3,
      @NonNull PhotoView pv4, @NonNull PhotoView pv5, @NonNull ScrollView scMain) {
    this.rootView = rootView;
    this.cd1 = cd1;
    this.cd2 = cd2;
    this.cd3 = cd3;
    this.cd4 = cd4;
    this.cd5 = cd5;
    this.clMain = clMain;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.pv5 = pv5;
    this.scMain = scMain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmLayoutFiveVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmLayoutFiveVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent for layout params; attaching, when
    // asked for, happens through the addView call below.
    View root = inflater.inflate(R.layout.film_layout_five_vertical, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the tree in the same state whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FilmLayoutFiveVerticalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labelled block bypasses the constructor call and lands on the throw
    // below, with id left at the failed lookup.
    missingId: {
      // Order matters for the error only: cd1 through cd5 are checked before clMain, so a layout
      // missing both cd3 and clMain reports cd3.
      id = R.id.cd1;
      RoundCorneredLayout cd1 = rootView.findViewById(id);
      if (cd1 == null) {
        break missingId;
      }

      id = R.id.cd2;
      RoundCorneredLayout cd2 = rootView.findViewById(id);
      if (cd2 == null) {
        break missingId;
      }

      id = R.id.cd3;
      RoundCorneredLayout cd3 = rootView.findViewById(id);
      if (cd3 == null) {
        break missingId;
      }

      id = R.id.cd4;
      RoundCorneredLayout cd4 = rootView.findViewById(id);
      if (cd4 == null) {
        break missingId;
      }

      id = R.id.cd5;
      RoundCorneredLayout cd5 = rootView.findViewById(id);
      if (cd5 == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      AppCompatImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.pv1;
      PhotoView pv1 = rootView.findViewById(id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.pv2;
      PhotoView pv2 = rootView.findViewById(id);
      if (pv2 == null) {
        break missingId;
      }

      id = R.id.pv3;
      PhotoView pv3 = rootView.findViewById(id);
      if (pv3 == null) {
        break missingId;
      }

      id = R.id.pv4;
      PhotoView pv4 = rootView.findViewById(id);
      if (pv4 == null) {
        break missingId;
      }

      id = R.id.pv5;
      PhotoView pv5 = rootView.findViewById(id);
      if (pv5 == null) {
        break missingId;
      }

      // A root that is not a ScrollView causes a ClassCastException here.
      ScrollView scMain = (ScrollView) rootView;

      return new FilmLayoutFiveVerticalBinding((ScrollView) rootView, cd1, cd2, cd3, cd4, cd5,
          clMain, ivLeft, ivRight, pv1, pv2, pv3, pv4, pv5, scMain);
    }
    // The resource name is of the form package:id/entry, so a missing ivLeft is reported by name,
    // not by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
