/*
 * Declares the rating card's views and four bindable variables. The views are an emoji image, the
 * rate-us action text, a RatingBar, and title and subtitle texts. The variables are the FeedSdk, a
 * Card, a click listener and a position. Getters return the last stored values, and setters are
 * left to the subclass, which decides what each one triggers. Every inflate and bind factory
 * targets R.layout.item_rating_card; the overloads without a component pass DataBindingUtil's
 * default component to their full counterparts.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.FeedSdk;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class ItemRatingCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvRateUs;

  @NonNull
  public final AppCompatTextView tvRateUsSubText;

  @Bindable
  protected FeedSdk mFeedSDK;

  @Bindable
  protected Card mCard;

  @Bindable
  protected PostViewsClickListener mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * The subclass passes views in this parameter order. Two arguments are AppCompatTextViews, so
   * swapping them would still compile but would put each text on the wrong view.
   */
  protected ItemRatingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmoji, TextView rateUs, RatingBar ratingBar, AppCompatTextView tvRateUs,
      AppCompatTextView tvRateUsSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
    this.rateUs = rateUs;
    this.ratingBar = ratingBar;
    this.tvRateUs = tvRateUs;
    this.tvRateUsSubText = tvRateUsSubText;
  }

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

  @NonNull
  public static ItemRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the root that parent's layout parameters
    // without adding the view to it.
    return ViewDataBinding.<ItemRatingCardBinding>inflateInternal(inflater, R.layout.item_rating_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the card root gets no layout parameters from a container.
    return ViewDataBinding.<ItemRatingCardBinding>inflateInternal(inflater, R.layout.item_rating_card, null, false, component);
  }

  public static ItemRatingCardBinding bind(@NonNull View view) {
    // Uses the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_rating_card; the cast assumes that
    // layout.
    return (ItemRatingCardBinding)bind(component, view, R.layout.item_rating_card);
  }
}
