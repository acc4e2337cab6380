/*
 * Binds one learn-tab chip: the tab's id becomes the label, and its selected flag chooses the
 * background and text colours. Clicks on the card go through a single adapter back to
 * _internalCallbackOnClick, which reads the current listener and position and calls onTabClicked.
 * The dirty mask uses 0x1 for position, 0x2 for tab, 0x4 for listener and 0x8 for a full refresh.
 * executeBindings takes and clears it under the lock and refreshes only the matching views.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.TabSelectedListener;
import com.calvetec.newsfeedsdk.model.feeds.Item;

public class ItemCryptoLearnTabBindingImpl extends ItemCryptoLearnTabBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ItemCryptoLearnTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the card at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCryptoLearnTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.cardLayout.setTag(null);
        this.tvInterest.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough: the 0xa test also matches it, so the colours and text
                // refresh along with the click listener.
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
        // Returns false for any id other than position, tab and listener.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.tab == variableId) {
            setTab((Item) variable);
        }
        else if (BR.listener == variableId) {
            setListener((TabSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setTab(@Nullable Item Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tab);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable TabSelectedListener Listener) {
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
        // Reading and resetting together under the lock keeps a setter's bit from being lost
        // during the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.model.feeds.Item tab = mTab;
        com.calvetec.newsfeedsdk.callbacks.TabSelectedListener listener = mListener;

        int tabBackgroundColor = 0;
        java.lang.String tabId = null;
        int tabTextColor = 0;
        boolean tabSelected = false;

        // 0xa matches a tab change (0x2) or a full refresh (0x8); a position or listener change
        // alone (0x1 or 0x4) skips this block.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null tab leaves tabId null and tabSelected false, so the chip shows empty text
                // in the unselected colours.
                if (tab != null) {
                    // read tab.id
                    tabId = tab.getId();
                    // read tab.selected
                    tabSelected = tab.getSelected();
                }


                // Bits 0x10 to 0x80 record which selected branch was taken; they are set only on
                // the local copy, which is dropped when the method returns.
                if((dirtyFlags & 0xaL) != 0) {
                    if(tabSelected) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // tab.selected ? purple_500 : feedSecondaryBackground
                tabBackgroundColor = ((tabSelected) ? (getColorFromResource(tvInterest, R.color.purple_500)) : (getColorFromResource(tvInterest, R.color.feedSecondaryBackground)));
                // tab.selected ? feedPrimaryTextColor : greyTextColor
                tabTextColor = ((tabSelected) ? (getColorFromResource(tvInterest, R.color.feedPrimaryTextColor)) : (getColorFromResource(tvInterest, R.color.greyTextColor)));
        }
        // The adapter never changes, so attaching it once per full refresh is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardLayout.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The resolved colour int is wrapped in a colour drawable to serve as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvInterest, androidx.databinding.adapters.Converters.convertColorToDrawable(tabBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInterest, tabId);
            this.tvInterest.setTextColor(tabTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View viewResultView) {
        // localize variables for thread safety
        // listener
        com.calvetec.newsfeedsdk.callbacks.TabSelectedListener listener = mListener;
        // listener != null
        boolean listenerNotNull = false;
        // position
        java.lang.Integer position = mPosition;



        listenerNotNull = (listener) != (null);
        if (listenerNotNull) {


            listener.onTabClicked(viewResultView, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: position
        0x2L: tab
        0x4L: listener
        0x8L: invalidate all
        0x10L, 0x40L: tab.selected is false
        0x20L, 0x80L: tab.selected is true
    flag mapping end*/
}
