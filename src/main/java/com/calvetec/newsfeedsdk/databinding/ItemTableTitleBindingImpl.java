/*
 * Fills a TableLayout root by passing the card's items and card type to Card.setPointsTableItems.
 * setCard stores the card, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets
 * 0x2. executeBindings runs the table update when either bit is set, so both the first bind and
 * every card change rebuild the table.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.calvetec.newsfeedsdk.model.feeds.Item;

import java.util.List;

public class ItemTableTitleBindingImpl extends ItemTableTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final TableLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = -1L;

    public ItemTableTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemTableTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            0
        );
        this.mboundView0 = (TableLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the full-rebind bit.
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
                setCard((Card) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable Card Card) {

        this.mCard = Card;
            synchronized(this) {
                // 0x1 marks the card as changed. It is inside the 0x3 mask that executeBindings
                // checks.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so bits set while the binding runs are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        List<Item> java_util_List_items = null;
        java.lang.String cardCardType = null;

        // The 0x3 mask covers the card bit and the full-rebind bit. For example, a first bind
        // gives 0x2 & 0x3 = 0x2, which is not zero, so the table is filled.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null card leaves both items and cardType null. setPointsTableItems still runs
                // and receives those nulls.
                if (card != null) {
                    // read card.cardType
                    cardCardType = card.getCardType();
                    // read card.items
                    java_util_List_items = card.getItems();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.calvetec.newsfeedsdk.model.feeds.Card.setPointsTableItems(this.mboundView0, java_util_List_items, cardCardType);
        }
    }
}
