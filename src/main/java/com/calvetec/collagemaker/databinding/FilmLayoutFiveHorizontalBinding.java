/*
 * Binds the five-slot horizontal film layout to typed view fields. The inflate overloads build the
 * view tree from its layout resource and pass the root to bind. bind looks up each required child
 * by id and stores them all in one immutable instance, or throws naming the first id it could not
 * find. The root is a HorizontalScrollView and is exposed both through getRoot and as scMain.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.github.chrisbanes.photoview.PhotoView;

import in.bribelix.maskedimageview.RoundCorneredLayout;

public final class FilmLayoutFiveHorizontalBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RoundCorneredLayout cv1;

  @NonNull
  public final RoundCorneredLayout cv2;

  @NonNull
  public final RoundCorneredLayout cv3;

  @NonNull
  public final RoundCorneredLayout cv4;

  @NonNull
  public final RoundCorneredLayout cv5;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivTop;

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
   * Not found by id: bind fills it by casting the root view itself, so it always refers to the
   * same instance as rootView.
   */
  @NonNull
  public final HorizontalScrollView scMain;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FilmLayoutFiveHorizontalBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout clMain, @NonNull RoundCorneredLayout cv1,
      @NonNull RoundCorneredLayout cv2, @NonNull RoundCorneredLayout cv3,
      @NonNull RoundCorneredLayout cv4, @NonNull RoundCorneredLayout cv5,
      @NonNull AppCompatImageView ivBottom, @NonNull AppCompatImageView ivTop,
      @NonNull PhotoView pv1, @NonNull PhotoView pv2, @NonNull PhotoView pv3,
      @NonNull PhotoView pv4, @NonNull PhotoView pv5, @NonNull HorizontalScrollView scMain) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.cv5 = cv5;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.pv5 = pv5;
    this.scMain = scMain;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmLayoutFiveHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmLayoutFiveHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but false stops the
    // inflater from attaching, leaving that to the explicit addView below.
    View root = inflater.inflate(R.layout.film_layout_five_horizontal, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so the lookups see the same tree whether or not it was added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FilmLayoutFiveHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break skips the return and falls through to the error path, with id still holding the
    // lookup that failed.
    missingId: {
      // Lookups run in this fixed order and only the first missing view is reported; with cv1
      // absent and pv5 also absent, the message names cv1.
      id = R.id.clMain;
      ConstraintLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cv1;
      RoundCorneredLayout cv1 = rootView.findViewById(id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      RoundCorneredLayout cv2 = rootView.findViewById(id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv3;
      RoundCorneredLayout cv3 = rootView.findViewById(id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv4;
      RoundCorneredLayout cv4 = rootView.findViewById(id);
      if (cv4 == null) {
        break missingId;
      }

      id = R.id.cv5;
      RoundCorneredLayout cv5 = rootView.findViewById(id);
      if (cv5 == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      AppCompatImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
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

      // Throws ClassCastException if the given root is not a HorizontalScrollView.
      HorizontalScrollView scMain = (HorizontalScrollView) rootView;

      return new FilmLayoutFiveHorizontalBinding((HorizontalScrollView) rootView, clMain, cv1, cv2,
          cv3, cv4, cv5, ivBottom, ivTop, pv1, pv2, pv3, pv4, pv5, scMain);
    }
    // Turns the numeric id into its full resource name, for a missing cv2 a name of the form
    // package:id/cv2, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
