/*
 * Binds a popular-accounts card to its layout, which has a NestedScrollableHost at the root and a
 * RecyclerView inside it. When a card is set, its item list is passed to Card.setPopularAccounts
 * for that RecyclerView. setCard and invalidateAll raise bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits under the lock, then pushes the items. Bit 0x1
 * marks a new card and 0x2 a full refresh, and either one leads to the same update.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;

public class ItemPopularAccountCardBindingImpl extends ItemPopularAccountCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.calvetec.newsfeedsdk.utils.NestedScrollableHost mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ItemPopularAccountCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views from the root, the host at index 0 and the list at index 1; this layout
        // has no included layouts and no id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPopularAccountCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so no observable object is ever tracked and onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (com.calvetec.newsfeedsdk.utils.NestedScrollableHost) bindings[0];
        // Each mapped view has its tag cleared once it is captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so any pending 0x1 is replaced by
                // 0x2; because executeBindings tests 0x3, the items are still re-pushed.
                mDirtyFlags = 0x2L;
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
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners hear about BR.card before the rebind is scheduled.
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> androidxDatabindingViewDataBindingSafeUnboxCardItems = null;
        com.calvetec.newsfeedsdk.model.feeds.Card Card = mCard;

        // 0x3 covers both the card bit and the refresh bit. With a null card the items stay null,
        // and null is still passed to setPopularAccounts below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Card != null) {
                    // read Card.items
                    androidxDatabindingViewDataBindingSafeUnboxCardItems = Card.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calvetec.newsfeedsdk.model.feeds.Card.setPopularAccounts(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxCardItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
