/*
 * Implements the player-ranking row binding using a two-bit dirty mask. Bit 0x1 is set by setCard
 * and bit 0x2 by invalidateAll. Either call sets its bit under the object lock and then schedules
 * a rebind. When executeBindings runs, it takes and clears the mask, reads the card's items and
 * passes them with prView to Card.setPlayerRankingView. Because the constructor ends with
 * invalidateAll, the first scheduled pass pushes data even before any card is set.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;

public class RowPlayerRankingViewBindingImpl extends RowPlayerRankingViewBinding  {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings finds views solely through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root LinearLayout, taken from slot 0 of the mapped bindings. It is kept so its binding
     * tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowPlayerRankingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the bindings array: slot 0 is the root and slot 1 is prView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowPlayerRankingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvetec.newsfeedsdk.customview.PlayerRankingView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these two views, so they do not stay on
        // the views after binding.
        this.mboundView0.setTag(null);
        this.prView.setTag(null);
        // Links the root view to this binding so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits rather than adding to them. That is
                // harmless, because 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The layout has no child bindings, so pending work means only a nonzero dirty mask.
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
        // Only BR.card is recognised. Any other id returns false to tell the caller the variable
        // is not in this layout, and a non-Card value for BR.card throws a ClassCastException at
        // the cast.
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
            // The bit is set before requestRebind so the scheduled pass sees it. Passing null
            // still marks the binding dirty and later sends null items to the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local observable fields, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock. A setCard that arrives during binding
            // therefore sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItemsGet = null;

        // 0x3 covers both bits. For example, after invalidateAll the mask is 0x2, and 0x2 & 0x3 =
        // 2, so the items are read again even if the card is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                if (card != null) {
                    // read card.items
                    cardItemsGet = card.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The static adapter receives prView and the items, which are null when no card is
            // set.
            com.calvetec.newsfeedsdk.model.feeds.Card.setPlayerRankingView(this.prView, cardItemsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
