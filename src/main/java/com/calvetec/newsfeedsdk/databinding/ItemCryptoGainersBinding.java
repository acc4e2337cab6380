/*
 * Declares the typed binding for item_crypto_gainers: a line chart, text views for coin name,
 * symbol, current price, market cap and price change, and a selection image, plus bindable Item
 * and position variables. Static inflate and bind factories create an instance for that layout or
 * attach one to an inflated view. The abstract setters are implemented by a subclass that decides
 * which views react to a new value.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Item;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ItemCryptoGainersBinding extends ViewDataBinding {
  /**
   * Exposed for callers to fill directly; executeBindings in the subclass never writes to it.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final TextView coinSymbol;

  /**
   * Exposed with no binding expression behind it, so any change of its image or visibility is up
   * to the caller.
   */
  @NonNull
  public final AppCompatImageView cryptoSelected;

  /**
   * Only its font is set by the binding; the price text itself comes from outside the binding.
   */
  @NonNull
  public final TextView currPrice;

  @NonNull
  public final TextView marketCap;

  @NonNull
  public final TextView priceChange;

  /**
   * Item whose coin name and symbol are shown; null until setItem is called.
   */
  @Bindable
  protected Item mItem;

  @Bindable
  protected Integer mPosition;

  /**
   * Parameter order is fixed and the subclass passes view slots in this order, not in slot number
   * order.
   */
  protected ItemCryptoGainersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, TextView coinName, TextView coinSymbol, AppCompatImageView cryptoSelected,
      TextView currPrice, TextView marketCap, TextView priceChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.coinName = coinName;
    this.coinSymbol = coinSymbol;
    this.cryptoSelected = cryptoSelected;
    this.currPrice = currPrice;
    this.marketCap = marketCap;
    this.priceChange = priceChange;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemCryptoGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_crypto_gainers under root as attachToRoot says and returns its binding.
    return ViewDataBinding.<ItemCryptoGainersBinding>inflateInternal(inflater, R.layout.item_crypto_gainers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCryptoGainersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached row that the caller adds later.
    return ViewDataBinding.<ItemCryptoGainersBinding>inflateInternal(inflater, R.layout.item_crypto_gainers, null, false, component);
  }

  public static ItemCryptoGainersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCryptoGainersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_crypto_gainers.
    return (ItemCryptoGainersBinding)bind(component, view, R.layout.item_crypto_gainers);
  }
}
