/*
 * Data-binding implementation for the reel tile. Each setter stores its variable, sets its dirty
 * bit under the object lock and requests a rebind. executeBindings later takes and clears all bits
 * at once and pushes the item-derived text and images into the views; on a full refresh it also
 * sets the font and the root click listener. A root click reaches _internalCallbackOnClick, which
 * passes the clicked view and the position current at click time to the listener.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

/**
 * Binds a reel tile: background picture, title, views, publisher picture (or its initial) and a
 * root click that reports the view and position. Dirty bits: 0x1 position, 0x2 item, 0x4
 * listener, 0x8 full refresh.
 */
public class ItemReelBindingImpl extends ItemReelBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is
        // the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvProfilePic, 1);
        sViewsWithIds.put(R.id.publisherImage, 2);
        sViewsWithIds.put(R.id.reelsBg, 3);
        sViewsWithIds.put(R.id.reelsCompanyLogo, 4);
        sViewsWithIds.put(R.id.reelsLayout, 5);
        sViewsWithIds.put(R.id.reelsTitle, 6);
        sViewsWithIds.put(R.id.reelsViews, 7);
        sViewsWithIds.put(R.id.rlImage, 8);
        sViewsWithIds.put(R.id.tvImage, 9);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemReelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in slot 0 and the nine views with ids in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemReelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 9 go to the superclass in the same order as the id table above, with zero
        // observable fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings fills every view and installs the
        // click listener. mCallback1 is created just before this, so it exists by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough, because 0x8 already makes
                // executeBindings do all of its work.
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
        // Returns false for a variable id this layout does not declare, so the caller can tell it
        // was not applied. A value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.calvetec.newsfeedsdk.model.feeds.Item) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.ReelsClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Uses the same lock as the read-and-clear in executeBindings, so a bit set during a
            // rebind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setItem(@Nullable com.calvetec.newsfeedsdk.model.feeds.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.ReelsClickListener Listener) {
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
            // Reading and clearing happen together under the lock, so a setter running meanwhile
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvetec.newsfeedsdk.model.feeds.Item item = mItem;
        java.lang.String itemContentTitle = null;
        java.lang.String itemContentMediaListGet0 = null;
        java.lang.String itemPublisherProfilePic = null;
        java.lang.String itemPublisherNameInitial = null;
        java.lang.String itemViews = null;

        // 0xa is item (0x2) plus full refresh (0x8). After only setPosition the flags are 0x1, and
        // 0x1 & 0xa is 0, so no view changes. The new position still takes effect because the
        // click stub reads mPosition when clicked.
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.content.title, item.content.mediaList[0]
                    if (item.getContent() != null) {
                        itemContentTitle = item.getContent().getTitle();
                        // A null or empty media list leaves the background image URL null.
                        if (item.getContent().getMediaList() != null && !item.getContent().getMediaList().isEmpty()) {
                            itemContentMediaListGet0 = item.getContent().getMediaList().get(0);
                        }
                    }
                    itemPublisherProfilePic = item.getPublisherProfilePic();
                    if (item.getPublisherName() != null && !item.getPublisherName().isEmpty()) {
                        // First character of the publisher name, upper-cased in the default
                        // locale, so "delta" shows "D". A null or empty name leaves the text null.
                        itemPublisherNameInitial = item.getPublisherName().substring(0, 1).toUpperCase(java.util.Locale.getDefault());
                    }
                    itemViews = java.lang.String.valueOf(item.getViews());
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reelsTitle, itemContentTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reelsViews, itemViews);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImage, itemPublisherNameInitial);
                // Item.setImage receives null when the item, its content or its media is missing.
                com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.reelsBg, itemContentMediaListGet0);
                com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.publisherImage, itemPublisherProfilePic);
        }
        // The font and click listener depend on no variable, so they are applied only on a full
        // refresh.
        if ((dirtyFlags & 0x8L) != 0) {
                com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.reelsTitle, R.font.roboto_medium, true);
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads position and listener when the click happens; if either is still null, the click
        // is dropped.
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.ReelsClickListener listener = mListener;
        if (listener != null && position != null) {
            listener.onReelClicked(callbackArg_0, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): item
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
