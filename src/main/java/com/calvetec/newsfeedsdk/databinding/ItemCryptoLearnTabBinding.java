/*
 * Declares the typed binding for item_crypto_learn_tab, a clickable card with one text view, plus
 * bindable tab Item, position and TabSelectedListener variables. Static inflate and bind factories
 * create an instance for that layout or wrap one already inflated. The subclass implements the
 * setters and decides how tab state and clicks reach the views.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener;
import com.calvetec.newsfeedsdk.model.feeds.Item;

public abstract class ItemCryptoLearnTabBinding extends ViewDataBinding {
  /**
   * Root card of the row; the subclass attaches the click handler here.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView tvInterest;

  /**
   * Receives tab clicks together with the row position; while null, clicks do nothing.
   */
  @Bindable
  protected TabSelectedListener mListener;

  /**
   * Row position reported to the listener on click.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Tab whose id is shown and whose selected flag picks the colours.
   */
  @Bindable
  protected Item mTab;

  /**
   * The subclass passes the card from slot 0 and the text view from slot 1.
   */
  protected ItemCryptoLearnTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardLayout, TextView tvInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.tvInterest = tvInterest;
  }

  public abstract void setListener(@Nullable TabSelectedListener listener);

  @Nullable
  public TabSelectedListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setTab(@Nullable Item tab);

  @Nullable
  public Item getTab() {
    return mTab;
  }

  @NonNull
  public static ItemCryptoLearnTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoLearnTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_crypto_learn_tab under root as attachToRoot says and returns its binding.
    return ViewDataBinding.<ItemCryptoLearnTabBinding>inflateInternal(inflater, R.layout.item_crypto_learn_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCryptoLearnTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCryptoLearnTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached row for a list adapter to attach.
    return ViewDataBinding.<ItemCryptoLearnTabBinding>inflateInternal(inflater, R.layout.item_crypto_learn_tab, null, false, component);
  }

  public static ItemCryptoLearnTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCryptoLearnTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_crypto_learn_tab.
    return (ItemCryptoLearnTabBinding)bind(component, view, R.layout.item_crypto_learn_tab);
  }
}
