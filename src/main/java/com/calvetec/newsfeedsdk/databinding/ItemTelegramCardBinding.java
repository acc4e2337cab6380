/*
 * Abstract binding for the item_telegram_card layout. It exposes the CardView joinChannel and
 * declares no bindable variables. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. When no component is passed,
 * DataBindingUtil's default component is used.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;

public abstract class ItemTelegramCardBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor. No variable or listener is bound to it in this class.
     */
    @NonNull
    public final CardView joinChannel;

    protected ItemTelegramCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView joinChannel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinChannel = joinChannel;
    }

    public static ItemTelegramCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent set to false, so the returned root is
        // not attached to anything.
        return com.calvetec.newsfeedsdk.databinding.ItemTelegramCardBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTelegramCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflater does not apply the layout_ params of the XML root.
        return ViewDataBinding.<ItemTelegramCardBinding>inflateInternal(inflater, R.layout.item_telegram_card, null, false, component);
    }

    public static ItemTelegramCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return com.calvetec.newsfeedsdk.databinding.ItemTelegramCardBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTelegramCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to parent.
        return ViewDataBinding.<ItemTelegramCardBinding>inflateInternal(inflater, R.layout.item_telegram_card, parent, attachToParent, component);
    }

    public static ItemTelegramCardBinding bind(@NonNull View view) {
        return com.calvetec.newsfeedsdk.databinding.ItemTelegramCardBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTelegramCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_telegram_card.
        return (ItemTelegramCardBinding)bind(component, view, R.layout.item_telegram_card);
    }
}
