/*
 * Wraps the item_collage_layout_icons layout, a LinearLayoutCompat root holding the
 * AppCompatImageView ivLayoutFrame; inflate reads the resource and bind checks for that one child
 * before building the binding.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

public final class ItemCollageLayoutIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLayoutFrame;

  private ItemCollageLayoutIconsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivLayoutFrame) {
    this.rootView = rootView;
    this.ivLayoutFrame = ivLayoutFrame;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollageLayoutIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollageLayoutIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collage_layout_icons, parent, false);
    // Attaching needs a non-null parent; the inflation above only used it for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollageLayoutIconsBinding bind(@NonNull View rootView) {
    // The single required lookup; if it returns null, the id is turned into its resource name for
    // the NullPointerException message.
    int id = R.id.ivLayoutFrame;
    AppCompatImageView ivLayoutFrame = rootView.findViewById(id);
    if (ivLayoutFrame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child check, so a missing ivLayoutFrame is reported before a
    // wrong root type would be.
    return new ItemCollageLayoutIconsBinding((LinearLayoutCompat) rootView, ivLayoutFrame);
  }
}
