package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Card;

/**
 * Data-binding base for layout_crypto_watchlist. It exposes the two id'd views and the bindable
 * card; LayoutCryptoWatchlistBindingImpl does the binding work.
 */
public abstract class LayoutCryptoWatchlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allCryptoCoins;

  @NonNull
  public final CardView cryptoPriceAlert;

  /**
   * Change this only through setCard, which also marks the binding dirty and requests a rebind. A
   * direct write skips both.
   */
  @Bindable
  protected Card mCard;

  protected LayoutCryptoWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allCryptoCoins, CardView cryptoPriceAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCryptoCoins = allCryptoCoins;
    this.cryptoPriceAlert = cryptoPriceAlert;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @NonNull
  public static LayoutCryptoWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the Object overloads let a caller supply its
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Normally, you should call the other overloaded version instead of this method.
   */
  @Deprecated
  @NonNull
  public static LayoutCryptoWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCryptoWatchlistBinding>inflateInternal(inflater, R.layout.layout_crypto_watchlist, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCryptoWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Normally, you should call the other overloaded version instead of this method.
   */
  @Deprecated
  @NonNull
  public static LayoutCryptoWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCryptoWatchlistBinding>inflateInternal(inflater, R.layout.layout_crypto_watchlist, null, false, component);
  }

  public static LayoutCryptoWatchlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Normally, you should call the other overloaded version instead of this method.
   */
  @Deprecated
  public static LayoutCryptoWatchlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_crypto_watchlist.
    return (LayoutCryptoWatchlistBinding)bind(component, view, R.layout.layout_crypto_watchlist);
  }
}
