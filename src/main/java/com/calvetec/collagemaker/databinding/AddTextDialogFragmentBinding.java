/*
 * Binds the four required children of the add_text_dialog_fragment layout (a done icon, a text
 * field, a ColorSeekBar and a close icon) to final fields. inflate loads the layout and defers to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first id it
 * cannot find, and the root must be a ConstraintLayout for the final cast.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public final class AddTextDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addTextDoneTv;

  @NonNull
  public final AppCompatEditText addTextEditText;

  @NonNull
  public final ColorSeekBar colorSlider;

  @NonNull
  public final AppCompatImageView ivClose;

  private AddTextDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addTextDoneTv, @NonNull AppCompatEditText addTextEditText,
      @NonNull ColorSeekBar colorSlider, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.addTextDoneTv = addTextDoneTv;
    this.addTextEditText = addTextEditText;
    this.colorSlider = colorSlider;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTextDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTextDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens on the next line, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_text_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTextDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Fields follow layout ids, so addTextDoneTv is found by add_text_done_tv. A view of another
      // type under an id throws ClassCastException at its assignment.
      id = R.id.add_text_done_tv;
      AppCompatImageView addTextDoneTv = rootView.findViewById(id);
      if (addTextDoneTv == null) {
        break missingId;
      }

      id = R.id.add_text_edit_text;
      AppCompatEditText addTextEditText = rootView.findViewById(id);
      if (addTextEditText == null) {
        break missingId;
      }

      id = R.id.colorSlider;
      ColorSeekBar colorSlider = rootView.findViewById(id);
      if (colorSlider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Only reached once all four lookups succeeded, so no field of the new binding is null.
      return new AddTextDialogFragmentBinding((ConstraintLayout) rootView, addTextDoneTv,
          addTextEditText, colorSlider, ivClose);
    }
    // Reports the resource name of the id left by the break rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
