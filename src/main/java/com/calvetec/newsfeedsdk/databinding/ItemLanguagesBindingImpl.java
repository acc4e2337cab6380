/*
 * Binds one language row by storing position, language and listener and marking each change in its
 * own bit of mDirtyFlags. The changes are written to the views when the base class runs
 * executeBindings. A language change updates the selection icon and both labels. The
 * full-invalidate bit set by invalidateAll also applies the font and the row click handler. A
 * click on the root LinearLayout reaches _internalCallbackOnClick, which passes the view and the
 * position stored at click time to the listener if one is set.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

public class ItemLanguagesBindingImpl extends ItemLanguagesBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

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
    // listeners
    private final android.view.View.OnClickListener mCallback45;

    public ItemLanguagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views by tag: 0 is the root LinearLayout, 1 and 2 the language and
        // sample TextViews, 3 the selection image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLanguagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass assigns the public view fields before the tags below are cleared, so
        // those fields are usable as soon as construction ends.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cbLangugae.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvSample.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8. That bit falls inside the 0xa mask, so a full
                // invalidation also re-reads the language and resets the labels and icon.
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
        if (BR.position == variableId) {
            // The cast throws ClassCastException if the value is not an Integer, for example a
            // Long.
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((com.calvetec.newsfeedsdk.model.Language) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.LanguageClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        // Bit 0x1 is not in any mask that executeBindings tests, so no view changes; the new
        // position takes effect when the next click reads it.
        super.requestRebind();
    }
    public void setLanguage(@Nullable com.calvetec.newsfeedsdk.model.Language Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.LanguageClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        // Bit 0x4 is likewise untested in executeBindings; the listener is read when a click
        // happens.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; setters that run later set fresh bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.calvetec.newsfeedsdk.model.Language language = mLanguage;
        com.calvetec.newsfeedsdk.callbacks.LanguageClickListener listener = mListener;
        int fontFamily = 0;
        boolean languageIsSelected = false;
        java.lang.String languageNativeName = null;
        java.lang.String languageLanguage = null;

        if ((dirtyFlags & 0x8L) != 0) {


                // read @font/roboto_regular
                fontFamily = R.font.roboto_regular;
        }
        // Example: after setLanguage alone the flags are 0x2, and 0x2 & 0xa is 0x2, so the
        // language is read. With a null language, the selected flag stays false and both texts
        // stay null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (language != null) {
                    // read language.isSelected()
                    languageIsSelected = language.isSelected();
                    // read language.nativeName
                    languageNativeName = language.getNativeName();
                    // read language.language
                    languageLanguage = language.getLanguage();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read Language.setSelectedRadio(cbLangugae, language.isSelected())
                com.calvetec.newsfeedsdk.model.Language.setSelectedRadio(this.cbLangugae, languageIsSelected);
                // read TextViewBindingAdapter.setText(tvLanguage, language.language)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, languageLanguage);
                // read TextViewBindingAdapter.setText(tvSample, language.nativeName)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSample, languageNativeName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read Card.setFontFamily(tvLanguage, @font/roboto_regular)
                com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvLanguage, fontFamily, true);
                // read Card.setFontFamily(tvSample, @font/roboto_regular)
                com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvSample, fontFamily, true);
            // The click handler is attached only when the full-invalidate bit is set, not on each
            // data change.
            this.mboundView0.setOnClickListener(mCallback45);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.calvetec.newsfeedsdk.callbacks.LanguageClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the click is ignored; a position that was never bound reaches the
        // listener as null.
        if (listenerJavaLangObjectNull) {
















            listener.onLanguageClicked(callbackArg_0, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): language
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
