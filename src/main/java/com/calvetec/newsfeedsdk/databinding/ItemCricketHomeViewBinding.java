/*
 * Typed handle for the item_cricket_home_view layout. It exposes no views or variables, only
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component forward DataBindingUtil's default component, and every inflate
 * path ends in inflateInternal with the same layout id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;

public abstract class ItemCricketHomeViewBinding extends ViewDataBinding {
  protected ItemCricketHomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCricketHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCricketHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the three-argument and four-argument inflate calls end here with
    // item_cricket_home_view.
    return ViewDataBinding.<ItemCricketHomeViewBinding>inflateInternal(inflater, R.layout.item_cricket_home_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCricketHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCricketHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root itself.
    return ViewDataBinding.<ItemCricketHomeViewBinding>inflateInternal(inflater, R.layout.item_cricket_home_view, null, false, component);
  }

  public static ItemCricketHomeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCricketHomeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding looked up for item_cricket_home_view to this type.
    return (ItemCricketHomeViewBinding)bind(component, view, R.layout.item_cricket_home_view);
  }
}
