/*
 * Abstract binding for the item_title_icon layout. It exposes two image views and four bindable
 * variables: card, position, listener and a View. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and uses DataBindingUtil's default
 * component when none is passed. Subclasses implement the four setters, and each getter returns
 * its protected field exactly as stored.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

public abstract class ItemTitleIconBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivAdd;
    @NonNull
    public final AppCompatImageView ivIcon;
    /**
     * Protected so a concrete binding can assign it in setCard. getCard returns it unchanged and
     * may return null.
     */
    @Bindable
    protected Card mCard;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected PostViewsClickListener mListener;
    @Bindable
    protected View mView;

    /**
     * Both image views are final, so they stay fixed for the life of the binding once passed in.
     */
    protected ItemTitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivAdd
        , AppCompatImageView ivIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivIcon = ivIcon;
    }

    public static ItemTitleIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent set to false.
        return com.calvetec.newsfeedsdk.databinding.ItemTitleIconBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTitleIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflater does not apply the layout_ params of the XML root.
        return ViewDataBinding.<ItemTitleIconBinding>inflateInternal(inflater, R.layout.item_title_icon, null, false, component);
    }

    public static ItemTitleIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return com.calvetec.newsfeedsdk.databinding.ItemTitleIconBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTitleIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to parent.
        return ViewDataBinding.<ItemTitleIconBinding>inflateInternal(inflater, R.layout.item_title_icon, parent, attachToParent, component);
    }

    public static ItemTitleIconBinding bind(@NonNull View view) {
        return com.calvetec.newsfeedsdk.databinding.ItemTitleIconBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTitleIconBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_title_icon.
        return (ItemTitleIconBinding)bind(component, view, R.layout.item_title_icon);
    }

    public abstract void setCard(@Nullable Card card);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setListener(@Nullable PostViewsClickListener listener);

    public abstract void setView(@Nullable View view);

    /**
     * Returns the bound View variable mView, not the layout root. Use getRoot for the root view.
     */
    public View getView() {
        return mView;
    }

    public Card getCard() {
        return mCard;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Nullable
    public PostViewsClickListener getListener() {
        return mListener;
    }
}
