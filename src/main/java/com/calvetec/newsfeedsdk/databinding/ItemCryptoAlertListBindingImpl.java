/*
 * Pushes a Card into the alert-list row: the card's coin name goes to the text view, its image
 * link to the image view, and its items to the linear layout through Card's static helpers.
 * Pending work is tracked in a dirty-bit mask: setCard sets bit 0x1 and invalidateAll sets bit
 * 0x4. executeBindings takes and clears the mask under the lock, then refreshes only the views
 * whose bits are set. The Roboto font and the crypto-app check do not depend on the card, so they
 * run only on a full refresh (0x4).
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

public class ItemCryptoAlertListBindingImpl extends ItemCryptoAlertListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ItemCryptoAlertListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 5-slot array with the tagged views; with no
        // includes and no id-only views, each slot holds a bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCryptoAlertListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable field is watched; slots 2 and 4 become the
        // public coinName and cryptoAddAlert views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.coinName.setTag(null);
        this.cryptoAddAlert.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so bind() can find it again from the view.
        setRootTag(root);
        // Makes the first executeBindings run both the card block and the font block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough: the 0x5 test in executeBindings also matches it, so the
                // card-driven views refresh too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a rebind is still
            // waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than card and position so the caller can tell this layout
        // has no such variable.
        if (BR.card == variableId) {
            setCard((Card) variable);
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
    public void setCard(@Nullable Card Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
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
        // Reading and resetting the mask together under the lock means a setter that runs during
        // this pass leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fontRobotoRegular = 0;
        com.calvetec.newsfeedsdk.model.feeds.Card cardDevValue = mCard;
        java.lang.String cardImageLink = null;
        java.lang.String cardCoinName = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;

        // Mask 0x5 matches a card change or a full refresh; after setCard alone the mask is 0x1,
        // so this block runs and the font block below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (cardDevValue != null) {
                    // read card.imageLink
                    cardImageLink = cardDevValue.getImageLink();
                    // read card.items
                    cardItems = cardDevValue.getItems();
                    // read card.coinName
                    cardCoinName = cardDevValue.getCoinName();
                }
        }
        // The font id is resolved only when a full refresh is pending; otherwise it stays 0 and
        // goes unused.
        if ((dirtyFlags & 0x4L) != 0) {



                fontRobotoRegular = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinName, cardCoinName);
            com.calvetec.newsfeedsdk.model.feeds.Card.loadImage(this.mboundView1, cardImageLink, false, null);
            com.calvetec.newsfeedsdk.model.feeds.Card.setCryptoAlertList(this.mboundView3, cardItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.coinName, fontRobotoRegular, false);
            com.calvetec.newsfeedsdk.model.feeds.Card.checkForCryptoApp(this.cryptoAddAlert, true);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.cryptoAddAlert, fontRobotoRegular, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: card
        0x4L: invalidate all
    flag mapping end*/
}
