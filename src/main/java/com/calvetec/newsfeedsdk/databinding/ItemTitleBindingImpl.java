/*
 * Binds a title row made of a LinearLayout root and two text views. mboundView1 shows the id of
 * the card's first item, and mboundView2 shows the card's side text and is hidden when that text
 * is null. Setters store values and set bits in mDirtyFlags. executeBindings takes a snapshot of
 * those bits and recomputes text and visibility when the card bit or the full-rebind bit is set.
 * It applies fonts and the side-text click listener only on a full rebind. Clicking the side text
 * calls the listener's onSideTextClicked with the clicked view, the position and the card.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.generated.callback.OnClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.calvetec.newsfeedsdk.model.feeds.Item;

import java.util.List;

/**
 * Implementing OnClickListener.Listener lets mCallback1 send side-text clicks back into this
 * binding.
 */
public class ItemTitleBindingImpl extends ItemTitleBinding implements OnClickListener.Listener {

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
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bits are 0x1 card, 0x2 position, 0x4 listener and 0x10 full rebind. executeBindings also
     * sets 0x20 and 0x40 on its local copy only. The field starts at -1 until the constructor's
     * invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at index 0, the item-id text at 1 and the side text at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on click. This binding has only one callback, so it
        // ignores sourceId.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Picks the setter by BR id and returns false for unknown ids. A value of the wrong
        // runtime type throws ClassCastException at the cast.
        if (BR.card == variableId) {
            setCard((Card) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.listener == variableId) {
            setListener((PostViewsClickListener) variable);
        } else if (BR.view == variableId) {
            setView((View) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x10, so the next pass sets text, visibility, fonts
            // and the listener.
            mDirtyFlags = 0x10L;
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
    public void setCard(@Nullable Card Card) {

        this.mCard = Card;
        synchronized (this) {
            // 0x1 is inside the 0x11 mask, so a card change recomputes both text views and the
            // side-text visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Neither 0x2 nor 0x4 is in a mask that executeBindings checks, so setPosition and
            // setListener schedule a rebind that updates no view. The click callback reads these
            // fields directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable View View) {

        // Only stored. Nothing in this class reads mView, and no rebind is requested.
        this.mView = View;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        List<Item> java_util_List_items = null;
        java.lang.String cardSideText = null;
        int cardSideTextVisibility = 0;
        int fontRobotoRegular = 0;
        java.lang.String java_lang_String_items_id = null;
        Item java_util_List_items_Idx0 = null;

        // The 0x11 mask matches the card bit or the full-rebind bit. For example, after setCard on
        // an already bound row, the bits are 0x1 and the texts update while the fonts do not.
        if ((dirtyFlags & 0x11L) != 0) {

            if (card != null) {
                // read card.sideText
                cardSideText = card.getSideText();
                // read card.items
                java_util_List_items = card.getItems();
            }
            // read (card.sideText) == (null)
            boolean cardSideTextJavaLangObjectNull = (cardSideText) == (null);
            // These bits only record which branch of the null check was taken. They change the
            // local copy, not mDirtyFlags, and nothing after this point tests them.
            if ((dirtyFlags & 0x11L) != 0) {
                if (cardSideTextJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if (java_util_List_items != null) {
                // read items[0]
                java_util_List_items_Idx0 = getFromList(java_util_List_items, 0);
            }

            // read ((card.sideText) == (null)) ? (GONE) : (VISIBLE)
            cardSideTextVisibility = cardSideTextJavaLangObjectNull ? 8 : 0;

            if (java_util_List_items_Idx0 != null) {
                // read items[0].id
                java_lang_String_items_id = java_util_List_items_Idx0.getId();
            }
        }
        // The font is chosen only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            fontRobotoRegular = R.font.roboto_regular;
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // The item id and the side text are both set through the same card-bit pass, so the
            // two views always reflect the same card.
            TextViewBindingAdapter.setText(this.mboundView1, java_lang_String_items_id);
            this.mboundView2.setVisibility(cardSideTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, cardSideText);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.mboundView1, fontRobotoRegular, false);
            // The listener is attached only on a full rebind and stays attached across later card
            // changes.
            this.mboundView2.setOnClickListener(mCallback1);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.mboundView2, fontRobotoRegular, false);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // card
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // Card and position are read at click time, so the latest values are passed. With no
            // listener set, the click does nothing.
            listener.onSideTextClicked(callbackArg_0, position, card);
        }
    }
}
