/*
 * Typed handle for the item_cricket_tab layout: the tvInterest label, a vTab view, and three
 * bindable values (a feed Item, a TabSelectedListener and a position). The getters return the
 * stored fields directly. The setters are left to the implementing subclass, which marks them
 * dirty and schedules a rebind. The static factories either inflate item_cricket_tab or attach to
 * an existing view, and all of them route through inflateInternal or bind with that layout id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener;
import com.calvetec.newsfeedsdk.model.feeds.Item;

public abstract class ItemCricketTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInterest;

  /**
   * Second view, driven by the tab's selected state; assigned once in the constructor.
   */
  @NonNull
  public final View vTab;

  @Bindable
  protected Item mTab;

  @Bindable
  protected TabSelectedListener mListener;

  /**
   * Boxed so it can be null before setPosition runs; the implementing subclass passes it unchanged
   * to the listener on a click.
   */
  @Bindable
  protected Integer mPosition;

  protected ItemCricketTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInterest, View vTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInterest = tvInterest;
    this.vTab = vTab;
  }

  public abstract void setTab(@Nullable Item tab);

  @Nullable
  public Item getTab() {
    return mTab;
  }

  public abstract void setListener(@Nullable TabSelectedListener listener);

  @Nullable
  public TabSelectedListener getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemCricketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCricketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCricketTabBinding>inflateInternal(inflater, R.layout.item_cricket_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCricketTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached, default component: the same result as the three-argument inflate
    // with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCricketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCricketTabBinding>inflateInternal(inflater, R.layout.item_cricket_tab, null, false, component);
  }

  public static ItemCricketTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCricketTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding looked up for item_cricket_tab to this type.
    return (ItemCricketTabBinding)bind(component, view, R.layout.item_cricket_tab);
  }
}
