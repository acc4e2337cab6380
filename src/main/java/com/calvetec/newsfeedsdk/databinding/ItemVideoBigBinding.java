/*
 * Holds typed references to the views of the item_video_big layout and the variables that layout
 * binds, such as the Card, the click and player listeners, the attach and detach callbacks and the
 * build config. The constructor receives every view already looked up and stores each in a final
 * field. Setters are abstract, so a subclass decides how setting a variable triggers a rebind,
 * while the getters here return the last stored value. The static inflate and bind methods create
 * or attach an instance through the data binding library using the layout id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calvetec.newsfeedsdk.BuildConfig;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.OnViewAttachedToWindow;
import com.calvetec.newsfeedsdk.callbacks.OnViewDetachedFromWindow;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class ItemVideoBigBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final TextView feedCommentOption;

  public final ImageView feedForwardOption;

  public final ImageView feedLikeOption;

  public final ImageView feedMessageOption;

  public final AppCompatImageView feedPublisherLogo;

  public final AppCompatTextView feedPublisherName;

  public final AppCompatTextView feedTitle;

  public final AppCompatImageView ivComment;

  public final AppCompatImageView ivLike;

  public final AppCompatImageView ivShare;

  public final LinearLayout llPostActions;

  public final LinearLayout llYoutubeView;

  public final AppCompatImageView mute;

  public final StyledPlayerView newsItemVideo;

  public final TextView tvComment;

  public final LinearLayout unavailable;

  /**
   * These variables are written only through the subclass setters; each getter below returns
   * whatever was last set, or null if nothing was.
   */
  @Bindable
  protected BuildConfig mBuildConfig;

  @Bindable
  protected Card mCard;

  @Bindable
  protected PostViewsClickListener mListener;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnViewAttachedToWindow mOnAttachedListener;

  @Bindable
  protected OnViewDetachedFromWindow mOnDetachedListener;

  @Bindable
  protected VideoPlayerListener mFeedListener;

  /**
   * _localFieldCount goes straight to the base class, which uses it to size its tracking of
   * observable fields.
   */
  protected ItemVideoBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView feedCommentOption, ImageView feedForwardOption,
      ImageView feedLikeOption, ImageView feedMessageOption,
      AppCompatImageView feedPublisherLogo, AppCompatTextView feedPublisherName,
      AppCompatTextView feedTitle, AppCompatImageView ivComment, AppCompatImageView ivLike,
      AppCompatImageView ivShare, LinearLayout llPostActions, LinearLayout llYoutubeView,
      AppCompatImageView mute, StyledPlayerView newsItemVideo, TextView tvComment,
      LinearLayout unavailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.feedCommentOption = feedCommentOption;
    this.feedForwardOption = feedForwardOption;
    this.feedLikeOption = feedLikeOption;
    this.feedMessageOption = feedMessageOption;
    this.feedPublisherLogo = feedPublisherLogo;
    this.feedPublisherName = feedPublisherName;
    this.feedTitle = feedTitle;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.llPostActions = llPostActions;
    this.llYoutubeView = llYoutubeView;
    this.mute = mute;
    this.newsItemVideo = newsItemVideo;
    this.tvComment = tvComment;
    this.unavailable = unavailable;
  }

  /**
   * Each variable pairs an abstract setter with a concrete getter, so a subclass must store the
   * value in the matching field for the getter to see it.
   */
  public abstract void setBuildConfig(@Nullable BuildConfig buildConfig);

  @Nullable
  public BuildConfig getBuildConfig() {
    return mBuildConfig;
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

  public abstract void setOnAttachedListener(@Nullable OnViewAttachedToWindow onAttachedListener);

  @Nullable
  public OnViewAttachedToWindow getOnAttachedListener() {
    return mOnAttachedListener;
  }

  public abstract void setOnDetachedListener(@Nullable OnViewDetachedFromWindow onDetachedListener);

  @Nullable
  public OnViewDetachedFromWindow getOnDetachedListener() {
    return mOnDetachedListener;
  }

  public abstract void setFeedListener(@Nullable VideoPlayerListener feedListener);

  @Nullable
  public VideoPlayerListener getFeedListener() {
    return mFeedListener;
  }

  @NonNull
  public static ItemVideoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers that do not supply one use whatever
    // default is set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_video_big under root and returns the binding attached
    // to it; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ItemVideoBigBinding>inflateInternal(inflater, R.layout.item_video_big, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated view is not attached anywhere, and layout params that a parent
    // would supply are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemVideoBigBinding>inflateInternal(inflater, R.layout.item_video_big, null, false, component);
  }

  public static ItemVideoBigBinding bind(@NonNull View view) {
    // view must be the root of an item_video_big layout, because the two-argument form looks it up
    // by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given R.layout.item_video_big and its result is cast to this type.
    return (ItemVideoBigBinding)bind(component, view, R.layout.item_video_big);
  }
}
