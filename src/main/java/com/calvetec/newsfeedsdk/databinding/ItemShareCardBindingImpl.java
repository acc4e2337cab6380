/*
 * Binds a share card made of a LinearLayout root, a text view and a button. On a full rebind it
 * sets the invite text, which is the @string/invite resource followed by the SDK app name, puts
 * the roboto_medium font on both views and attaches a click listener to the button. Setters store
 * values and set bits in mDirtyFlags. executeBindings later takes a snapshot of those bits, clears
 * them and updates only the views whose bit is set. A button click goes through mCallback1 into
 * _internalCallbackOnClick, which passes the current position to the listener's onShareClicked.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.FeedSdk;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.generated.callback.OnClickListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;

/**
 * Implementing OnClickListener.Listener lets the single mCallback1 send button clicks back into
 * this binding.
 */
public class ItemShareCardBindingImpl extends ItemShareCardBinding implements OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bits of pending work: 0x2 is position, 0x8 is listener and 0x10 is the full rebind set by
     * invalidateAll. The value starts at -1, all bits set, until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemShareCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for 3 tagged views under root. The array holds the root at index 0,
        // shareText at 1 and btnShare at 2, which matches the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemShareCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (AppCompatButton) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        // Clears the layout tags that mapBindings used to find each view.
        this.btnShare.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first bind. That pass is the only one that sets text, fonts and the click
        // listener, because only the 0x10 bit guards them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by 0x10, which
            // executeBindings treats as "set everything".
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits from setPosition or setListener that
            // no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Picks the setter by BR id and returns false for ids this layout does not use. A value of
        // the wrong runtime type throws ClassCastException at the cast.
        if (BR.card == variableId) {
            setCard((Card) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.feedSDK == variableId) {
            setFeedSDK((FeedSdk) variable);
        } else if (BR.listener == variableId) {
            setListener((PostViewsClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCard(@Nullable Card Card) {

        // The card is only stored. No dirty bit is set and no rebind is requested, because no
        // binding step in this class reads the card.
        this.mCard = Card;

    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Marks 0x2 and schedules a rebind. No view update is guarded by 0x2, so the new
            // position only reaches the click callback, which reads mPosition at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setFeedSDK(@Nullable FeedSdk FeedSDK) {

        // Only stored. The app name shown in the text comes from FeedSdk.Companion, not from this
        // field.
        this.mFeedSDK = FeedSDK;

    }

    @Override
    public void setListener(@Nullable PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x8 is not in the 0x10 mask that executeBindings checks, so this rebind changes no
            // view; clicks pick up the new listener directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so bits set by a concurrent setter are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.String stringViewResourcesInviteAppNameJava = null;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        int fontRobotoMedium = 0;

        if ((dirtyFlags & 0x10L) != 0) {

            fontRobotoMedium = R.font.roboto_medium;

            // The app name is read once per full rebind, so a later change to it is not shown
            // until invalidateAll runs again. It is joined with no separator, and a null name
            // becomes the text "null" through string concatenation.
            java.lang.String appName = FeedSdk.Companion.getAppName();

            // read (@string/invite) + (appName)
            stringViewResourcesInviteAppNameJava = shareText.getResources().getString(R.string.invite) + appName;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on the full rebind and stays attached after that.
            this.btnShare.setOnClickListener(mCallback1);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.btnShare, fontRobotoMedium, false);
            TextViewBindingAdapter.setText(this.shareText, stringViewResourcesInviteAppNameJava);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.shareText, fontRobotoMedium, false);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // Position is read at click time, so a setPosition made after binding is seen by the
            // next click. With no listener set, the click is ignored.
            listener.onShareClicked(callbackArg_0, position);
        }
    }
}
