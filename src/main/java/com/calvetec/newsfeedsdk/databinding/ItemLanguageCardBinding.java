/*
 * Declares the binding contract for the item_language_card layout, with a Card and a
 * LanguageCardClickListener held as bindable fields. The setters are abstract, and the concrete
 * subclass implements them to mark the value dirty and schedule a rebind. The static inflate and
 * bind factories build an instance through ViewDataBinding, either from the layout resource or
 * from an already inflated view. When the caller passes no binding component, they use the
 * process-wide default. Both getters return the last value set, which is null until a setter runs.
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
import com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class ItemLanguageCardBinding extends ViewDataBinding {
  @Bindable
  protected Card mCard;

  @Bindable
  protected LanguageCardClickListener mListener;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the implementing
   * subclass passes 0.
   */
  protected ItemLanguageCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the card and only requests a rebind, so the views change on the next
   * binding pass, not inside this call.
   */
  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setListener(@Nullable LanguageCardClickListener listener);

  @Nullable
  public LanguageCardClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemLanguageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageCardBinding>inflateInternal(inflater, R.layout.item_language_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageCardBinding>inflateInternal(inflater, R.layout.item_language_card, null, false, component);
  }

  public static ItemLanguageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated item_language_card layout.
    return (ItemLanguageCardBinding)bind(component, view, R.layout.item_language_card);
  }
}
