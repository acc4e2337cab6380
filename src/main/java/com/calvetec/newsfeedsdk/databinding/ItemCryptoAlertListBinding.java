/*
 * Declares the typed binding for the item_crypto_alert_list layout: it exposes the coin-name text
 * view and the add-alert text view, holds the bindable Card and position variables, and offers
 * static inflate and bind factories for that layout. The abstract setters are left to a subclass,
 * which decides how a new value reaches the views, while the getters only return the last stored
 * field.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class ItemCryptoAlertListBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinName;

  @NonNull
  public final AppCompatTextView cryptoAddAlert;

  @Bindable
  protected Card mCard;

  @Bindable
  protected Integer mPosition;

  /**
   * Subclasses call this with views already located in the inflated layout; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ItemCryptoAlertListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coinName, AppCompatTextView cryptoAddAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinName = coinName;
    this.cryptoAddAlert = cryptoAddAlert;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemCryptoAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_crypto_alert_list under root as attachToRoot says and returns the binding
    // created for that layout.
    return ViewDataBinding.<ItemCryptoAlertListBinding>inflateInternal(inflater, R.layout.item_crypto_alert_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCryptoAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view tree that the caller adds to a
    // container later.
    return ViewDataBinding.<ItemCryptoAlertListBinding>inflateInternal(inflater, R.layout.item_crypto_alert_list, null, false, component);
  }

  public static ItemCryptoAlertListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCryptoAlertListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only when the view came from
    // item_crypto_alert_list.
    return (ItemCryptoAlertListBinding)bind(component, view, R.layout.item_crypto_alert_list);
  }
}
