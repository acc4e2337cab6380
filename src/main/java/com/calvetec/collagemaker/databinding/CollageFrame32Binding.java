/*
 * Binds the three PhotoView slots of the collage_frame_3_2 layout, whose root is a LinearLayout,
 * to typed fields. inflate builds the view tree and passes its root to bind. bind looks up every
 * slot before the private constructor runs, so a returned instance never holds a null field.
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

public final class CollageFrame32Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final PhotoView pv1;

  @NonNull
  public final PhotoView pv2;

  @NonNull
  public final PhotoView pv3;

  private CollageFrame32Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull PhotoView pv1, @NonNull PhotoView pv2, @NonNull PhotoView pv3) {
    this.rootView = rootView;
    this.main = main;
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.pv3 = pv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFrame32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFrame32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout parameters for the root; attaching is done just
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.collage_frame_3_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageFrame32Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout main = (LinearLayout) rootView;

    int id;
    // The first slot found null leaves this block with id still naming it; for example, pv1 and
    // pv2 present but pv3 absent leaves id at R.id.pv3.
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

      return new CollageFrame32Binding((LinearLayout) rootView, main, pv1, pv2, pv3);
    }
    // The resource name has the package:type/entry form, so the message tells which ID the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
