/*
 * Binds the snippet_adjustment_sliders layout: three seek bars, three text views and the root,
 * which is exposed a second time as llAdjust. inflate builds the tree and hands it to bind. bind
 * looks up each child by ID in declaration order and returns a complete binding. If any lookup
 * fails, it throws naming the first ID not found. The fields are set once in the constructor.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

public final class SnippetAdjustmentSlidersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar brightness;

  @NonNull
  public final AppCompatSeekBar contrast;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching by ID.
   */
  @NonNull
  public final ConstraintLayout llAdjust;

  @NonNull
  public final AppCompatSeekBar saturation;

  @NonNull
  public final AppCompatTextView tvFirstAdjust;

  @NonNull
  public final AppCompatTextView tvSecondAdjust;

  @NonNull
  public final AppCompatTextView tvThirdAdjust;

  private SnippetAdjustmentSlidersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar brightness, @NonNull AppCompatSeekBar contrast,
      @NonNull ConstraintLayout llAdjust, @NonNull AppCompatSeekBar saturation,
      @NonNull AppCompatTextView tvFirstAdjust, @NonNull AppCompatTextView tvSecondAdjust,
      @NonNull AppCompatTextView tvThirdAdjust) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.contrast = contrast;
    this.llAdjust = llAdjust;
    this.saturation = saturation;
    this.tvFirstAdjust = tvFirstAdjust;
    this.tvSecondAdjust = tvSecondAdjust;
    this.tvThirdAdjust = tvThirdAdjust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetAdjustmentSlidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetAdjustmentSlidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without attaching. When attachToParent is true the
    // root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.snippet_adjustment_sliders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnippetAdjustmentSlidersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with the failing ID available. For
    // example, if contrast is missing, brightness passes and the message names contrast. The
    // saturation seek bar and the text views are then never searched.
    missingId: {
      id = R.id.brightness;
      AppCompatSeekBar brightness = rootView.findViewById(id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.contrast;
      AppCompatSeekBar contrast = rootView.findViewById(id);
      if (contrast == null) {
        break missingId;
      }

      // There is no null check, because the root always exists. A root of another type throws
      // ClassCastException here.
      ConstraintLayout llAdjust = (ConstraintLayout) rootView;

      id = R.id.saturation;
      AppCompatSeekBar saturation = rootView.findViewById(id);
      if (saturation == null) {
        break missingId;
      }

      id = R.id.tvFirstAdjust;
      AppCompatTextView tvFirstAdjust = rootView.findViewById(id);
      if (tvFirstAdjust == null) {
        break missingId;
      }

      id = R.id.tvSecondAdjust;
      AppCompatTextView tvSecondAdjust = rootView.findViewById(id);
      if (tvSecondAdjust == null) {
        break missingId;
      }

      id = R.id.tvThirdAdjust;
      AppCompatTextView tvThirdAdjust = rootView.findViewById(id);
      if (tvThirdAdjust == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llAdjust, so both fields point to
      // the same layout.
      return new SnippetAdjustmentSlidersBinding((ConstraintLayout) rootView, brightness, contrast,
          llAdjust, saturation, tvFirstAdjust, tvSecondAdjust, tvThirdAdjust);
    }
    // Reached only through a break; getResourceName turns the failing ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
