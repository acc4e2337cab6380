/*
 * Holds typed references to the views of the fragment_crypto_alert_list layout, so callers avoid
 * repeated id lookups. Both inflate methods end in bind, and a caller holding an already inflated
 * root can call bind directly. bind looks up eight required child views in a fixed order. It
 * either builds the holder with all of them or throws, naming the first one missing, so every
 * public field is non-null once an instance exists. getRoot returns the top LinearLayout for a
 * fragment or parent to display.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class FragmentCryptoAlertListBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; each public field below is a descendant
   * of it found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addPriceAlertTitle;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final CardView cryptoPriceAlert;

  @NonNull
  public final LinearLayout noPriceAlerts;

  @NonNull
  public final CardView noPriceCryptoPriceAlert;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView priceAlertsTitle;

  @NonNull
  public final RecyclerView rvPosts;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCryptoAlertListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addPriceAlertTitle, @NonNull AppCompatImageView backBtn,
      @NonNull CardView cryptoPriceAlert, @NonNull LinearLayout noPriceAlerts,
      @NonNull CardView noPriceCryptoPriceAlert, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView priceAlertsTitle, @NonNull RecyclerView rvPosts) {
    this.rootView = rootView;
    this.addPriceAlertTitle = addPriceAlertTitle;
    this.backBtn = backBtn;
    this.cryptoPriceAlert = cryptoPriceAlert;
    this.noPriceAlerts = noPriceAlerts;
    this.noPriceCryptoPriceAlert = noPriceCryptoPriceAlert;
    this.pbLoading = pbLoading;
    this.priceAlertsTitle = priceAlertsTitle;
    this.rvPosts = rvPosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params. With true, bind would search from the parent
    // instead, and the LinearLayout cast could fail.
    View root = inflater.inflate(R.layout.fragment_crypto_alert_list, parent, false);
    // A true attachToParent needs a non-null parent. The view is added after inflating so that
    // root stays the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoAlertListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing view in
    // this order. For example, if addPriceAlertTitle and back_btn are found but cryptoPriceAlert
    // is not, id holds R.id.cryptoPriceAlert and the message names that resource.
    missingId: {
      id = R.id.addPriceAlertTitle;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException here rather
      // than returning null.
      AppCompatTextView addPriceAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPriceAlertTitle == null) {
        break missingId;
      }

      // The field is backBtn but the resource id is back_btn.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cryptoPriceAlert;
      CardView cryptoPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (cryptoPriceAlert == null) {
        break missingId;
      }

      id = R.id.noPriceAlerts;
      LinearLayout noPriceAlerts = ViewBindings.findChildViewById(rootView, id);
      if (noPriceAlerts == null) {
        break missingId;
      }

      id = R.id.noPriceCryptoPriceAlert;
      CardView noPriceCryptoPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (noPriceCryptoPriceAlert == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.priceAlertsTitle;
      AppCompatTextView priceAlertsTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceAlertsTitle == null) {
        break missingId;
      }

      id = R.id.rvPosts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentCryptoAlertListBinding((LinearLayout) rootView, addPriceAlertTitle,
          backBtn, cryptoPriceAlert, noPriceAlerts, noPriceCryptoPriceAlert, pbLoading,
          priceAlertsTitle, rvPosts);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
