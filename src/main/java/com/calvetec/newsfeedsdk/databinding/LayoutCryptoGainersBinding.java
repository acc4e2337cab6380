/*
 * Declares the binding for the crypto gainers layout: it holds the bindable card and creates
 * instances by inflating the layout or by binding an existing view. Each inflate and bind overload
 * without a component argument passes DataBindingUtil's default component to its deprecated
 * counterpart, which does the actual work. The concrete subclass decides how setCard updates the
 * views.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class LayoutCryptoGainersBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setCard, which also marks it dirty; getCard just returns it.
   */
  @Bindable
  protected Card mCard;

  protected LayoutCryptoGainersBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @NonNull
  public static LayoutCryptoGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, so a component set globally before
    // inflating applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCryptoGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCryptoGainersBinding>inflateInternal(inflater, R.layout.layout_crypto_gainers, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCryptoGainersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCryptoGainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates without a parent, so the root view is not attached anywhere.
    return ViewDataBinding.<LayoutCryptoGainersBinding>inflateInternal(inflater, R.layout.layout_crypto_gainers, null, false, component);
  }

  public static LayoutCryptoGainersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCryptoGainersBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout ID, and the cast
    // narrows it to this type.
    return (LayoutCryptoGainersBinding)bind(component, view, R.layout.layout_crypto_gainers);
  }
}
