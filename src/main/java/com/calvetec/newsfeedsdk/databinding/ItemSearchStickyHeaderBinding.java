/*
 * Declares the abstract binding for the item_search_sticky_header layout, exposing its expand
 * icon, line view and title. Every static inflate and bind overload ends up in ViewDataBinding
 * with the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;

public abstract class ItemSearchStickyHeaderBinding extends ViewDataBinding {
  public final ImageView expandIcon;

  public final View lineView;

  public final TextView title;

  /**
   * The subclass passes the views it found, in this parameter order, together with its
   * observed-field count.
   */
  protected ItemSearchStickyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandIcon, View lineView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIcon = expandIcon;
    this.lineView = lineView;
    this.title = title;
  }

  @NonNull
  public static ItemSearchStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSearchStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_sticky_header into the given parent. attachToRoot decides whether the
    // view is added to that parent.
    return ViewDataBinding.<ItemSearchStickyHeaderBinding>inflateInternal(inflater, R.layout.item_search_sticky_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSearchStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is left detached.
    return ViewDataBinding.<ItemSearchStickyHeaderBinding>inflateInternal(inflater, R.layout.item_search_sticky_header, null, false, component);
  }

  public static ItemSearchStickyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSearchStickyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_search_sticky_header. The result is cast to this
    // type.
    return (ItemSearchStickyHeaderBinding)bind(component, view, R.layout.item_search_sticky_header);
  }
}
