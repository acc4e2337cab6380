/*
 * Holds direct references to the views of the item_crypo_coin_alert layout: three image views, a
 * price text view and a plain view under a LinearLayout root. inflate builds the view tree and
 * hands it to bind. bind looks up each child by id and either returns a filled-in instance or
 * throws, naming the first id it could not find.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class ItemCrypoCoinAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView alertDelete;

  @NonNull
  public final AppCompatImageView alertPointer;

  @NonNull
  public final AppCompatTextView alertPrice;

  @NonNull
  public final AppCompatImageView alertSwitch;

  @NonNull
  public final View view1;

  private ItemCrypoCoinAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView alertDelete, @NonNull AppCompatImageView alertPointer,
      @NonNull AppCompatTextView alertPrice, @NonNull AppCompatImageView alertSwitch,
      @NonNull View view1) {
    this.rootView = rootView;
    this.alertDelete = alertDelete;
    this.alertPointer = alertPointer;
    this.alertPrice = alertPrice;
    this.alertSwitch = alertSwitch;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrypoCoinAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrypoCoinAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards; when attachToParent is true, a null parent
    // fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_crypo_coin_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrypoCoinAlertBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // Ids are checked in order, so a layout missing several views reports only the first,
      // alertDelete before alertPointer and so on.
      id = R.id.alertDelete;
      AppCompatImageView alertDelete = ViewBindings.findChildViewById(rootView, id);
      if (alertDelete == null) {
        break missingId;
      }

      id = R.id.alertPointer;
      AppCompatImageView alertPointer = ViewBindings.findChildViewById(rootView, id);
      if (alertPointer == null) {
        break missingId;
      }

      id = R.id.alertPrice;
      AppCompatTextView alertPrice = ViewBindings.findChildViewById(rootView, id);
      if (alertPrice == null) {
        break missingId;
      }

      id = R.id.alertSwitch;
      AppCompatImageView alertSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertSwitch == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new ItemCrypoCoinAlertBinding((LinearLayout) rootView, alertDelete, alertPointer,
          alertPrice, alertSwitch, view1);
    }
    // Reached only through a break, when id holds the missing view's id; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
