/*
 * Binds the four PhotoView slots of the collage_frame_4_4 layout, whose root is a
 * ConstraintLayout, to typed fields. inflate inflates the layout, optionally attaches it, and
 * calls bind. bind casts the root first, so a different root type fails before any lookup, then
 * finds pv1 through pv4 in order and throws on the first ID it cannot find.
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

public final class CollageFrame44Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind stores the cast root here.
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

  private CollageFrame44Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull PhotoView pv1, @NonNull PhotoView pv2,
      @NonNull PhotoView pv3, @NonNull PhotoView pv4) {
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
  public static CollageFrame44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; when attachToParent is true, the root is added
    // below and the parent must not be null.
    View root = inflater.inflate(R.layout.collage_frame_4_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame44Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout main = (ConstraintLayout) rootView;

    int id;
    // The labelled block ends either with a return of the full binding or with a break that
    // carries the failing id to the throw.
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

      // With pv1 to pv3 found and pv4 absent, the break leaves id at R.id.pv4.
      id = R.id.pv4;
      PhotoView pv4 = rootView.findViewById(id);
      if (pv4 == null) {
        break missingId;
      }

      // Both ConstraintLayout arguments come from the same root view.
      return new CollageFrame44Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4);
    }
    // The full resource name of the failing ID is appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
