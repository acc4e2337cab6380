/*
 * Holds typed references to the family-name input views and the request button that the
 * bottom_sheet_font layout must contain. The inflate overloads inflate that layout, optionally add
 * it to a parent, and hand it to bind. bind looks up each view by id under a LinearLayout root and
 * throws a NullPointerException naming the first one absent. Otherwise it builds the binding,
 * whose getRoot returns that root.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteFamilyName;

  @NonNull
  public final TextInputLayout autoCompleteFamilyNameInput;

  @NonNull
  public final Button buttonRequest;

  @NonNull
  public final LinearLayout familyNameInputArea;

  /**
   * Private, so each instance is built by bind with all four views present; arguments arrive in
   * the same order bind passes them.
   */
  private BottomSheetFontBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteFamilyName,
      @NonNull TextInputLayout autoCompleteFamilyNameInput, @NonNull Button buttonRequest,
      @NonNull LinearLayout familyNameInputArea) {
    this.rootView = rootView;
    this.autoCompleteFamilyName = autoCompleteFamilyName;
    this.autoCompleteFamilyNameInput = autoCompleteFamilyNameInput;
    this.buttonRequest = buttonRequest;
    this.familyNameInputArea = familyNameInputArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; attachToParent true then calls
    // addView on parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFontBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so its resource name can be reported.
    int id;
    missingId: {
      // autoCompleteFamilyName is looked up before its input layout; if both are absent, only
      // auto_complete_family_name appears in the error.
      id = R.id.auto_complete_family_name;
      AutoCompleteTextView autoCompleteFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteFamilyName == null) {
        break missingId;
      }

      id = R.id.auto_complete_family_name_input;
      // The TextInputLayout is a separate field from the AutoCompleteTextView, found by its own id
      // rather than taken from the text view's parent.
      TextInputLayout autoCompleteFamilyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteFamilyNameInput == null) {
        break missingId;
      }

      id = R.id.button_request;
      // A view with this id that is not a Button fails with ClassCastException at this assignment
      // instead of returning null.
      Button buttonRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequest == null) {
        break missingId;
      }

      id = R.id.family_name_input_area;
      LinearLayout familyNameInputArea = ViewBindings.findChildViewById(rootView, id);
      if (familyNameInputArea == null) {
        break missingId;
      }

      // Every argument is non-null here because each null lookup left the block; the LinearLayout
      // cast is the only check on the root.
      return new BottomSheetFontBinding((LinearLayout) rootView, autoCompleteFamilyName,
          autoCompleteFamilyNameInput, buttonRequest, familyNameInputArea);
    }
    // id is the id whose lookup failed; its full resource name ends the exception message, for
    // example one ending in id/button_request.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
