/*
 * Declares the views and bindable variables of the interest item layout: an image, the category
 * container and a label, plus an Interest, a click listener and a position. A subclass supplies
 * the setters, and each getter returns the last stored value. The static inflate and bind methods
 * all resolve to R.layout.item_preference. They differ only in the parent, the attach flag and the
 * binding component, and the shorter forms pass DataBindingUtil's default component.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.InterestClickListener;
import com.calvetec.newsfeedsdk.model.Interest;

public abstract class ItemPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivInterest;

  @NonNull
  public final LinearLayout llFeedCategory;

  @NonNull
  public final AppCompatTextView tvInterest;

  @Bindable
  protected Interest mInterest;

  @Bindable
  protected InterestClickListener mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * Receives views the subclass has already looked up; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ItemPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivInterest, LinearLayout llFeedCategory, AppCompatTextView tvInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInterest = ivInterest;
    this.llFeedCategory = llFeedCategory;
    this.tvInterest = tvInterest;
  }

  public abstract void setInterest(@Nullable Interest interest);

  @Nullable
  public Interest getInterest() {
    return mInterest;
  }

  public abstract void setListener(@Nullable InterestClickListener listener);

  @Nullable
  public InterestClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters; with true, the inflated
    // view is also added to the parent.
    return ViewDataBinding.<ItemPreferenceBinding>inflateInternal(inflater, R.layout.item_preference, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemPreferenceBinding>inflateInternal(inflater, R.layout.item_preference, null, false, component);
  }

  public static ItemPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes that view came from
    // item_preference.
    return (ItemPreferenceBinding)bind(component, view, R.layout.item_preference);
  }
}
