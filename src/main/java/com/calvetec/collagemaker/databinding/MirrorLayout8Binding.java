/*
 * Gives typed access to a mirror layout under a ConstraintLayout root with three cover views, an
 * inner ConstraintLayout, four PngMaskImageView slots and a nested toolbar binding. Both inflate
 * overloads defer to bind, which walks the nine child IDs in a fixed order and builds the holder
 * only when all of them are found. Otherwise it throws with the name of the first absent ID.
 * Nothing is cached, so each call to bind repeats all nine lookups.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

import in.bribelix.maskedimageview.PngMaskImageView;

public final class MirrorLayout8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View coverView1;

  @NonNull
  public final View coverView2;

  @NonNull
  public final View coverView3;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final PngMaskImageView pv1;

  @NonNull
  public final PngMaskImageView pv2;

  @NonNull
  public final PngMaskImageView pv3;

  @NonNull
  public final PngMaskImageView pv4;

  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private MirrorLayout8Binding(@NonNull ConstraintLayout rootView, @NonNull View coverView1,
      @NonNull View coverView2, @NonNull View coverView3, @NonNull ConstraintLayout llMain,
      @NonNull PngMaskImageView pv1, @NonNull PngMaskImageView pv2, @NonNull PngMaskImageView pv3,
      @NonNull PngMaskImageView pv4, @NonNull SnippetToolbarBinding topToolBar) {
    this.rootView = rootView;
    this.coverView1 = coverView1;
    this.coverView2 = coverView2;
    this.coverView3 = coverView3;
    this.llMain = llMain;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.topToolBar = topToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MirrorLayout8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MirrorLayout8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind later
    // casts to ConstraintLayout. The manual addView requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.mirror_layout_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MirrorLayout8Binding bind(@NonNull View rootView) {
    int id;
    // Every check breaks out here with id left at the ID just tried. The order is the three cover
    // views, llMain, pv1 to pv4, then topToolBar, so if coverView2 and pv3 are both missing, only
    // coverView2 is named.
    missingId:
    {
      id = R.id.coverView1;
      View coverView1 = rootView.findViewById(id);
      if (coverView1 == null) {
        break missingId;
      }

      id = R.id.coverView2;
      View coverView2 = rootView.findViewById(id);
      if (coverView2 == null) {
        break missingId;
      }

      id = R.id.coverView3;
      View coverView3 = rootView.findViewById(id);
      if (coverView3 == null) {
        break missingId;
      }

      id = R.id.llMain;
      ConstraintLayout llMain = (ConstraintLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.pv1;
      PngMaskImageView pv1 = (PngMaskImageView) rootView.findViewById(id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.pv2;
      PngMaskImageView pv2 = (PngMaskImageView) rootView.findViewById(id);
      if (pv2 == null) {
        break missingId;
      }

      id = R.id.pv3;
      PngMaskImageView pv3 = (PngMaskImageView) rootView.findViewById(id);
      if (pv3 == null) {
        break missingId;
      }

      id = R.id.pv4;
      PngMaskImageView pv4 = (PngMaskImageView) rootView.findViewById(id);
      if (pv4 == null) {
        break missingId;
      }

      id = R.id.topToolBar;
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to SnippetToolbarBinding.bind. The
      // resulting binding is what the topToolBar field holds.
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // The root cast happens only after all nine lookups succeed, so a missing child is reported
      // ahead of any ClassCastException from a wrong root type.
      return new MirrorLayout8Binding((ConstraintLayout) rootView, coverView1, coverView2,
          coverView3, llMain, pv1, pv2, pv3, pv4, binding_topToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
