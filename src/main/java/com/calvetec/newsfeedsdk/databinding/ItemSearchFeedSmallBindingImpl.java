/*
 * Binds one small search-feed card view to the first Item of a Card and forwards its three clicks
 * to a PostViewsClickListener. Each setter stores its variable, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock and updates only
 * the views whose inputs changed. Item data reaches the views through the static adapters on Card,
 * while fonts and click listeners are applied only on a full rebind. Clicks come back through
 * numbered callbacks into _internalCallbackOnClick, which reads the listener, card and position at
 * click time rather than at bind time.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvetec.newsfeedsdk.BR;

public class ItemSearchFeedSmallBindingImpl extends ItemSearchFeedSmallBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and put in the slots
        // given here (15 to 20). All other bound views occupy slots 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvetec.newsfeedsdk.R.id.rlYoutube, 15);
        sViewsWithIds.put(com.calvetec.newsfeedsdk.R.id.ivYouTubeThumbnail, 16);
        sViewsWithIds.put(com.calvetec.newsfeedsdk.R.id.news_item_share_small, 17);
        sViewsWithIds.put(com.calvetec.newsfeedsdk.R.id.news_item_whatsapp_share_small, 18);
        sViewsWithIds.put(com.calvetec.newsfeedsdk.R.id.divider, 19);
        sViewsWithIds.put(com.calvetec.newsfeedsdk.R.id.divider2, 20);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each callback wraps this binding with a source id (1, 2 or 3). The click handler switches on
     * that id to tell the three clickable views apart.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final android.view.View.OnClickListener mCallback14;

    public ItemSearchFeedSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the slot array, one slot for each index 0 to 20 used by the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemSearchFeedSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. Each slot index must
        // match the index mapBindings gave that view, or a view lands in the wrong field or the
        // cast fails.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the layout tag that each bound view carried for mapBindings, which has already
        // done its work by this point.
        this.ivLike.setTag(null);
        this.ivPlatform.setTag(null);
        this.ivPlayVideo.setTag(null);
        this.ivPlayVideoBg.setTag(null);
        this.ivShare.setTag(null);
        this.llLike.setTag(null);
        // The root card and its inner layout are not fields of the parent binding, so this class
        // keeps them itself. The inner layout is needed to attach the post-click listener.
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
        setRootTag(root);
        // listeners
        mCallback15 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, so every view is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x10 alone already selects every step:
                // the card mask 0x11 includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is still set, meaning a rebind has been requested but
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id and returns false for any id this layout does not declare, so
        // callers can tell the variable was not taken.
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

    @Override
    public void setCard(@Nullable com.calvetec.newsfeedsdk.model.feeds.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x1 is the one the card mask 0x11 tests. A card change therefore rebinds all
            // item-driven views but leaves fonts and listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No bind step tests bit 0x2. The click handler reads mListener directly, so a new
            // listener is used on the next click even before any rebind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setBuildConfig(@Nullable com.calvetec.newsfeedsdk.BuildConfig BuildConfig) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mBuildConfig.
        this.mBuildConfig = BuildConfig;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Like the listener, position is read only by the click handler, so bit 0x8 triggers
            // no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the parent was given a local field count of 0, so there are no observed
        // fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. A setter that runs during binding then sets
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all views in this pass see the same values even
        // if a setter runs concurrently.
        com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
        com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
        java.lang.Integer position = mPosition;

        java.lang.String cardItemPublisherImage = null;
        java.lang.String cardItemPlatform = null;
        java.lang.String cardItemIsReacted = null;
        java.lang.String contentMediaListZeroValue = null;
        java.util.List<com.calvetec.newsfeedsdk.model.feeds.Item> cardItems = null;
        java.util.List<java.lang.String> contentMediaList = null;
        java.lang.String cardItemPublisherName = null;
        java.lang.String contentDescription = null;
        java.lang.String contentTitle = null;
        boolean getContentIsVideoCard = false;
        java.lang.String cardItemPublishedOn = null;
        int cardItemPublishedOnIsNull = 0;
        com.calvetec.newsfeedsdk.model.feeds.Item FeedsItem = null;
        com.calvetec.newsfeedsdk.model.feeds.Content cardItemContent = null;
        java.lang.Boolean getCardItemIsVideo = null;
        int getFontAsInt = 0;

        // Runs when the card changed or on a full rebind. For example, after only setCard the
        // flags are 0x1: 0x1 & 0x11 is non-zero, so this block runs, but 0x1 & 0x10 is zero, so
        // the font and listener blocks are skipped.
        if ((dirtyFlags & 0x11L) != 0) {

                if (card != null) {
                    // read card.items
                    cardItems = card.getItems();
                }

                // Only the first Item is used. With a null card or an empty items list the item
                // stays null, every derived value stays null or false, and the adapters below are
                // called with those values.
                if (cardItems != null) {
                    // read card.items.get(0)
                    FeedsItem = getFromList(cardItems, 0);
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(FeedsItem != null) {
                    // read card.items.get(0).publisherProfilePic
                    cardItemPublisherImage = FeedsItem.getPublisherProfilePic();
                    // read card.items.get(0).platform
                    cardItemPlatform = FeedsItem.getPlatform();
                    // read card.items.get(0).isReacted
                    cardItemIsReacted = FeedsItem.isReacted();
                    // read card.items.get(0).content
                    cardItemContent = FeedsItem.getContent();
                    // read card.items.get(0).isVideo
                    getCardItemIsVideo = FeedsItem.isVideo();
                    // read card.items.get(0).publisherName
                    cardItemPublisherName = FeedsItem.getPublisherName();
                    // read card.items.get(0).publishedOn
                    cardItemPublishedOn = FeedsItem.getPublishedOn();
                }
            }

                // A null content leaves title, description and the media list null.
                if (cardItemContent != null) {
                    // read card.items.get(0).content.mediaList
                    contentMediaList = cardItemContent.getMediaList();
                    // read card.items.get(0).content.description
                    contentDescription = cardItemContent.getDescription();
                    // read card.items.get(0).content.title
                    contentTitle = cardItemContent.getTitle();
                }

                // read ViewDataBinding.safeUnbox(card.items.get(0).isVideo)
                getContentIsVideoCard = androidx.databinding.ViewDataBinding.safeUnbox(getCardItemIsVideo);

            // read card.items.get(0).publishedOn == null
            cardItemPublishedOnIsNull = ((cardItemPublishedOn) == (null)) ? (1) : (0);
            // Records the null or non-null publish date in the local flag copy only. mDirtyFlags
            // is not touched here.
            if((dirtyFlags & 0x11L) != 0) {
                if(cardItemPublishedOnIsNull != 0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // An empty mediaList, like a null one, leaves the image url null, so the card
                // binds with no image.
                if (contentMediaList != null) {
                    // read card.items.get(0).content.mediaList.get(0)
                    contentMediaListZeroValue = getFromList(contentMediaList, 0);
                }
        }

        // The font resource id is set only on a full rebind, matching the block further down that
        // applies it.
        if ((dirtyFlags & 0x10L) != 0) {
            getFontAsInt = com.calvetec.newsfeedsdk.R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // a missing publish date is shown as empty text
            if (cardItemPublishedOnIsNull != 0) {
                cardItemPublishedOn = "";
            }
        }
        // Called with whatever values were derived, including nulls, so the adapters receive the
        // empty state when the card or item is missing.
        if ((dirtyFlags & 0x11L) != 0) {
            com.calvetec.newsfeedsdk.model.feeds.Card.setLiked(this.ivLike, cardItemIsReacted);
            com.calvetec.newsfeedsdk.model.feeds.Card.setPlatform(this.ivPlatform, cardItemPlatform);
            // The play icon and its background get the same video flag and platform, so the two
            // are shown or hidden by the same rule.
            com.calvetec.newsfeedsdk.model.feeds.Card.setYoutubeView(this.ivPlayVideo, getContentIsVideoCard, cardItemPlatform);
            com.calvetec.newsfeedsdk.model.feeds.Card.setYoutubeView(this.ivPlayVideoBg, getContentIsVideoCard, cardItemPlatform);
            // The main image takes the first media url. The null url from an empty or missing
            // media list also goes through this call.
            com.calvetec.newsfeedsdk.model.feeds.Card.loadImage(this.newsItemImage, contentMediaListZeroValue, false, (java.lang.String) null);
            // The logo overload receives the tvPublisherImage view id and the publisher name as
            // well as the picture url.
            com.calvetec.newsfeedsdk.model.feeds.Card.loadImage(this.newsItemLogo, cardItemPublisherImage, com.calvetec.newsfeedsdk.R.id.tvPublisherImage, cardItemPublisherName);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFormattedTime(this.newsItemPostedOn, cardItemPublishedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsItemPublisherName, cardItemPublisherName);
            // The title adapter receives both the title and the description of the content.
            com.calvetec.newsfeedsdk.model.feeds.Card.setTitle(this.newsItemTitle, contentTitle, contentDescription);
        }
        // Listeners are attached once, on the full rebind. They read the card, listener and
        // position at click time, so they need no reattaching when those change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivShare.setOnClickListener(mCallback15);
            this.llLike.setOnClickListener(mCallback14);
            this.mboundView1.setOnClickListener(mCallback13);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.newsItemCategory, getFontAsInt, false);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.newsItemPostedOn, getFontAsInt, true);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.newsItemPublisherName, getFontAsInt, false);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.newsItemTitle, getFontAsInt, true);
            com.calvetec.newsfeedsdk.model.feeds.Card.setFontFamily(this.tvPublisherImage, getFontAsInt, true);
        }
    }

    /**
     * Receives clicks from the three numbered callbacks, with the clicked view as callbackArg_0.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 3 comes from the share icon. It calls onSharePost with the current position and
            // card and a false final argument.
            case 3: {
                // localize variables for thread safety
                // card
                com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
                // position
                java.lang.Integer position = mPosition;
                // listener
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                // With no listener set, the click is ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onSharePost(callbackArg_0, position, card, false);
                }
                break;
            }
            // Id 1 comes from the inner layout and reports a post click with only the position,
            // which may be null if none was set.
            case 1: {
                // localize variables for thread safety
                // listener
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
                // position
                java.lang.Integer position = mPosition;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onPostClicked(callbackArg_0, position);
                }
                break;
            }
            // Id 2 comes from the like layout and passes the current card along with the position.
            case 2: {
                // localize variables for thread safety
                // listener
                com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener listener = mListener;
                // card
                com.calvetec.newsfeedsdk.model.feeds.Card card = mCard;
                // position
                java.lang.Integer position = mPosition;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onLikeClicked(callbackArg_0, position, card);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): listener
        flag 2 (0x4L): buildConfig
        flag 3 (0x8L): position
        flag 4 (0x10L): null
        flag 5 (0x20L): card.items.get(0).publishedOn != null
        flag 6 (0x40L): card.items.get(0).publishedOn == null
    flag mapping end*/
}
