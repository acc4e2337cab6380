/*
 * Abstract binding for the item_table_title layout. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and uses DataBindingUtil's default
 * component when none is passed. It holds one bindable Card, which subclasses must update through
 * setCard; getCard returns the stored value.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class ItemTableTitleBinding extends ViewDataBinding {
    @Bindable
    protected Card mCard;

    protected ItemTableTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemTableTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent set to false.
        return com.calvetec.newsfeedsdk.databinding.ItemTableTitleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflater does not apply the layout_ params of the XML root.
        return ViewDataBinding.<ItemTableTitleBinding>inflateInternal(inflater, R.layout.item_table_title, null, false, component);
    }

    public static ItemTableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return com.calvetec.newsfeedsdk.databinding.ItemTableTitleBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTableTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to parent.
        return ViewDataBinding.<ItemTableTitleBinding>inflateInternal(inflater, R.layout.item_table_title, parent, attachToParent, component);
    }

    public static ItemTableTitleBinding bind(@NonNull View view) {
        return com.calvetec.newsfeedsdk.databinding.ItemTableTitleBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTableTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_table_title.
        return (ItemTableTitleBinding)bind(component, view, R.layout.item_table_title);
    }

    public abstract void setCard(@Nullable Card card);

    public Card getCard() {
        return mCard;
    }
}
