/*
 * Binds one Interest to the interest item. It loads the xxxhdpi thumbnail into the image, styles
 * the container and label by the selected state, sets the label text, applies Roboto regular, and
 * sends root clicks to the listener with the stored position. Each setter stores its value, ORs in
 * its bit (position 0x1, interest 0x2, listener 0x4) and asks for a rebind, while invalidateAll
 * sets the full-refresh bit 0x8. executeBindings reads and clears the flags under the lock, then
 * runs only the groups whose bits are set. Clicks pass through an OnClickListener wrapper with
 * source id 1 into _internalCallbackOnClick.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;

public class ItemPreferenceBindingImpl extends ItemPreferenceBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback28;

    public ItemPreferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views: the root at 0, the container at 1, the image at 2 and the label at 3,
        // matching the order of the super constructor arguments below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.ivInterest.setTag(null);
        this.llFeedCategory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInterest.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        // This runs after the click wrapper exists, so the first executeBindings can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough here: the interest group tests 0xa (0x8 | 0x2), so a full
                // refresh redoes the interest views as well as the constant font and the click
                // listener.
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
        // Returns false for a variable id this layout does not declare, which lets the caller see
        // that the value was ignored.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.interest == variableId) {
            setInterest((com.calvetec.newsfeedsdk.model.Interest) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.InterestClickListener) variable);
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
            // No group in executeBindings tests 0x1 or 0x4; position and listener are read when a
            // click happens, so these bits only make hasPendingBindings return true.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setInterest(@Nullable com.calvetec.newsfeedsdk.model.Interest Interest) {
        this.mInterest = Interest;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.interest);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.InterestClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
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
        java.lang.Integer Position = mPosition;
        com.calvetec.newsfeedsdk.callbacks.InterestClickListener Listener = mListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxInterestSelected = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInterestThumbnailsXxxhdpi = null;
        com.calvetec.newsfeedsdk.model.Interest Interest = mInterest;
        com.calvetec.newsfeedsdk.model.Thumbnail androidxDatabindingViewDataBindingSafeUnboxInterestThumbnails = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInterestLabel = null;

        // 0xa means the interest bit (0x2) or the full-refresh bit (0x8). A null Interest leaves
        // selected false and leaves the label, thumbnails and URL null, and these defaults are
        // still applied below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (Interest != null) {
                    // read Interest.selected
                    androidxDatabindingViewDataBindingSafeUnboxInterestSelected = Interest.isSelected();
                    // read Interest.thumbnails
                    androidxDatabindingViewDataBindingSafeUnboxInterestThumbnails = Interest.getThumbnails();
                    // read Interest.label
                    androidxDatabindingViewDataBindingSafeUnboxInterestLabel = Interest.getLabel();
                }


                // The URL is read only when a thumbnails object exists; for example, an interest
                // without thumbnails passes a null URL to loadImage.
                if (androidxDatabindingViewDataBindingSafeUnboxInterestThumbnails != null) {
                    // read Interest.thumbnails.xxxhdpi
                    androidxDatabindingViewDataBindingSafeUnboxInterestThumbnailsXxxhdpi = androidxDatabindingViewDataBindingSafeUnboxInterestThumbnails.getXxxhdpi();
                }
        }

        int tvInterestAndroidRobotoFontValueRobotoRegular = 0;

        // The font id is a constant, so it is resolved only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {



                tvInterestAndroidRobotoFontValueRobotoRegular = com.calvetec.newsfeedsdk.R.font.roboto_regular;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The image load, the container background and the label styling all take the same
            // selected snapshot, so they stay in step with each other.
            com.calvetec.newsfeedsdk.model.Interest.loadImage(this.ivInterest, androidxDatabindingViewDataBindingSafeUnboxInterestThumbnailsXxxhdpi, androidxDatabindingViewDataBindingSafeUnboxInterestSelected);
            com.calvetec.newsfeedsdk.model.Interest.setBackgroundView(this.llFeedCategory, androidxDatabindingViewDataBindingSafeUnboxInterestSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInterest, androidxDatabindingViewDataBindingSafeUnboxInterestLabel);
            com.calvetec.newsfeedsdk.model.Interest.setSelectedText(this.tvInterest, androidxDatabindingViewDataBindingSafeUnboxInterestSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The wrapper is attached only on a full refresh because it never changes; a new
            // listener takes effect at the next click without any rebind.
            this.mboundView0.setOnClickListener(mCallback28);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvInterest, tvInterestAndroidRobotoFontValueRobotoRegular, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.calvetec.newsfeedsdk.callbacks.InterestClickListener Listener = mListener;
        // The position sent is whatever is stored at click time, and it can be null if setPosition
        // was never called.
        java.lang.Integer Position = mPosition;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (Listener) != (null);
        // With no listener set, the click is dropped without any effect.
        if (listenerJavaLangObjectNull) {




            Listener.onInterestClicked(callbackArg_0, Position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): interest
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
