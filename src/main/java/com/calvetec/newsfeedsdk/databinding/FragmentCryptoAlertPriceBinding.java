/*
 * Holds typed references to the nineteen views of the fragment_crypto_alert_price layout, whose
 * root is a ScrollView. They include a CustomNumPad from this SDK's customview package and two
 * plain View fields. inflate always inflates detached and attaches afterwards if asked, then hands
 * the root to bind. bind checks every required view in declaration order and either returns a
 * fully populated holder or throws a NullPointerException naming the first absent id. Every public
 * field is therefore non-null for the life of an instance, and getRoot gives the ScrollView to
 * whatever hosts the screen.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.CustomNumPad;

public final class FragmentCryptoAlertPriceBinding implements ViewBinding {
  /**
   * Layout root, typed as ScrollView because bind casts the given root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout coinIntro;

  @NonNull
  public final AppCompatTextView coinName;

  @NonNull
  public final AppCompatImageView coinSymbol;

  @NonNull
  public final CardView cryptoPriceAlert;

  @NonNull
  public final AppCompatTextView currPrice;

  @NonNull
  public final AppCompatTextView currPriceTitle;

  @NonNull
  public final LinearLayout currentPriceLayout;

  @NonNull
  public final AppCompatTextView editPrice;

  @NonNull
  public final AppCompatTextView enterTargetPrice;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Typed as the SDK's own CustomNumPad, so the view under R.id.numPad must be that class or a
   * subclass.
   */
  @NonNull
  public final CustomNumPad numPad;

  @NonNull
  public final ProgressBar priceSaving;

  @NonNull
  public final AppCompatTextView setPriceTitle;

  @NonNull
  public final AppCompatImageView thresholdIcon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Declared as plain View, so any view class under R.id.view1 is accepted; the same holds for
   * view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private; bind is the only caller, and it passes each view only after confirming it is
   * non-null.
   */
  private FragmentCryptoAlertPriceBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout coinIntro,
      @NonNull AppCompatTextView coinName, @NonNull AppCompatImageView coinSymbol,
      @NonNull CardView cryptoPriceAlert, @NonNull AppCompatTextView currPrice,
      @NonNull AppCompatTextView currPriceTitle, @NonNull LinearLayout currentPriceLayout,
      @NonNull AppCompatTextView editPrice, @NonNull AppCompatTextView enterTargetPrice,
      @NonNull LinearLayout headerLayout, @NonNull CustomNumPad numPad,
      @NonNull ProgressBar priceSaving, @NonNull AppCompatTextView setPriceTitle,
      @NonNull AppCompatImageView thresholdIcon, @NonNull AppCompatTextView title,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.coinIntro = coinIntro;
    this.coinName = coinName;
    this.coinSymbol = coinSymbol;
    this.cryptoPriceAlert = cryptoPriceAlert;
    this.currPrice = currPrice;
    this.currPriceTitle = currPriceTitle;
    this.currentPriceLayout = currentPriceLayout;
    this.editPrice = editPrice;
    this.enterTargetPrice = enterTargetPrice;
    this.headerLayout = headerLayout;
    this.numPad = numPad;
    this.priceSaving = priceSaving;
    this.setPriceTitle = setPriceTitle;
    this.thresholdIcon = thresholdIcon;
    this.title = title;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoAlertPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoAlertPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's ScrollView, not the parent. Attaching
    // through inflate would hand bind the parent and break the ScrollView cast.
    View root = inflater.inflate(R.layout.fragment_crypto_alert_price, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoAlertPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before searching, so a break leaves id at the first missing view of
    // the eighteen checked. For example, if everything through headerLayout is found but numPad is
    // absent, id is R.id.numPad when the block exits.
    missingId: {
      // The field backBtn maps to the resource id back_btn.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.coinIntro;
      LinearLayout coinIntro = ViewBindings.findChildViewById(rootView, id);
      if (coinIntro == null) {
        break missingId;
      }

      id = R.id.coinName;
      AppCompatTextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.coinSymbol;
      AppCompatImageView coinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (coinSymbol == null) {
        break missingId;
      }

      id = R.id.cryptoPriceAlert;
      CardView cryptoPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (cryptoPriceAlert == null) {
        break missingId;
      }

      id = R.id.currPrice;
      AppCompatTextView currPrice = ViewBindings.findChildViewById(rootView, id);
      if (currPrice == null) {
        break missingId;
      }

      id = R.id.currPriceTitle;
      AppCompatTextView currPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (currPriceTitle == null) {
        break missingId;
      }

      id = R.id.currentPriceLayout;
      LinearLayout currentPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceLayout == null) {
        break missingId;
      }

      id = R.id.editPrice;
      AppCompatTextView editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.enterTargetPrice;
      AppCompatTextView enterTargetPrice = ViewBindings.findChildViewById(rootView, id);
      if (enterTargetPrice == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.numPad;
      // The generic lookup casts at this assignment; a non-CustomNumPad view under this id throws
      // ClassCastException here instead of taking the missing-view path.
      CustomNumPad numPad = ViewBindings.findChildViewById(rootView, id);
      if (numPad == null) {
        break missingId;
      }

      id = R.id.priceSaving;
      ProgressBar priceSaving = ViewBindings.findChildViewById(rootView, id);
      if (priceSaving == null) {
        break missingId;
      }

      id = R.id.setPriceTitle;
      AppCompatTextView setPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (setPriceTitle == null) {
        break missingId;
      }

      id = R.id.thresholdIcon;
      AppCompatImageView thresholdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thresholdIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      // Any view class passes this check, since the target type is plain View.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups return non-null; the cast requires the layout's
      // root to be a ScrollView.
      return new FragmentCryptoAlertPriceBinding((ScrollView) rootView, backBtn, coinIntro,
          coinName, coinSymbol, cryptoPriceAlert, currPrice, currPriceTitle, currentPriceLayout,
          editPrice, enterTargetPrice, headerLayout, numPad, priceSaving, setPriceTitle,
          thresholdIcon, title, view1, view2);
    }
    // Converts the recorded numeric id into its package:type/entry name so the exception names the
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
