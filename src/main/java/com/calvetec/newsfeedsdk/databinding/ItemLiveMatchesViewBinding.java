/*
 * Entry points for the live-matches container layout, R.layout.item_live_matches_view. The inflate
 * overloads create the view tree and its binding in one step, either under a parent or detached,
 * and the bind overloads wrap a view that has already been inflated. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated variants, which do
 * the work through ViewDataBinding.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * Declares no views or variables, so the constructor only passes its arguments up to
 * ViewDataBinding.
 */
public abstract class ItemLiveMatchesViewBinding extends ViewDataBinding {
  
        protected ItemLiveMatchesViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        }
        @NonNull
        public static ItemLiveMatchesViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static ItemLiveMatchesViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // Inflates under root. With attachToRoot false, the new view is returned without being
            // added to root.
            return (ItemLiveMatchesViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_matches_view, root, attachToRoot, component);
        }
        @NonNull
        public static ItemLiveMatchesViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static ItemLiveMatchesViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
            // No parent is given, so the view comes back detached and without parent layout
            // params.
            return (ItemLiveMatchesViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_matches_view, null, false, component);
        }
        public static ItemLiveMatchesViewBinding bind(@NonNull android.view.View view) {
            // Wraps a view that is already inflated instead of inflating a new one.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ItemLiveMatchesViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
            // The layout id tells ViewDataBinding which binding class to build for the view. The
            // cast assumes the view was inflated from this layout.
            return (ItemLiveMatchesViewBinding)bind(component, view, R.layout.item_live_matches_view);
        }
    }
