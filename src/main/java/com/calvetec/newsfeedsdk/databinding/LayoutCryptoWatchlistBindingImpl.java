/*
 * Binds a Card to the crypto watchlist layout, passing the card's type and items to the item list
 * and applying fonts and a price-alert check to the header views. setCard and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later copies and
 * clears those bits, then updates only the views tied to the bits that were set. Bit 0x1 marks a
 * changed card, and bit 0x2 marks a full refresh that also reruns the font and alert setup.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

public class LayoutCryptoWatchlistBindingImpl extends LayoutCryptoWatchlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only allCryptoCoins is found by ID, landing in slot 5 of the six-slot bindings array;
        // slots 0 to 4 are filled by mapBindings from the other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.allCryptoCoins, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView cardItems;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView cardTitle;
    @NonNull
    private final android.widget.TextView cardSubtitle;

    /**
     * Starts at -1 with all bits set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutCryptoWatchlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutCryptoWatchlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[2]
        );
        this.cardItems = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.cryptoPriceAlert.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardItems.setTag(null);
        this.cardTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.cardTitle.setTag(null);
        this.cardSubtitle = (android.widget.TextView) bindings[4];
        this.cardSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because the
            // 0x3 checks in executeBindings also fire on 0x2 alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.card is accepted; any other variable ID returns false so the caller knows it was
        // not applied here.
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
        synchronized (this) {
            // The OR happens under the lock so it cannot be lost to an executeBindings pass that
            // is clearing the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means any change flagged after this point
        // schedules a fresh pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int robotoRegular = 0;
        java.lang.String cardCardType = null;
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> items = null;

        // Mask 0x3 reads the card after either setCard or invalidateAll. A null card leaves both
        // type and items null, and they are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (card != null) {
                    // read card.cardType
                    cardCardType = card.getCardType();
                    // read card.items
                    items = card.getItems();
                }
        }
        // Runs only on a full invalidate: flags 0x1 skip the fonts and alert check but still reach
        // setCryptoWatchlist below, while 0x2 runs both.
        if ((dirtyFlags & 0x2L) != 0) {
            robotoRegular = R.font.roboto_regular;

                com.calvetec.newsfeedsdk.model.feeds.Card.checkForCryptoApp(this.cryptoPriceAlert, true);
                com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.cardTitle, robotoRegular, false);
                com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.cardSubtitle, robotoRegular, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.calvetec.newsfeedsdk.model.feeds.Card.setCryptoWatchlist(this.cardItems, items, cardCardType);
        }
    }
}
