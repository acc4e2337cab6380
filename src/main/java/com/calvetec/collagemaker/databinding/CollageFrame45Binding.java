/*
 * Wraps the collage_frame_4_5 layout so its root and four PhotoView slots can be used as typed
 * fields. Both inflate overloads end in bind, and bind can also be called on a view tree the
 * caller already holds. bind looks the slots up in order and throws a NullPointerException naming
 * the first one missing, so any binding it returns has every field set.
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

public final class CollageFrame45Binding implements ViewBinding {
  /**
   * Same object as main, kept separately so getRoot can return it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private CollageFrame45Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull PhotoView pv1, @NonNull PhotoView pv2, @NonNull PhotoView pv3,
      @NonNull PhotoView pv4) {
    this.rootView = rootView;
    this.main = main;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
    this.pv4 = pv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFrame45Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root's layout attributes.
    // Attaching is done just below instead.
    View root = inflater.inflate(R.layout.collage_frame_4_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame45Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The layout's root is itself the main view, so this cast throws ClassCastException if the
      // root is not a ConstraintLayout.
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

      return new CollageFrame45Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4);
    }
    // Turns the int id into its full name of the form package:id/entry. For example, if pv1 and
    // pv2 exist but pv3 does not, the name ends in pv3 and pv4 is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
