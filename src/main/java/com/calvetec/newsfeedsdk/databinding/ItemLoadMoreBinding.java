/*
 * Entry points for the load-more layout, R.layout.item_load_more. The inflate overloads build the
 * view and its binding together, either under a parent or detached, and the bind overloads wrap an
 * existing view. The overloads without a component argument use DataBindingUtil's default
 * component and pass it to the deprecated variants, which call into ViewDataBinding.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.R;

/**
 * Holds no variables or view fields, so subclasses add nothing beyond the base ViewDataBinding
 * state.
 */
public abstract class ItemLoadMoreBinding extends ViewDataBinding {
  
        protected ItemLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        }
        @NonNull
        public static ItemLoadMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static ItemLoadMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // With attachToRoot false, root only supplies layout params, and the view is not added
            // to it.
            return (ItemLoadMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_load_more, root, attachToRoot, component);
        }
        @NonNull
        public static ItemLoadMoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        @Deprecated
        public static ItemLoadMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
            // Inflates with no parent, so the returned view is detached.
            return (ItemLoadMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_load_more, null, false, component);
        }
        public static ItemLoadMoreBinding bind(@NonNull android.view.View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ItemLoadMoreBinding bind(@NonNull android.view.View view, @Nullable Object component) {
            // Assumes the view came from item_load_more. The cast fails if ViewDataBinding builds
            // a different binding type.
            return (ItemLoadMoreBinding)bind(component, view, R.layout.item_load_more);
        }
    }
