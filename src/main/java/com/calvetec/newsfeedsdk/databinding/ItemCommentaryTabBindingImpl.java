/*
 * Implements the commentary tab binding: it stores tab, listener and position, tracks which of
 * them changed in a bit mask, and applies the tab's text and selection colors to the label when
 * bindings run. Each setter ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings later swaps the mask for zero under the lock and updates only the views whose
 * inputs changed. Clicks on the root card go through one reusable callback that reads listener and
 * position at click time, so changing either of them needs no view update.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.generated.callback.OnClickListener;

public class ItemCommentaryTabBindingImpl extends ItemCommentaryTabBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 position, 0x2 tab, 0x4 listener, 0x8 full refresh. The field starts as -1 (all
     * bits set) until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemCommentaryTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 tells mapBindings how many views to collect: index 0 is the root card and index 1
        // is tvInterest, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCommentaryTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInterest.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse into 0x8, which
                // executeBindings treats as a full update because both 0xa checks include it.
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
        // Unknown ids fall through to false; a known id given a value of the wrong type fails with
        // ClassCastException in the cast.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.tab == variableId) {
            setTab((com.calvetec.newsfeedsdk.model.feeds.Item) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.TabSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position only matters to the click callback, which reads it live, so bit 0x1 drives
            // no view update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setTab(@Nullable com.calvetec.newsfeedsdk.model.feeds.Item Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tab);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.TabSelectedListener Listener) {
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
            // Reading and clearing in one locked step means a setter called during this pass
            // raises a fresh bit and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.model.feeds.Item tab = mTab;
        com.calvetec.newsfeedsdk.callbacks.TabSelectedListener listener = mListener;

        java.lang.String tabGetValue = null;
        int tabInterestColorInt = 0;
        int colorPurple500 = 0;
        boolean tabGetSelected = false;

        // 0xa is tab (0x2) or full refresh (0x8). Example: after only setPosition the mask is 0x1,
        // and 0x1 & 0xa is 0, so the label is left unchanged.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null tab leaves selected false and value null, so the label is cleared and
                // drawn in the unselected colors.
                if (tab != null) {
                    // read tab.selected
                    tabGetSelected = tab.getSelected();
                    // read tab.value
                    tabGetValue = tab.getValue();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(tabGetSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // text color and background color depend on the selection state
                tabInterestColorInt = getColorFromResource(tvInterest, tabGetSelected ? R.color.white : R.color.black);
                // Selected tabs get white text on purple_500; unselected tabs get black text on
                // cricket_commentary_color.
                colorPurple500 = getColorFromResource(tvInterest, tabGetSelected ? R.color.purple_500 : R.color.cricket_commentary_color);
        }
        // The callback object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvInterest, androidx.databinding.adapters.Converters.convertColorToDrawable(colorPurple500));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInterest, tabGetValue);
            this.tvInterest.setTextColor(tabInterestColorInt);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.calvetec.newsfeedsdk.callbacks.TabSelectedListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener set, the click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // Position is null here if setPosition was never called.
            listener.onTabClicked(callbackArg_0, position);
        }
    }
}
