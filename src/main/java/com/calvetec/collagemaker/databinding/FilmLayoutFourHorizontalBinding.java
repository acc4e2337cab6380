/*
 * Binds the four-slot horizontal film layout to typed view fields. The inflate methods create the
 * view tree and hand its root to bind. bind resolves each required child by id, failing fast on
 * the first absent one, and wraps the results in an immutable instance. A HorizontalScrollView
 * root is exposed through getRoot and again as scMain.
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

public final class FilmLayoutFourHorizontalBinding implements ViewBinding {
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

  /**
   * Taken from the root by a cast in bind, not by findViewById, so it equals rootView.
   */
  @NonNull
  public final HorizontalScrollView scMain;

  /**
   * Private, so callers must go through bind, which guarantees no argument is null.
   */
  private FilmLayoutFourHorizontalBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout clMain, @NonNull RoundCorneredLayout cv1,
      @NonNull RoundCorneredLayout cv2, @NonNull RoundCorneredLayout cv3,
      @NonNull RoundCorneredLayout cv4, @NonNull AppCompatImageView ivBottom,
      @NonNull AppCompatImageView ivTop, @NonNull PhotoView pv1, @NonNull PhotoView pv2,
      @NonNull PhotoView pv3, @NonNull PhotoView pv4, @NonNull HorizontalScrollView scMain) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.scMain = scMain;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmLayoutFourHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmLayoutFourHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size layout params for that parent without
    // attaching; the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.film_layout_four_horizontal, parent, false);
    // Needs a non-null parent when true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmLayoutFourHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw, leaving id set to the view that was not found.
    missingId: {
      // Checked in this order, clMain first, so if clMain and pv4 are both absent the message
      // names clMain.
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

      // Throws ClassCastException if bind receives a root that is not a HorizontalScrollView.
      HorizontalScrollView scMain = (HorizontalScrollView) rootView;

      return new FilmLayoutFourHorizontalBinding((HorizontalScrollView) rootView, clMain, cv1, cv2,
          cv3, cv4, ivBottom, ivTop, pv1, pv2, pv3, pv4, scMain);
    }
    // Resolves the id to a name of the form package:id/entry, making the failure message name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
