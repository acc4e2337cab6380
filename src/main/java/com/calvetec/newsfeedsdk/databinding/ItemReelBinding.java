/*
 * Declares the reel item's views together with three bindable variables: the position, the feed
 * Item and a ReelsClickListener. The views are a profile picture card with a circular publisher
 * image, background and company logo images, the outer frame, title and view-count texts, and an
 * image container with its text. Getters return the stored fields. Setters are abstract, so the
 * subclass decides which bits to mark and when to rebind. The inflate overloads and bind wrap
 * R.layout.item_reel, and the short forms supply DataBindingUtil's default component.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.ReelsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Item;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemReelBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvProfilePic;

  /**
   * Comes from the de.hdodenhof circleimageview library, which draws its image clipped to a
   * circle.
   */
  @NonNull
  public final CircleImageView publisherImage;

  @NonNull
  public final AppCompatImageView reelsBg;

  @NonNull
  public final AppCompatImageView reelsCompanyLogo;

  @NonNull
  public final FrameLayout reelsLayout;

  @NonNull
  public final AppCompatTextView reelsTitle;

  @NonNull
  public final TextView reelsViews;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final AppCompatTextView tvImage;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Item mItem;

  @Bindable
  protected ReelsClickListener mListener;

  /**
   * The nine views arrive in this fixed order. Several share a type (two AppCompatImageViews and
   * two AppCompatTextViews), so a wrong order would still compile but would bind data to the wrong
   * view.
   */
  protected ItemReelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvProfilePic, CircleImageView publisherImage, AppCompatImageView reelsBg,
      AppCompatImageView reelsCompanyLogo, FrameLayout reelsLayout, AppCompatTextView reelsTitle,
      TextView reelsViews, RelativeLayout rlImage, AppCompatTextView tvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvProfilePic = cvProfilePic;
    this.publisherImage = publisherImage;
    this.reelsBg = reelsBg;
    this.reelsCompanyLogo = reelsCompanyLogo;
    this.reelsLayout = reelsLayout;
    this.reelsTitle = reelsTitle;
    this.reelsViews = reelsViews;
    this.rlImage = rlImage;
    this.tvImage = tvImage;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable ReelsClickListener listener);

  @Nullable
  public ReelsClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemReelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // view later.
    return ViewDataBinding.<ItemReelBinding>inflateInternal(inflater, R.layout.item_reel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the reel root gets no layout parameters from a container.
    return ViewDataBinding.<ItemReelBinding>inflateInternal(inflater, R.layout.item_reel, null, false, component);
  }

  public static ItemReelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_reel; the cast assumes that layout.
    return (ItemReelBinding)bind(component, view, R.layout.item_reel);
  }
}
