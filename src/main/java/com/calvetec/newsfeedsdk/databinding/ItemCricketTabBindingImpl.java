/*
 * Implements the cricket tab binding: it stores tab, listener and position, and on each rebind
 * writes the tab's label, label color and selected state onto tvInterest and vTab. Each setter ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the mask
 * under the lock and updates only what the set bits cover. A full refresh also attaches the root
 * click callback and sets the label font, while clicks report the current listener and position
 * without needing a rebind.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.generated.callback.OnClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.calvetec.newsfeedsdk.model.feeds.Item;

public class ItemCricketTabBindingImpl extends ItemCricketTabBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 position, 0x2 tab, 0x4 listener, 0x8 full refresh. The constructor's invalidateAll
     * replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ItemCricketTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the root LinearLayout, 1 is tvInterest and 2 is vTab, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCricketTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInterest.setTag(null);
        this.vTab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: a full refresh already covers every other bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unrecognised id; a known id given a value of the wrong type throws
        // ClassCastException.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.tab == variableId) {
            setTab((com.calvetec.newsfeedsdk.model.feeds.Item) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.TabSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position is read by the click callback at click time, so this bit triggers no view
            // work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setTab(@Nullable com.calvetec.newsfeedsdk.model.feeds.Item Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tab);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.TabSelectedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask in one locked step means a setter that races this pass
            // raises a new bit and another rebind.
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.model.feeds.Item tab = mTab;
        com.calvetec.newsfeedsdk.callbacks.TabSelectedListener listener = mListener;

        java.lang.String tabGetValue = null;
        int tabInterestColorInt = 0;
        boolean tabGetSelected = false;

        // Runs for a tab change or a full refresh (0xa = 0x2 | 0x8). For example, a mask of 0x4
        // from setListener alone skips it.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null tab, selected stays false and the value stays null, so the label is
                // emptied and shown as unselected.
                if (tab != null) {
                    // read tab.selected
                    tabGetSelected = tab.getSelected();
                    // read tab.value
                    tabGetValue = tab.getValue();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(tabGetSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // text color depends on the selection state
                tabInterestColorInt = getColorFromResource(tvInterest, tabGetSelected ? R.color.purple_500 : R.color.cricket_feed_grey);
        }
        // The font and the click callback never change, so they are applied only on a full
        // refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback51);
            Card.setFontFamily(this.tvInterest, R.font.roboto_regular, false);
        }
        // Label text, label color and vTab all follow the selected flag and value read above; a
        // selected tab draws its text in purple_500, otherwise in cricket_feed_grey.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInterest, tabGetValue);
            this.tvInterest.setTextColor(tabInterestColorInt);
            Item.tabVisibility(this.vTab, tabGetSelected);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.calvetec.newsfeedsdk.callbacks.TabSelectedListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener the click is ignored; position is null if it was never set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onTabClicked(callbackArg_0, position);
        }
    }
}
