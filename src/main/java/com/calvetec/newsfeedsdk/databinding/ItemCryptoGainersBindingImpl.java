/*
 * Fills the gainers row from an Item: the item's coin name and symbol go into two text views, and
 * on a full refresh Card's font helper applies Roboto to all five text views. setItem sets dirty
 * bit 0x1 and invalidateAll sets bit 0x4; executeBindings takes and clears the mask under the lock
 * and refreshes only what those bits cover. The chart and selection image are located but never
 * written here.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.calvetec.newsfeedsdk.model.feeds.Item;

public class ItemCryptoGainersBindingImpl extends ItemCryptoGainersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // chart and cryptoSelected have ids but no binding expressions, so they are placed at
        // slots 6 and 7, after the expression-bound views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart, 6);
        sViewsWithIds.put(R.id.cryptoSelected, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCryptoGainersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 for the tagged views and 6 to 7 for the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCryptoGainersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 4 becomes currPrice, slot 5
        // marketCap and slot 3 priceChange.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Only tagged views have their tags cleared; chart and cryptoSelected carried no binding
        // tag.
        this.coinName.setTag(null);
        this.coinSymbol.setTag(null);
        this.currPrice.setTag(null);
        this.marketCap.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceChange.setTag(null);
        setRootTag(root);
        // Queues a first pass that sets the item texts and all the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x5 test in executeBindings also matches 0x4, so a full refresh rewrites
                // both the texts and the fonts.
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((Item) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Item Item) {
        // Stores the item, sets bit 0x1 under the lock, notifies BR.item and schedules a rebind; a
        // null item clears both name and symbol on that pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together so a concurrent setter's bit survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Item itemDevValue = mItem;
        int fontRobotoRegular = 0;
        java.lang.String itemCoinSymbol = null;
        java.lang.String itemCoinName = null;

        // Bits 0x1 or 0x4 refresh name and symbol; price, market cap and change texts are not set
        // by this method.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemDevValue != null) {
                    // read item.coinSymbol
                    itemCoinSymbol = itemDevValue.getCoinSymbol();
                    // read item.coinName
                    itemCoinName = itemDevValue.getCoinName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {



                fontRobotoRegular = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinName, itemCoinName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinSymbol, itemCoinSymbol);
        }
        // Fonts are applied only on a full refresh; a later setItem alone (mask 0x1) leaves them
        // as already set.
        if ((dirtyFlags & 0x4L) != 0) {

            Card.setFontFamily(this.coinName, fontRobotoRegular, false);
            Card.setFontFamily(this.coinSymbol, fontRobotoRegular, false);
            Card.setFontFamily(this.currPrice, fontRobotoRegular, false);
            Card.setFontFamily(this.marketCap, fontRobotoRegular, false);
            Card.setFontFamily(this.priceChange, fontRobotoRegular, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x4L: invalidate all
    flag mapping end*/
}
