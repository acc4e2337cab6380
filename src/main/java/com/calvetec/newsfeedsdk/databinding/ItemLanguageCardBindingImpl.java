/*
 * Implements the language card binding by caching the layout's three views and recording changed
 * inputs as bits in mDirtyFlags. The changes are applied to the views in executeBindings when the
 * base class runs a binding pass. Setting the card or the listener ORs in a bit and requests a
 * rebind. invalidateAll sets the bit that also drives one-time setup of the font and the click
 * listeners. Clicks on the root layout and on the list both arrive at _internalCallbackOnClick
 * with ids 1 and 2, and each is forwarded to the current listener if one is set.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

public class ItemLanguageCardBindingImpl extends ItemLanguageCardBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects only the tagged views.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback24;

    public ItemLanguageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 3 views indexed by binding tag: 0 is the
        // LinearLayout, 1 the text view, 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLanguageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once each view is found; setRootTag then marks the root with
        // this binding so a later bind call can reuse it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass so the font and listeners are applied even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 rather than ORing. The card step still runs
                // afterwards, because its mask 0x7 includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so a fresh instance reports pending work until
            // its first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id returns false and the value is ignored, letting callers tell the
        // layout does not declare that variable.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setter running after this point sets fresh bits
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener listener = mListener;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;
        int fontFamily = 0;

        // Mask 0x7 covers card, listener and full invalidation. With a null card, cardItems stays
        // null and is passed on as null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (card != null) {
                    // read card.items
                    cardItems = card.getItems();
                }
        }
        // Only invalidateAll sets 0x4, so the font and click listeners are set once per full
        // invalidation, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

                // read @font/roboto_regular
                fontFamily = R.font.roboto_regular;


                // read Card.setFontFamily(mboundView1, @font/roboto_regular)
                com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.mboundView1, fontFamily, false);
            this.mboundView0.setOnClickListener(mCallback24);
            this.mboundView2.setOnClickListener(mCallback25);
        }
        // Example: after setListener alone the flags are 0x2, and 0x2 & 0x7 is nonzero, so the
        // list is re-bound with the existing card's items and the new listener.
        if ((dirtyFlags & 0x7L) != 0) {

                // read Card.setLanguageCard(mboundView2, cardItems, listener)
                com.calvetec.newsfeedsdk.model.feeds.Card.setLanguageCard(this.mboundView2, cardItems, listener);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Both sources call the same listener method, so only the view argument tells the root and
        // the list apart.
        if (sourceId == 1) {
            // listener != null
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {









                listener.onLanguageCardClicked(callbackArg_0);
            }
        }
        else if (sourceId == 2) {
            // listener != null
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {









                listener.onLanguageCardClicked(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
