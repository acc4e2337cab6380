/*
 * Describes an ad item layout for data binding: a LinearLayout adLayout plus two bindable values,
 * a Card and an ad unit string. The setters are abstract, so a concrete subclass decides how new
 * values reach the views, while the getters just return the stored fields. Every inflate and bind
 * overload goes through ViewDataBinding with the item_ad_layout resource. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class ItemAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;

  /**
   * Holds the last value set through setCard; it is null until a card is set, and getCard returns
   * it unchanged.
   */
  @Bindable
  protected Card mCard;

  /**
   * Holds the ad unit string last set through setAdUnit, or null when none is set.
   */
  @Bindable
  protected String mAdUnit;

  protected ItemAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
  }

  /**
   * Abstract, so the storing of mCard and any view refresh it triggers happen in a subclass, not
   * here.
   */
  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setAdUnit(@Nullable String adUnit);

  @Nullable
  public String getAdUnit() {
    return mAdUnit;
  }

  @NonNull
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates item_ad_layout and creates the binding object for it; when
    // attachToRoot is true the root is also attached to the given parent.
    return ViewDataBinding.<ItemAdLayoutBinding>inflateInternal(inflater, R.layout.item_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching, so the inflated root gets no
    // layout params from a parent.
    return ViewDataBinding.<ItemAdLayoutBinding>inflateInternal(inflater, R.layout.item_ad_layout, null, false, component);
  }

  @NonNull
  public static ItemAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id so the view is bound as
    // item_ad_layout, then casts the result to this type.
    return (ItemAdLayoutBinding)bind(component, view, R.layout.item_ad_layout);
  }
}
