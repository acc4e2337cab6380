/*
 * Inflates the mirror_layout_six_horizontal resource and wraps its thirteen required children in
 * one object of public final fields. The one-argument inflate delegates to the three-argument
 * form, which inflates the tree and passes its root to bind. bind checks five cover views, the
 * main container, six image views and the toolbar in that order, then wraps the toolbar in a
 * SnippetToolbarBinding. The constructor runs only after every lookup succeeds. Otherwise a
 * NullPointerException names the first absent ID.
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

import in.bribelix.maskedimageview.TouchImageView;

public final class MirrorLayoutSixHorizontalBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as the object that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View coverView1;

  @NonNull
  public final View coverView2;

  @NonNull
  public final View coverView3;

  @NonNull
  public final View coverView4;

  @NonNull
  public final View coverView5;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TouchImageView pv1;

  @NonNull
  public final TouchImageView pv2;

  @NonNull
  public final TouchImageView pv3;

  @NonNull
  public final TouchImageView pv4;

  @NonNull
  public final TouchImageView pv5;

  @NonNull
  public final TouchImageView pv6;

  /**
   * Holds a SnippetToolbarBinding built over the included toolbar view, not the raw view.
   */
  @NonNull
  public final SnippetToolbarBinding topToolBar;

  private MirrorLayoutSixHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View coverView1, @NonNull View coverView2, @NonNull View coverView3,
      @NonNull View coverView4, @NonNull View coverView5, @NonNull ConstraintLayout llMain,
      @NonNull TouchImageView pv1, @NonNull TouchImageView pv2, @NonNull TouchImageView pv3,
      @NonNull TouchImageView pv4, @NonNull TouchImageView pv5, @NonNull TouchImageView pv6,
      @NonNull SnippetToolbarBinding topToolBar) {
    this.rootView = rootView;
    this.coverView1 = coverView1;
    this.coverView2 = coverView2;
    this.coverView3 = coverView3;
    this.coverView4 = coverView4;
    this.coverView5 = coverView5;
    this.llMain = llMain;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.pv5 = pv5;
    this.pv6 = pv6;
    this.topToolBar = topToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MirrorLayoutSixHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root stands alone without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MirrorLayoutSixHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below. A true
    // flag with a null parent cannot work, because addView is called on parent.
    View root = inflater.inflate(R.layout.mirror_layout_six_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MirrorLayoutSixHorizontalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The block runs the checks in a fixed order. If coverView3 is absent, coverView1 and
    // coverView2 are found first, id is set to R.id.coverView3 and the break skips the
    // constructor.
    missingId: {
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

      id = R.id.coverView4;
      View coverView4 = rootView.findViewById(id);
      if (coverView4 == null) {
        break missingId;
      }

      id = R.id.coverView5;
      View coverView5 = rootView.findViewById(id);
      if (coverView5 == null) {
        break missingId;
      }

      id = R.id.llMain;
      ConstraintLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.pv1;
      // findViewById infers TouchImageView here, so a view with this ID of another type fails with
      // ClassCastException at this assignment rather than returning null.
      TouchImageView pv1 = rootView.findViewById(id);
      if (pv1 == null) {
        break missingId;
      }

      id = R.id.pv2;
      TouchImageView pv2 = rootView.findViewById(id);
      if (pv2 == null) {
        break missingId;
      }

      id = R.id.pv3;
      TouchImageView pv3 = rootView.findViewById(id);
      if (pv3 == null) {
        break missingId;
      }

      id = R.id.pv4;
      TouchImageView pv4 = rootView.findViewById(id);
      if (pv4 == null) {
        break missingId;
      }

      id = R.id.pv5;
      TouchImageView pv5 = rootView.findViewById(id);
      if (pv5 == null) {
        break missingId;
      }

      id = R.id.pv6;
      TouchImageView pv6 = rootView.findViewById(id);
      if (pv6 == null) {
        break missingId;
      }

      id = R.id.topToolBar;
      View topToolBar = rootView.findViewById(id);
      if (topToolBar == null) {
        break missingId;
      }
      // The nested binding is made only after the toolbar view is confirmed present.
      SnippetToolbarBinding binding_topToolBar = SnippetToolbarBinding.bind(topToolBar);

      // Casting the root requires that the view passed to bind is a ConstraintLayout.
      return new MirrorLayoutSixHorizontalBinding((ConstraintLayout) rootView, coverView1,
          coverView2, coverView3, coverView4, coverView5, llMain, pv1, pv2, pv3, pv4, pv5, pv6,
          binding_topToolBar);
    }
    // getResourceName gives the ID in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
