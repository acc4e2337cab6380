/*
 * Binds the views of the collage_frame_7_1 layout: a ConstraintLayout root and seven PhotoView
 * children with the IDs pv1 to pv7. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child once and stores it in a public final field, so callers reach the
 * views without searching the tree again. bind also accepts a tree that already exists, as long as
 * it has the same root type and IDs.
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
import com.github.chrisbanes.photoview.PhotoView;

public final class CollageFrame71Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the one cast root in for both.
   */
  @NonNull
  public final ConstraintLayout main;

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

  @NonNull
  public final PhotoView pv6;

  @NonNull
  public final PhotoView pv7;

  private CollageFrame71Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull PhotoView pv1, @NonNull PhotoView pv2,
      @NonNull PhotoView pv3, @NonNull PhotoView pv4, @NonNull PhotoView pv5,
      @NonNull PhotoView pv6, @NonNull PhotoView pv7) {
    this.rootView = rootView;
    this.main = main;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
    this.pv5 = pv5;
    this.pv6 = pv6;
    this.pv7 = pv7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFrame71Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML yield no layout params, so
    // whoever adds this view must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame71Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent. The parent still supplies matching layout params, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.collage_frame_7_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame71Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the given root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.pv6;
      PhotoView pv6 = rootView.findViewById(id);
      if (pv6 == null) {
        break missingId;
      }

      id = R.id.pv7;
      PhotoView pv7 = rootView.findViewById(id);
      if (pv7 == null) {
        break missingId;
      }

      return new CollageFrame71Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4, pv5,
          pv6, pv7);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
