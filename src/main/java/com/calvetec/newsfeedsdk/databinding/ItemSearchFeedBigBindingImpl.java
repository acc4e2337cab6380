/*
 * Binds one search-feed card to its views. The card's first item (items.get(0)) supplies the like
 * state, platform icon, video overlay, main image, publisher logo and name, posted time and title,
 * and three click targets forward post, like and share clicks to a PostViewsClickListener. Setters
 * store a variable, OR a bit into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object's lock and updates only the views those bits cover. Click
 * callbacks read mCard, mPosition and mListener at click time rather than capturing them at bind
 * time, so a listener or position set later takes effect without any view update.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvetec.newsfeedsdk.BR;

@SuppressWarnings("unchecked")
public class ItemSearchFeedBigBindingImpl extends ItemSearchFeedBigBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an ID but no binding expression are found by ID and placed in slots 15
        // to 20 of the bindings array; slots 0 to 14 are filled from views tagged in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvetec.newsfeedsdk.R.id.rlYoutube, 15);
        sViewsWithIds.put(com.calvetec.newsfeedsdk.R.id.ivYouTubeThumbnail, 16);
        sViewsWithIds.put(com.calvetec.newsfeedsdk.R.id.news_item_share_small, 17);
        sViewsWithIds.put(com.calvetec.newsfeedsdk.R.id.news_item_whatsapp_share_small, 18);
        sViewsWithIds.put(com.calvetec.newsfeedsdk.R.id.divider, 19);
        sViewsWithIds.put(com.calvetec.newsfeedsdk.R.id.divider2, 20);
    }
    /**
     * Dirty bits are 0x1 for card, 0x2 for listener, 0x8 for position and 0x10 for a full rebind;
     * no setter here sets 0x4. Starting at -1 marks every bit dirty until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public ItemSearchFeedBigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 21 entries, enough for slots 0 to
        // 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemSearchFeedBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange never has anything to handle. The casts must line up with the superclass
        // constructor's view parameters; a wrong slot index would hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clearing each tag removes the marker mapBindings used to find that view, leaving the tag
        // free once binding has taken it over.
        this.ivLike.setTag(null);
        this.ivPlatform.setTag(null);
        this.ivPlayVideo.setTag(null);
        this.ivPlayVideoBg.setTag(null);
        this.ivShare.setTag(null);
        this.llLike.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newsItemCategory.setTag(null);
        this.newsItemImage.setTag(null);
        this.newsItemLogo.setTag(null);
        this.newsItemPostedOn.setTag(null);
        this.newsItemPublisherName.setTag(null);
        this.newsItemTitle.setTag(null);
        this.tvPublisherImage.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        mCallback56 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 3);
        // Schedules the first bind with only bit 0x10, which runs both blocks of executeBindings
        // because 0x10 also falls inside the 0x11 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x10 alone already makes executeBindings
                // rebuild every view and listener, so any bits pending before are covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including 0x2 and 0x8, for which executeBindings
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the typed setter; an unknown id returns false and
        // changes nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener) variable);
        }
        else if (BR.buildConfig == variableId) {
            setBuildConfig((com.calvetec.newsfeedsdk.BuildConfig) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        // Bit 0x2 schedules a rebind, but no view in executeBindings depends on it; the click
        // callbacks read mListener directly when a click happens.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setBuildConfig(@Nullable com.calvetec.newsfeedsdk.BuildConfig BuildConfig) {
        // Stores the value without marking a dirty bit or requesting a rebind; executeBindings
        // reads no build-config value, so no view depends on it.
        this.mBuildConfig = BuildConfig;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        // As with the listener, bit 0x8 affects no view update; the position reaches the listener
        // only through the click callbacks.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered zero observable fields, so no field
        // change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them in one locked step, so a setter that runs
        // during binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copies keep every read below consistent even if a setter replaces a field
        // during the pass.
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        java.lang.Integer position = mPosition;
        java.lang.String cardItemsGetFromListImagePublisherProfilePic = null;
        java.lang.String cardItemsGetFromListImagePlatform = null;
        java.lang.String cardItemsGetFromListImageIsReacted = null;
        java.lang.String cardItemsGetFromListImageContentMediaList0 = null;
        java.lang.String cardItemsGetFromListImagePublisherName = null;
        java.lang.String cardItemsGetFromListImagePublishedOn = null;
        boolean cardItemsGetFromListImageIsVideo = false;
        java.lang.String cardItemsGetFromListImageContentDescription = null;
        java.lang.String cardItemsGetFromListImageContentTitle = null;
        java.lang.Boolean cardItemsGetFromListImageIsVideo1 = null;
        com.calvetec.newsfeedsdk.model.feeds.Content cardItemsGetFromListImageContent = null;
        com.calvetec.newsfeedsdk.model.feeds.Item cardItemsGetFromListImage = null;
        java.util.List<java.lang.String> cardItemsGetFromListImageContentMediaList = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;

        // Mask 0x11 covers a card change (0x1) or a full rebind (0x10). Example: after setCard
        // alone, dirtyFlags is 0x1; 0x1 & 0x11 = 0x1, so the values are read and the views
        // updated, while 0x1 & 0x10 = 0, so listeners and fonts stay as they were.
        if ((dirtyFlags & 0x11L) != 0) {



                // Each read is guarded, so a null card, null item list, missing first item or null
                // content leaves the dependent values null instead of throwing.
                if (card != null) {
                    // read card.items
                    cardItems = card.getItems();
                }
                if (cardItems != null) {
                    // read card.items.get(0)
                    cardItemsGetFromListImage = getFromList(cardItems, 0);
                }
                if (cardItemsGetFromListImage != null) {
                    // read card.items.get(0).publisherProfilePic
                    cardItemsGetFromListImagePublisherProfilePic = cardItemsGetFromListImage.getPublisherProfilePic();
                    // read card.items.get(0).platform
                    cardItemsGetFromListImagePlatform = cardItemsGetFromListImage.getPlatform();
                    // read card.items.get(0).isReacted
                    cardItemsGetFromListImageIsReacted = cardItemsGetFromListImage.isReacted();
                    // read card.items.get(0).content
                    cardItemsGetFromListImageContent = cardItemsGetFromListImage.getContent();
                    // read card.items.get(0).isVideo
                    cardItemsGetFromListImageIsVideo1 = cardItemsGetFromListImage.isVideo();
                    // read card.items.get(0).publisherName
                    cardItemsGetFromListImagePublisherName = cardItemsGetFromListImage.getPublisherName();
                    // read card.items.get(0).publishedOn
                    cardItemsGetFromListImagePublishedOn = cardItemsGetFromListImage.getPublishedOn();
                }
                if (cardItemsGetFromListImageContent != null) {
                    // read card.items.get(0).content.mediaList
                    cardItemsGetFromListImageContentMediaList = cardItemsGetFromListImageContent.getMediaList();
                    // read card.items.get(0).content.description
                    cardItemsGetFromListImageContentDescription = cardItemsGetFromListImageContent.getDescription();
                    // read card.items.get(0).content.title
                    cardItemsGetFromListImageContentTitle = cardItemsGetFromListImageContent.getTitle();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(card.items.get(0).isVideo)
                cardItemsGetFromListImageIsVideo = androidx.databinding.ViewDataBinding.safeUnbox(cardItemsGetFromListImageIsVideo1);
            // An empty mediaList leaves the first media entry null.
            if(cardItemsGetFromListImageContentMediaList != null) {
                // read card.items.get(0).content.mediaList.get(0)
                cardItemsGetFromListImageContentMediaList0 = getFromList(cardItemsGetFromListImageContentMediaList, 0);
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {

            // Every adapter call runs even when the values are null, so clearing the card passes
            // nulls to each adapter rather than skipping the update.
            com.calvetec.newsfeedsdk.model.feeds.Card.setLiked(this.ivLike, cardItemsGetFromListImageIsReacted);
            com.calvetec.newsfeedsdk.model.feeds.Card.setPlatform(this.ivPlatform, cardItemsGetFromListImagePlatform);
            // The play icon and its background get identical arguments, so they always change
            // together.
            com.calvetec.newsfeedsdk.model.feeds.Card.setYoutubeView(this.ivPlayVideo, cardItemsGetFromListImageIsVideo, cardItemsGetFromListImagePlatform);
            com.calvetec.newsfeedsdk.model.feeds.Card.setYoutubeView(this.ivPlayVideoBg, cardItemsGetFromListImageIsVideo, cardItemsGetFromListImagePlatform);
            com.calvetec.newsfeedsdk.model.feeds.Card.loadImage(this.newsItemImage, cardItemsGetFromListImageContentMediaList0, false, (java.lang.String) null);
            // The logo call also receives tvPublisherImage's id and the publisher name, whereas
            // the main image call passes false and null for those positions.
            com.calvetec.newsfeedsdk.model.feeds.Card.loadImage(this.newsItemLogo, cardItemsGetFromListImagePublisherProfilePic, com.calvetec.newsfeedsdk.R.id.tvPublisherImage, cardItemsGetFromListImagePublisherName);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFormattedTime(this.newsItemPostedOn, cardItemsGetFromListImagePublishedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsItemPublisherName, cardItemsGetFromListImagePublisherName);
            com.calvetec.newsfeedsdk.model.feeds.Card.setTitle(this.newsItemTitle, cardItemsGetFromListImageContentTitle, cardItemsGetFromListImageContentDescription);
        }
        // Listeners and fonts depend on no variable, so they are applied only on a full rebind
        // (0x10), which happens on the first bind and after any invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivShare.setOnClickListener(mCallback57);
            this.llLike.setOnClickListener(mCallback56);
            this.mboundView1.setOnClickListener(mCallback55);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.newsItemCategory, com.calvetec.newsfeedsdk.R.font.roboto_regular, true);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.newsItemPostedOn, com.calvetec.newsfeedsdk.R.font.roboto_regular, true);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.newsItemPublisherName, com.calvetec.newsfeedsdk.R.font.roboto_regular, false);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.newsItemTitle, com.calvetec.newsfeedsdk.R.font.roboto_regular, true);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvPublisherImage, com.calvetec.newsfeedsdk.R.font.roboto_regular, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Values are read at click time, so a click reports the current position and card,
                // and a null listener makes the click do nothing.
                java.lang.Integer positionInt1 = mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener1 = mListener;
                // listener != null
                if (listener1 != null) {
                    // listener.onPostClicked(view, position)
                    listener1.onPostClicked(callbackArg_0, positionInt1);
                }
                break;
            }
            case 2: {
                com.calvetec.newsfeedsdk.model.feeds.Card card1 = mCard;
                java.lang.Integer positionInt1 = mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener1 = mListener;
                // listener != null
                if (listener1 != null) {
                    // listener.onLikeClicked(view, position, card)
                    listener1.onLikeClicked(callbackArg_0, positionInt1, card1);
                }
                break;
            }
            case 3: {
                com.calvetec.newsfeedsdk.model.feeds.Card card1 = mCard;
                java.lang.Integer positionInt1 = mPosition;
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener1 = mListener;
                // listener != null
                if (listener1 != null) {
                    // listener.onSharePost(view, position, card, false)
                    listener1.onSharePost(callbackArg_0, positionInt1, card1, false);
                }
                break;
            }
        }
    }
}
