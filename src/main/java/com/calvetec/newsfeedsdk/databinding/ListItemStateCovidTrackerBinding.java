/*
 * Declares the data binding type for the state COVID tracker list item, with static entry points
 * that inflate or bind that layout through the data binding runtime. The non-deprecated overloads
 * fill in DataBindingUtil's default component and forward to the deprecated ones. The deprecated
 * overloads pass the layout id to ViewDataBinding to produce the binding.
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

@SuppressWarnings("unchecked")
public abstract class ListItemStateCovidTrackerBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed straight
   * up to ViewDataBinding.
   */
  protected ListItemStateCovidTrackerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ListItemStateCovidTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemStateCovidTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the list item layout under root and returns its binding; when
    // attachToRoot is true, the item is also added to root.
    return ViewDataBinding.<ListItemStateCovidTrackerBinding>inflateInternal(inflater, R.layout.list_item_state_covid_tracker, root, attachToRoot, component);
  }

  public static ListItemStateCovidTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemStateCovidTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent and no attaching, for building an item on its
    // own.
    return ViewDataBinding.<ListItemStateCovidTrackerBinding>inflateInternal(inflater, R.layout.list_item_state_covid_tracker, null, false, component);
  }

  public static ListItemStateCovidTrackerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemStateCovidTrackerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from this list item layout, since the superclass bind is
    // given that layout id.
    return (ListItemStateCovidTrackerBinding)bind(component, view, R.layout.list_item_state_covid_tracker);
  }
}
