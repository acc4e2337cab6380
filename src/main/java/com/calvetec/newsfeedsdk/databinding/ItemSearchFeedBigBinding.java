/*
 * Holds typed references to the views of the item_search_feed_big layout and the four bindable
 * variables that a list row feeds it. A row comes either from the inflate overloads, which pass
 * R.layout.item_search_feed_big to ViewDataBinding.inflateInternal, or from bind on a view that is
 * already inflated. Both routes yield a concrete subclass that supplies the abstract setters. The
 * setters store the card, listener, build config and position that the layout's expressions read.
 * The getters return those stored values, which stay null until a setter runs.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvetec.newsfeedsdk.BuildConfig;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import de.hdodenhof.circleimageview.CircleImageView;


/**
 * Data binding of item_search_feed_big: a post card with a large picture, publisher, time, like and share, and clicks that report its position.
 */
public abstract class ItemSearchFeedBigBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so code may keep a reference to
   * it for the binding's lifetime without checking it for null.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivPlatform;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  @NonNull
  public final View ivPlayVideoBg;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ImageView ivYouTubeThumbnail;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView newsItemCategory;

  @NonNull
  public final AppCompatImageView newsItemImage;

  @NonNull
  public final CircleImageView newsItemLogo;

  @NonNull
  public final AppCompatTextView newsItemPostedOn;

  @NonNull
  public final TextView newsItemPublisherName;

  @NonNull
  public final AppCompatImageView newsItemShareSmall;

  @NonNull
  public final AppCompatTextView newsItemTitle;

  @NonNull
  public final AppCompatImageView newsItemWhatsappShareSmall;

  @NonNull
  public final RelativeLayout rlYoutube;

  @NonNull
  public final AppCompatTextView tvPublisherImage;

  @Bindable
  protected Card mCard;

  @Bindable
  protected PostViewsClickListener mListener;

  @Bindable
  protected BuildConfig mBuildConfig;

  /**
   * This is a boxed Integer, so it stays null until setPosition runs; unboxing it before then
   * throws a NullPointerException.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The concrete subclass calls this with the views it has located. _localFieldCount goes to
   * ViewDataBinding unchanged, and each view parameter is stored, unchecked, in the field of the
   * same name.
   */
  protected ItemSearchFeedBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      View divider2,
      AppCompatImageView ivLike,
      AppCompatImageView ivPlatform,
      AppCompatImageView ivPlayVideo,
      View ivPlayVideoBg,
      AppCompatImageView ivShare,
      ImageView ivYouTubeThumbnail,
      LinearLayout llLike,
      TextView newsItemCategory,
      AppCompatImageView newsItemImage,
      CircleImageView newsItemLogo,
      AppCompatTextView newsItemPostedOn,
      TextView newsItemPublisherName,
      AppCompatImageView newsItemShareSmall,
      AppCompatTextView newsItemTitle,
      AppCompatImageView newsItemWhatsappShareSmall,
      RelativeLayout rlYoutube,
      AppCompatTextView tvPublisherImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider2 = divider2;
    this.ivLike = ivLike;
    this.ivPlatform = ivPlatform;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPlayVideoBg = ivPlayVideoBg;
    this.ivShare = ivShare;
    this.ivYouTubeThumbnail = ivYouTubeThumbnail;
    this.llLike = llLike;
    this.newsItemCategory = newsItemCategory;
    this.newsItemImage = newsItemImage;
    this.newsItemLogo = newsItemLogo;
    this.newsItemPostedOn = newsItemPostedOn;
    this.newsItemPublisherName = newsItemPublisherName;
    this.newsItemShareSmall = newsItemShareSmall;
    this.newsItemTitle = newsItemTitle;
    this.newsItemWhatsappShareSmall = newsItemWhatsappShareSmall;
    this.rlYoutube = rlYoutube;
    this.tvPublisherImage = tvPublisherImage;
  }

  /**
   * The concrete binding implements this; getCard returns whatever was last passed here, including
   * null.
   */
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

  public abstract void setBuildConfig(@Nullable BuildConfig buildConfig);

  @Nullable
  public BuildConfig getBuildConfig() {
    return mBuildConfig;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the returned root is not added to
   * root but still gets root's layout params, which suits RecyclerView rows that the list adds
   * itself.
   */
  @NonNull
  public static ItemSearchFeedBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflating routes end in inflateInternal with this layout's id; the component, which may
   * be null, is passed on unchanged.
   */
  @NonNull
  @Deprecated
  public static ItemSearchFeedBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFeedBigBinding>inflateInternal(inflater, R.layout.item_search_feed_big, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied to the root; use the
   * three-argument overload when the root's size attributes matter.
   */
  @NonNull
  public static ItemSearchFeedBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchFeedBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchFeedBigBinding>inflateInternal(inflater, R.layout.item_search_feed_big, null, false, component);
  }

  /**
   * Reuses a view already inflated from item_search_feed_big, with the default component, instead
   * of inflating a new one.
   */
  public static ItemSearchFeedBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchFeedBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to this binding type.
    return (ItemSearchFeedBigBinding)bind(component, view, R.layout.item_search_feed_big);
  }
}
