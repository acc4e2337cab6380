/*
 * Defines the binding contract for the item_live_match layout, exposing eleven child views as
 * final fields. It also holds four bindable variables: a Card, a MatchSelectedListener, the
 * FeedSdk object and a position. A subclass supplies the views through the constructor and
 * implements the abstract setters, while the getters only return the stored values, which are null
 * until set. The static inflate and bind factories create or wrap the layout through
 * ViewDataBinding. They fall back to the default binding component when none is given.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.FeedSdk;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemLiveMatchBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final CircleImageView ivFlagOne;

  @NonNull
  public final CircleImageView ivFlagTwo;

  @NonNull
  public final AppCompatTextView tvLive;

  @NonNull
  public final AppCompatTextView tvMatchDescription;

  @NonNull
  public final AppCompatTextView tvScoreOne;

  @NonNull
  public final AppCompatTextView tvScoreTwo;

  @NonNull
  public final AppCompatTextView tvSeriesName;

  @NonNull
  public final AppCompatTextView tvTeamA;

  @NonNull
  public final AppCompatTextView tvTeamB;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLive;

  @Bindable
  protected Card mCard;

  @Bindable
  protected MatchSelectedListener mListener;

  /**
   * Lets layout expressions reach the FeedSdk object; it is null until setFeedSDK is called.
   */
  @Bindable
  protected FeedSdk mFeedSDK;

  /**
   * Boxed so that it can stay null when no position has been bound.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Several views share the AppCompatTextView type and are passed by position, so two text views
   * given in swapped order would still compile.
   */
  protected ItemLiveMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvMain, CircleImageView ivFlagOne, CircleImageView ivFlagTwo, AppCompatTextView tvLive,
      AppCompatTextView tvMatchDescription, AppCompatTextView tvScoreOne, AppCompatTextView tvScoreTwo,
      AppCompatTextView tvSeriesName, AppCompatTextView tvTeamA, AppCompatTextView tvTeamB, View viewLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.ivFlagOne = ivFlagOne;
    this.ivFlagTwo = ivFlagTwo;
    this.tvLive = tvLive;
    this.tvMatchDescription = tvMatchDescription;
    this.tvScoreOne = tvScoreOne;
    this.tvScoreTwo = tvScoreTwo;
    this.tvSeriesName = tvSeriesName;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.viewLive = viewLive;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setListener(@Nullable MatchSelectedListener listener);

  @Nullable
  public MatchSelectedListener getListener() {
    return mListener;
  }

  public abstract void setFeedSDK(@Nullable FeedSdk FeedSDK);

  @Nullable
  public FeedSdk getFeedSDK() {
    return mFeedSDK;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, which must then be non-null.
    return ViewDataBinding.<ItemLiveMatchBinding>inflateInternal(inflater, R.layout.item_live_match, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved against a container until the
    // caller adds the view.
    return ViewDataBinding.<ItemLiveMatchBinding>inflateInternal(inflater, R.layout.item_live_match, null, false, component);
  }

  public static ItemLiveMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated item_live_match layout.
    return (ItemLiveMatchBinding)bind(component, view, R.layout.item_live_match);
  }
}
