/*
 * Declares the typed handle for the item_commentary_tab layout: the tvInterest text view plus
 * three bindable values, a feed Item, a TabSelectedListener and a position. Callers get an
 * instance from an inflate or bind factory, then call setTab, setListener and setPosition. The
 * subclass that implements those setters records each change and schedules a rebind, while the
 * getters here just return the stored fields. Every factory ends in either inflateInternal or bind
 * with the same layout id, so a change to the layout reference has to be made in both places.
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

public abstract class ItemCommentaryTabBinding extends ViewDataBinding {
  /**
   * Label that shows the tab's text; assigned once by the constructor from the subclass's view
   * lookup.
   */
  @NonNull
  public final TextView tvInterest;

  @Bindable
  protected Item mTab;

  @Bindable
  protected TabSelectedListener mListener;

  @Bindable
  protected Integer mPosition;

  protected ItemCommentaryTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInterest = tvInterest;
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
  public static ItemCommentaryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this behaves like the four-argument overload
    // with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentaryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentaryTabBinding>inflateInternal(inflater, R.layout.item_commentary_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentaryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentaryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<ItemCommentaryTabBinding>inflateInternal(inflater, R.layout.item_commentary_tab, null, false, component);
  }

  public static ItemCommentaryTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentaryTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_commentary_tab and casts it to this type.
    return (ItemCommentaryTabBinding)bind(component, view, R.layout.item_commentary_tab);
  }
}
