/*
 * Abstract data binding for the item_popular_account_card layout, exposing one bindable Card
 * variable. The static inflate and bind methods delegate to ViewDataBinding with this layout id
 * and cast the result to this type. The setCard implementation is left to a subclass.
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

/**
 * Data binding of item_popular_account_card: a horizontal list of popular publishers.
 */
public abstract class ItemPopularAccountCardBinding extends ViewDataBinding {
  /**
   * This class never writes this field; getCard returns whatever the setCard implementation
   * stored.
   */
  @Bindable
  protected Card mCard;

  protected ItemPopularAccountCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  @NonNull
  public static ItemPopularAccountCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component to the deprecated
    // ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularAccountCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemPopularAccountCardBinding>inflateInternal(inflater, R.layout.item_popular_account_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularAccountCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularAccountCardBinding>inflateInternal(inflater, R.layout.item_popular_account_card, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static ItemPopularAccountCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularAccountCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPopularAccountCardBinding)bind(component, view, R.layout.item_popular_account_card);
  }
}
