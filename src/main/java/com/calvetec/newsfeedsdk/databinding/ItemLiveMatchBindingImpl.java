/*
 * Binds one live-match card. It reads the first item of a Card and writes that item's series name,
 * team names, flag images, match description and paired innings scores into the card's views, and
 * it sends clicks on the card to a MatchSelectedListener along with the current position. Each
 * setter stores its variable, sets that variable's bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views tied to bits that are set. Fonts, card width and the click listener are applied only after
 * a full invalidation.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;

/**
 * Implements the callback Listener interface so that the one OnClickListener built in the
 * constructor, which is handed this object, can route cvMain clicks back into
 * _internalCallbackOnClick.
 */
public class ItemLiveMatchBindingImpl extends ItemLiveMatchBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only viewLive is looked up by id, and it lands at index 10 of the bindings array. No
        // binding expression touches it, while the views at indices 0 to 9 are all written in
        // executeBindings.
        sViewsWithIds.put(R.id.viewLive, 10);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback69;

    public ItemLiveMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 11 views, indices 0 to 10, from root before delegating, so the private
        // constructor gets them already indexed for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemLiveMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is watched, which is why onFieldChange
        // returns false. Each cast must match the layout's view type, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[10]
            );
        // Resets the tags of the mapped views to null once mapping is done. setRootTag then links
        // root back to this binding.
        this.cvMain.setTag(null);
        this.ivFlagOne.setTag(null);
        this.ivFlagTwo.setTag(null);
        this.tvLive.setTag(null);
        this.tvMatchDescription.setTag(null);
        this.tvScoreOne.setTag(null);
        this.tvScoreTwo.setTag(null);
        this.tvSeriesName.setTag(null);
        this.tvTeamA.setTag(null);
        this.tvTeamB.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        // Must come last so the first pass sees bit 0x10 and fills every view, including the
        // listener, width and fonts that later card changes skip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone passes both the 0x11 card test and the
                // 0x10 setup test in executeBindings, so no other bit is needed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 and 0x8, which no view depends on.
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
            setListener((com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take the flags, so a card
            // stored after a pass has cleared them still leaves 0x1 set for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Position is read only when a click arrives, so bit 0x2 triggers a pass that changes no
        // view. The new value still applies to the next click.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setFeedSDK(@Nullable com.calvetec.newsfeedsdk.FeedSdk FeedSDK) {
        // Only stores the value. It sets no dirty bit and requests no rebind, and neither
        // executeBindings nor the click handler reads mFeedSDK.
        this.mFeedSDK = FeedSDK;
    }
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener Listener) {
        // Like position, the listener is read at click time, so bit 0x8 updates no view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // Snapshots and clears the flags atomically, so a setter running meanwhile sets bits for
        // the next pass instead of having them wiped after this pass read them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int roboto_regular = 0;
        java.lang.String cardViewWidthValue = null;
        com.calvetec.newsfeedsdk.model.feeds.Item getCardsIndex0CardsIndex0ItemsValue = null;
        com.calvetec.newsfeedsdk.model.feeds.Card cardValue = mCard;
        java.lang.String getCardsIndex0CardsIndex0ItemsGetSeriesname = null;
        java.lang.String getCardsIndex0CardsIndex0ItemsGetTeambImage = null;
        java.lang.String getCardsIndex0CardsIndex0ItemsGetTeamaImage = null;
        java.lang.String getCardsIndex0CardsIndex0ItemsGetTeamb = null;
        java.lang.String getCardsIndex0CardsIndex0ItemsGetTeama = null;
        java.lang.String cardsIndex0CardsIndex0ItemsInnScore1 = null;
        java.lang.String cardsIndex0CardsIndex0ItemsInnScore2 = null;
        java.lang.String cardsIndex0CardsIndex0ItemsInnScore3 = null;
        java.lang.String cardsIndex0CardsIndex0ItemsInnScore4 = null;

        // Runs on a card change or a full refresh. For example, after setCard the flags are 0x1:
        // 0x1 & 0x11 is nonzero, so this block runs, but 0x1 & 0x10 is zero, so the setup block
        // below is skipped.
        if ((dirtyFlags & 0x11L) != 0) {
                java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;
                if (cardValue != null) {
                    // read card.getItems()
                    cardItems = cardValue.getItems();
                }
                if (cardItems != null) {
                    // read card.getItems().get(0)
                    getCardsIndex0CardsIndex0ItemsValue = getFromList(cardItems, 0);
                }

                if (getCardsIndex0CardsIndex0ItemsValue != null) {
                    // read card.getItems().get(0).getSeriesname()
                    getCardsIndex0CardsIndex0ItemsGetSeriesname = getCardsIndex0CardsIndex0ItemsValue.getSeriesname();
                    // read card.getItems().get(0).getTeamb_image()
                    getCardsIndex0CardsIndex0ItemsGetTeambImage = getCardsIndex0CardsIndex0ItemsValue.getTeamb_image();
                    // read card.getItems().get(0).getTeama_image()
                    getCardsIndex0CardsIndex0ItemsGetTeamaImage = getCardsIndex0CardsIndex0ItemsValue.getTeama_image();
                    // read card.getItems().get(0).getInn_score_2()
                    cardsIndex0CardsIndex0ItemsInnScore2 = getCardsIndex0CardsIndex0ItemsValue.getInn_score_2();
                    // read card.getItems().get(0).getInn_score_1()
                    cardsIndex0CardsIndex0ItemsInnScore1 = getCardsIndex0CardsIndex0ItemsValue.getInn_score_1();
                    // read card.getItems().get(0).getInn_score_4()
                    cardsIndex0CardsIndex0ItemsInnScore4 = getCardsIndex0CardsIndex0ItemsValue.getInn_score_4();
                    // read card.getItems().get(0).getInn_score_3()
                    cardsIndex0CardsIndex0ItemsInnScore3 = getCardsIndex0CardsIndex0ItemsValue.getInn_score_3();
                    // read card.getItems().get(0).getTeamb()
                    getCardsIndex0CardsIndex0ItemsGetTeamb = getCardsIndex0CardsIndex0ItemsValue.getTeamb();
                    // read card.getItems().get(0).getTeama()
                    getCardsIndex0CardsIndex0ItemsGetTeama = getCardsIndex0CardsIndex0ItemsValue.getTeama();
                }
        }
        // The font id and app name depend on no bound variable, so they are fetched only on a full
        // refresh.
        if ((dirtyFlags & 0x10L) != 0) {
                roboto_regular = R.font.roboto_regular;
                // read FeedSdk.Companion.getAppName()
                cardViewWidthValue = com.calvetec.newsfeedsdk.FeedSdk.Companion.getAppName();
        }
        // One-time setup: the click listener, the card width from the app name, and the regular
        // font on seven text views. None of these is reapplied when only 0x1 is set.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cvMain.setOnClickListener(mCallback69);
            com.calvetec.newsfeedsdk.model.feeds.Card.setWidth(this.cvMain, cardViewWidthValue);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvLive, roboto_regular, false);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvMatchDescription, roboto_regular, false);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvScoreOne, roboto_regular, false);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvScoreTwo, roboto_regular, false);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvSeriesName, roboto_regular, false);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvTeamA, roboto_regular, false);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvTeamB, roboto_regular, false);
        }
        // Uses the same 0x11 test as the read block above, so these views always get values from
        // the same card pass, even when all of them are null.
        if ((dirtyFlags & 0x11L) != 0) {
            com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.ivFlagOne, getCardsIndex0CardsIndex0ItemsGetTeamaImage);
            com.calvetec.newsfeedsdk.model.feeds.Item.setImage(this.ivFlagTwo, getCardsIndex0CardsIndex0ItemsGetTeambImage);
            com.calvetec.newsfeedsdk.model.feeds.Card.setLiveMatchValue(this.tvMatchDescription, getCardsIndex0CardsIndex0ItemsValue);
            // Team A's score view gets innings scores 1 and 3, and team B's gets 2 and 4. Swapping
            // the arguments would show the other side's innings.
            com.calvetec.newsfeedsdk.model.feeds.Card.setMatchScore(this.tvScoreOne, cardsIndex0CardsIndex0ItemsInnScore1, cardsIndex0CardsIndex0ItemsInnScore3);
            com.calvetec.newsfeedsdk.model.feeds.Card.setMatchScore(this.tvScoreTwo, cardsIndex0CardsIndex0ItemsInnScore2, cardsIndex0CardsIndex0ItemsInnScore4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesName, getCardsIndex0CardsIndex0ItemsGetSeriesname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamA, getCardsIndex0CardsIndex0ItemsGetTeama);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamB, getCardsIndex0CardsIndex0ItemsGetTeamb);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Position and listener are read at click time, not bind time, so the latest setter values
        // apply without a rebind. A null position is passed on as it is.
        java.lang.Integer mPosition = this.mPosition;

        com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener mListener = this.mListener;
        // Check if mListener is not null
        boolean listenerNotNull = (mListener) != (null);
        // A click with no listener set does nothing.
        if (listenerNotNull) {

            mListener.onLiveMatchClicked(callbackArg_0, mPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): position
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
