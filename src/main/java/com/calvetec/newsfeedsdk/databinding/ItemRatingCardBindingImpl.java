/*
 * Fills the rating card on each full refresh. The title becomes the enjoying string, a space, the
 * SDK's app name and " ?". Three text views get Roboto regular or medium, and the rate-us view
 * gets a click listener that reports the stored position to onRatingClicked. Only the position
 * (0x2) and listener (0x8) setters mark dirty bits, while the card and FeedSDK setters just store
 * their values. invalidateAll sets 0x10, the only bit executeBindings tests, so every view is
 * written from constants and the companion's app name rather than from bound variables.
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

public class ItemRatingCardBindingImpl extends ItemRatingCardBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The emoji image and the rating bar have ids but no bindings, so they are mapped at
        // indices 4 and 5, after the three bound views.
        sViewsWithIds.put(R.id.ivEmoji, 4);
        sViewsWithIds.put(R.id.ratingBar, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ItemRatingCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: root 0, title 1, subtitle 2 and rate-us 3, then the id-only views
        // at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRatingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RatingBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Only views that carry bindings have their tags cleared; ivEmoji and ratingBar are found
        // by id instead.
        this.rateUs.setTag(null);
        this.tvRateUs.setTag(null);
        this.tvRateUsSubText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the whole-layout bit. For example, invalidateAll followed by setPosition
                // leaves 0x12, and only the 0x10 part changes any view.
                mDirtyFlags = 0x10L;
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
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.feedSDK == variableId) {
            setFeedSDK((com.calvetec.newsfeedsdk.FeedSdk) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        // Stores the card without marking anything dirty, notifying listeners or requesting a
        // rebind; executeBindings never reads it.
        this.mCard = Card;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // This bit makes hasPendingBindings return true, but the position is read only when
            // the rate-us view is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setFeedSDK(@Nullable com.calvetec.newsfeedsdk.FeedSdk FeedSDK) {
        // Like setCard, this only stores the value; the title gets its app name from the FeedSdk
        // companion instead.
        this.mFeedSDK = FeedSDK;
    }
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener = mListener;
        java.lang.String tvRateUsText = null;
        int tvRateUsAndroidRobotoFontValueRobotoRegular = 0;
        int tvRateUsAndroidRobotoFontValueRobotoMedium = 0;
        java.lang.String FeedSdkCompanionAppName = null;
        java.lang.String tvRateUsResourcesStringEnjoyingAppName = null;

        if ((dirtyFlags & 0x10L) != 0) {

            // The font ids and the title are resolved only on a full refresh, because none of them
            // depends on a bound variable.
            tvRateUsAndroidRobotoFontValueRobotoRegular = com.calvetec.newsfeedsdk.R.font.roboto_regular;
            tvRateUsAndroidRobotoFontValueRobotoMedium = com.calvetec.newsfeedsdk.R.font.roboto_medium;

                // read com.calvetec.newsfeedsdk.FeedSdk.Companion.getAppName()
                FeedSdkCompanionAppName = com.calvetec.newsfeedsdk.FeedSdk.Companion.getAppName();
                // read tvRateUs.getResources().getString(R.string.enjoying) + " " + appName
                tvRateUsResourcesStringEnjoyingAppName = tvRateUs.getResources().getString(R.string.enjoying) + " " + FeedSdkCompanionAppName;
                // If the enjoying string were "Enjoying" and the app name "News", the title would
                // read "Enjoying News ?".
                tvRateUsText = tvRateUsResourcesStringEnjoyingAppName + " ?";
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.rateUs.setOnClickListener(mCallback3);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.rateUs, tvRateUsAndroidRobotoFontValueRobotoRegular, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRateUs, tvRateUsText);
            // Only the title passes true as the third setFontFamily argument; the action text and
            // the subtitle pass false.
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvRateUs, tvRateUsAndroidRobotoFontValueRobotoMedium, true);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvRateUsSubText, tvRateUsAndroidRobotoFontValueRobotoMedium, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener = mListener;
        java.lang.Integer Position = mPosition;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (Listener) != (null);
        // Without a listener the tap does nothing; otherwise the clicked view and the position
        // stored at click time are passed on.
        if (listenerJavaLangObjectNull) {




            Listener.onRatingClicked(callbackArg_0, Position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): position
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
