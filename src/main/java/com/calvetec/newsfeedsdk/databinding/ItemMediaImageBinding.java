/*
 * Declares the view handles and bindable state for the media-image feed item layout. A Card, a
 * PostViewsClickListener and an Integer position sit in protected fields; their setters are
 * abstract, and their getters return the fields. The constructor receives views already found in
 * the inflated layout and stores each one in a final public field, so callers reach views
 * directly. Static inflate and bind methods create or attach a binding for
 * R.layout.item_media_image through ViewDataBinding.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;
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

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemMediaImageBinding extends ViewDataBinding {
  
      @Bindable
      protected Card mCard;
      @Bindable
      protected PostViewsClickListener mListener;
      @Bindable
      protected Integer mPosition;
  
        /**
         * Arguments are assigned by position, so two views of the same type passed in swapped
         * order would still compile but would land in the wrong fields.
         */
        protected ItemMediaImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, View divider2, AppCompatImageView ivComment, AppCompatImageView ivLike, AppCompatImageView ivPlatform
        , AppCompatImageView ivPlayVideo, View ivPlayVideoBg, AppCompatImageView ivShare, AppCompatImageView ivWahtsApp
        , ImageView ivYouTubeThumbnail, LinearLayout llComment, LinearLayout llLike, TextView newsItemCategory
        , AppCompatImageView newsItemImage, CircleImageView newsItemLogo, AppCompatImageView newsItemMoreOption
        , AppCompatTextView newsItemPostedOn, TextView newsItemPublisherName, AppCompatImageView newsItemShareSmall
        , AppCompatTextView newsItemTitle, AppCompatImageView newsItemWhatsappShareSmall, RelativeLayout rlYoutube
        , AppCompatTextView tvComments, AppCompatTextView tvFollow, AppCompatTextView tvLikes
        , AppCompatTextView tvPublisherImage) {
            // _localFieldCount tells ViewDataBinding how many observable slots to reserve before
            // the view fields are filled.
            super(_bindingComponent, _root, _localFieldCount);
            this.divider = divider;
            this.divider2 = divider2;
            this.ivComment = ivComment;
            this.ivLike = ivLike;
            this.ivPlatform = ivPlatform;
            this.ivPlayVideo = ivPlayVideo;
            this.ivPlayVideoBg = ivPlayVideoBg;
            this.ivShare = ivShare;
            this.ivWahtsApp = ivWahtsApp;
            this.ivYouTubeThumbnail = ivYouTubeThumbnail;
            this.llComment = llComment;
            this.llLike = llLike;
            this.newsItemCategory = newsItemCategory;
            this.newsItemImage = newsItemImage;
            this.newsItemLogo = newsItemLogo;
            this.newsItemMoreOption = newsItemMoreOption;
            this.newsItemPostedOn = newsItemPostedOn;
            this.newsItemPublisherName = newsItemPublisherName;
            this.newsItemShareSmall = newsItemShareSmall;
            this.newsItemTitle = newsItemTitle;
            this.newsItemWhatsappShareSmall = newsItemWhatsappShareSmall;
            this.rlYoutube = rlYoutube;
            this.tvComments = tvComments;
            this.tvFollow = tvFollow;
            this.tvLikes = tvLikes;
            this.tvPublisherImage = tvPublisherImage;
        }
    
        /**
         * Abstract, so the subclass decides how a new card schedules a refresh. getCard only
         * returns mCard, so it reflects a card once that setter has stored it.
         */
        public abstract void setCard(@Nullable Card Card);
    
      @Nullable
        public Card getCard() {
            return mCard;
        }
        /**
         * Like setCard, this leaves storage of mListener and any refresh to the subclass.
         */
        public abstract void setListener(@Nullable PostViewsClickListener Listener);
    
      @Nullable
        public PostViewsClickListener getListener() {
            return mListener;
        }
        /**
         * An Integer rather than an int, so a null position can be stored and read back.
         */
        public abstract void setPosition(@Nullable Integer Position);
    
      @Nullable
        public Integer getPosition() {
            return mPosition;
        }
    
    @NonNull
  public final View divider;
    @NonNull
  public final View divider2;
    @NonNull
  public final AppCompatImageView ivComment;
    @NonNull
  public final AppCompatImageView ivLike;
    @NonNull
  public final AppCompatImageView ivPlatform;
    @NonNull
  public final AppCompatImageView ivPlayVideo;
    /**
     * A plain View, not an image view, so only View methods apply to ivPlayVideoBg.
     */
    @NonNull
  public final View ivPlayVideoBg;
    @NonNull
  public final AppCompatImageView ivShare;
    @NonNull
  public final AppCompatImageView ivWahtsApp;
    /**
     * A framework ImageView, unlike the other image handles, which are AppCompatImageView.
     */
    @NonNull
  public final ImageView ivYouTubeThumbnail;
    @NonNull
  public final LinearLayout llComment;
    @NonNull
  public final LinearLayout llLike;
    @NonNull
  public final TextView newsItemCategory;
    @NonNull
  public final AppCompatImageView newsItemImage;
    /**
     * The logo uses CircleImageView from the hdodenhof library, so it needs that dependency at
     * runtime.
     */
    @NonNull
  public final CircleImageView newsItemLogo;
    @NonNull
  public final AppCompatImageView newsItemMoreOption;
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
    /**
     * A RelativeLayout container, so it can be shown or hidden as one unit along with its
     * children.
     */
    @NonNull
  public final RelativeLayout rlYoutube;
    @NonNull
  public final AppCompatTextView tvComments;
    @NonNull
  public final AppCompatTextView tvFollow;
    @NonNull
  public final AppCompatTextView tvLikes;
    @NonNull
  public final AppCompatTextView tvPublisherImage;
        @NonNull
        public static ItemMediaImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            // Uses the default component, so callers need no DataBindingComponent of their own.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static ItemMediaImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // Inflates under root. With attachToRoot false, root only supplies layout params, and
            // the view is not added to it.
            return (ItemMediaImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_media_image, root, attachToRoot, component);
        }
        @NonNull
        public static ItemMediaImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static ItemMediaImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
            // No parent, so the root view gets no parent layout params and stays detached until it
            // is added elsewhere.
            return (ItemMediaImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_media_image, null, false, component);
        }
        public static ItemMediaImageBinding bind(@NonNull android.view.View view) {
            // Wraps a view already inflated from item_media_image instead of inflating a new one.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ItemMediaImageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
            // The layout id selects the binding class. The cast assumes the view was inflated from
            // this layout.
            return (ItemMediaImageBinding)bind(component, view, R.layout.item_media_image);
        }
    }
