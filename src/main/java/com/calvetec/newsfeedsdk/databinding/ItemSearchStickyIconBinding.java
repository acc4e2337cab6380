/*
 * Declares the abstract binding for the item_search_sticky_icon layout, exposing its check mark,
 * circular icon, icon frame, main layout and title. All inflate and bind overloads hand the same
 * layout id to ViewDataBinding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSearchStickyIconBinding extends ViewDataBinding {
  public final AppCompatImageView check;

  public final CircleImageView icon;

  public final FrameLayout iconLayout;

  public final LinearLayout mainLayout;

  public final TextView title;

  /**
   * The five views arrive from the subclass in this fixed order, which its casts must follow.
   */
  protected ItemSearchStickyIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView check, CircleImageView icon, FrameLayout iconLayout,
      LinearLayout mainLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @NonNull
  public static ItemSearchStickyIconBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemSearchStickyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_sticky_icon into the given parent. attachToRoot decides whether the
    // view is added to it.
    return ViewDataBinding.<ItemSearchStickyIconBinding>inflateInternal(inflater, R.layout.item_search_sticky_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchStickyIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSearchStickyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<ItemSearchStickyIconBinding>inflateInternal(inflater, R.layout.item_search_sticky_icon, null, false, component);
  }

  public static ItemSearchStickyIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSearchStickyIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from item_search_sticky_icon and casts the result to this
    // type.
    return (ItemSearchStickyIconBinding)bind(component, view, R.layout.item_search_sticky_icon);
  }
}
