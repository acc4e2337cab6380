/*
 * Binds the four PhotoView slots of the collage_frame_4_3 layout, whose root is a LinearLayout, to
 * typed fields. inflate creates the view tree and hands its root to bind; bind can also be used on
 * a root inflated elsewhere. It casts the root to llFourSquareTypeTwo, finds pv1 through pv4 in
 * order, and builds the binding only once all four lookups succeed.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class CollageFrame43Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout itself rather than a child found by ID.
   */
  @NonNull
  public final LinearLayout llFourSquareTypeTwo;

  @NonNull
  public final PhotoView pv1;

  @NonNull
  public final PhotoView pv2;

  @NonNull
  public final PhotoView pv3;

  @NonNull
  public final PhotoView pv4;

  private CollageFrame43Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFourSquareTypeTwo, @NonNull PhotoView pv1, @NonNull PhotoView pv2,
      @NonNull PhotoView pv3, @NonNull PhotoView pv4) {
    this.rootView = rootView;
    this.llFourSquareTypeTwo = llFourSquareTypeTwo;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFrame43Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame43Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root that bind expects; attaching happens below only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.collage_frame_4_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame43Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llFourSquareTypeTwo = (LinearLayout) rootView;

    int id;
    // Only one missing ID is ever reported, the first in pv1 to pv4 order, because the block exits
    // on the first null.
    missingId: {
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

      // findViewById searches the root and its descendants, so pv4 may sit at any depth under the
      // root.
      id = R.id.pv4;
      PhotoView pv4 = rootView.findViewById(id);
      if (pv4 == null) {
        break missingId;
      }

      // Reached only when all four slots are non-null, so the new instance holds no null field.
      return new CollageFrame43Binding((LinearLayout) rootView, llFourSquareTypeTwo, pv1, pv2,
          pv3, pv4);
    }
    // For example, a root without pv1 fails at once and the message names pv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
