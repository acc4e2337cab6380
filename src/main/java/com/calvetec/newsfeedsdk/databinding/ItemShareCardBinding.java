/*
 * Declares the abstract binding for the item_share_card layout. It exposes a share button and a
 * text view, plus four bindable variables: the FeedSdk, the Card, the click listener and the
 * position. The setters are abstract, so the subclass decides how a new value marks the binding
 * dirty. The getters only return the stored fields. The static inflate and bind overloads all pass
 * item_share_card to ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.FeedSdk;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class ItemShareCardBinding extends ViewDataBinding {
  public final AppCompatButton btnShare;

  public final AppCompatTextView shareText;

  @Bindable
  protected FeedSdk mFeedSDK;

  @Bindable
  protected Card mCard;

  @Bindable
  protected PostViewsClickListener mListener;

  @Bindable
  protected Integer mPosition;

  protected ItemShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnShare, AppCompatTextView shareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.shareText = shareText;
  }

  /**
   * Implemented by the subclass. Each setter is expected to store the value into its protected
   * field, which the getter below returns unchanged.
   */
  public abstract void setFeedSDK(@Nullable FeedSdk feedSDK);

  @Nullable
  public FeedSdk getFeedSDK() {
    return mFeedSDK;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setListener(@Nullable PostViewsClickListener listener);

  @Nullable
  public PostViewsClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Forwards with the default component.
   */
  @NonNull
  public static ItemShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_share_card into the given parent. attachToRoot decides whether the view is
    // added to it.
    return ViewDataBinding.<ItemShareCardBinding>inflateInternal(inflater, R.layout.item_share_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, leaving the inflated view detached.
    return ViewDataBinding.<ItemShareCardBinding>inflateInternal(inflater, R.layout.item_share_card, null, false, component);
  }

  public static ItemShareCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemShareCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_share_card and casts the result to this type.
    return (ItemShareCardBinding)bind(component, view, R.layout.item_share_card);
  }
}
