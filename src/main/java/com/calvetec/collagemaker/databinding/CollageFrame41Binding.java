/*
 * Binds the four PhotoView slots of the collage_frame_4_1 layout, whose root is a LinearLayout, to
 * typed fields. inflate inflates the layout and passes its root to bind. bind casts the root, then
 * looks up pv1 through pv4 in order; a binding is returned only if all four exist, otherwise a
 * NullPointerException names the first one missing.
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

public final class CollageFrame41Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, cast in bind; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final PhotoView pv1;

  @NonNull
  public final PhotoView pv2;

  @NonNull
  public final PhotoView pv3;

  @NonNull
  public final PhotoView pv4;

  private CollageFrame41Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFrame41Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root; attachToParent true
    // adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.collage_frame_4_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame41Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout main = (LinearLayout) rootView;

    int id;
    // Lookups stop at the first absent slot, so with pv2 absent, pv3 and pv4 are never searched.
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

      // The fourth slot gets the same check as the first three; adding a slot to the layout means
      // adding another such step and field.
      id = R.id.pv4;
      PhotoView pv4 = rootView.findViewById(id);
      if (pv4 == null) {
        break missingId;
      }

      // rootView and main receive the same LinearLayout.
      return new CollageFrame41Binding((LinearLayout) rootView, main, pv1, pv2, pv3, pv4);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
