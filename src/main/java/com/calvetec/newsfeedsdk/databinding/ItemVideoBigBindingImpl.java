/*
 * Binds a card to a large video feed item. It fills the publisher logo and name, the title, the
 * like state and the video player from the card's first item, and shows the animation view only at
 * position zero. It also routes seven clickable views to a PostViewsClickListener. Setters record
 * what changed as bits in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits under the lock and touches only the views whose inputs changed. Fonts and click
 * listeners are set only on a full pass (bit 0x80), which the constructor forces through
 * invalidateAll.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener;
import com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.calvetec.newsfeedsdk.model.feeds.Content;
import com.calvetec.newsfeedsdk.model.feeds.Item;

import java.util.List;

/**
 * Implementing the click Listener interface lets each wrapped OnClickListener below call back into
 * _internalCallbackOnClick with its own source ID.
 */
public class ItemVideoBigBindingImpl extends ItemVideoBigBinding implements com.calvetec.newsfeedsdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an ID but no binding expression get fixed slots 14 to 20, after the
        // tagged views in slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unavailable, 14);
        sViewsWithIds.put(R.id.mute, 15);
        sViewsWithIds.put(R.id.llYoutubeView, 16);
        sViewsWithIds.put(R.id.feed_like_option, 17);
        sViewsWithIds.put(R.id.feed_message_option, 18);
        sViewsWithIds.put(R.id.feed_forward_option, 19);
        sViewsWithIds.put(R.id.ivComment, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * The number in each callback field name is not its source ID: mCallback30 carries ID 1 and
     * mCallback36 carries ID 7, as set in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public ItemVideoBigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 21 covers indices 0 to 20; mapBindings walks the inflated hierarchy
        // and returns the views in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemVideoBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, then hands the views over in the order the parent
        // constructor expects; reordering these casts would attach views to the wrong fields.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            );
        // The layout tags served only to locate these views during mapping, so each tag is cleared
        // once its view is held in a field.
        this.animationView.setTag(null);
        this.feedCommentOption.setTag(null);
        this.feedPublisherLogo.setTag(null);
        this.feedPublisherName.setTag(null);
        this.feedTitle.setTag(null);
        this.ivLike.setTag(null);
        this.ivShare.setTag(null);
        this.llPostActions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.newsItemVideo.setTag(null);
        this.tvComment.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback35 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 6);
        // Source IDs 1 to 4 end up on the title, logo, publisher name and actions row, 5 on like,
        // 6 on share and 7 on mboundView13, per the wiring in executeBindings.
        mCallback30 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 1);
        mCallback36 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 7);
        mCallback32 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.calvetec.newsfeedsdk.generated.callback.OnClickListener(this, 5);
        // Leaves only the full-pass bit set, so the first executeBindings reads every variable and
        // sets fonts and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x80 alone already matches every mask executeBindings
            // tests (0xe1, 0x81, 0xc0 and 0x80).
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any flag-setting setter or invalidateAll, until executeBindings clears
            // the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable ID this layout does not declare; a value of the wrong
        // type for a known ID fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((com.calvetec.newsfeedsdk.model.feeds.Card) variable);
        }
        else if (BR.onDetachedListener == variableId) {
            setOnDetachedListener((com.calvetec.newsfeedsdk.callbacks.OnViewDetachedFromWindow) variable);
        }
        else if (BR.onAttachedListener == variableId) {
            setOnAttachedListener((com.calvetec.newsfeedsdk.callbacks.OnViewAttachedToWindow) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener) variable);
        }
        else if (BR.buildConfig == variableId) {
            setBuildConfig((com.calvetec.newsfeedsdk.BuildConfig) variable);
        }
        else if (BR.feedListener == variableId) {
            setFeedListener((com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener) variable);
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
            // Bit 0x1 is in masks 0xe1 and 0x81, so a new card refreshes the publisher details,
            // title, like state and video.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setOnDetachedListener(@Nullable com.calvetec.newsfeedsdk.callbacks.OnViewDetachedFromWindow OnDetachedListener) {
        // Only stored: no dirty bit is set, no rebind is requested, and executeBindings never
        // reads this field.
        this.mOnDetachedListener = OnDetachedListener;
    }
    @Override
    public void setOnAttachedListener(@Nullable com.calvetec.newsfeedsdk.callbacks.OnViewAttachedToWindow OnAttachedListener) {
        // Like the detached listener, it is only stored and no view is updated from it.
        this.mOnAttachedListener = OnAttachedListener;
    }
    @Override
    public void setListener(@Nullable com.calvetec.newsfeedsdk.callbacks.PostViewsClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 is in none of the masks executeBindings tests, so a new listener changes no
            // view; clicks still use it because _internalCallbackOnClick reads mListener at click
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setBuildConfig(@Nullable com.calvetec.newsfeedsdk.BuildConfig BuildConfig) {
        // Only stored; nothing in this class reads mBuildConfig.
        this.mBuildConfig = BuildConfig;
    }
    @Override
    public void setFeedListener(@Nullable com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener FeedListener) {
        this.mFeedListener = FeedListener;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0xe1, so a new player listener re-runs setBigVideoUrl
            // and nothing else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.feedListener);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x40 is in masks 0xe1 and 0xc0, so a new position updates the video call and the
            // animation visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means bits a setter adds after this point are kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each variable once into a local gives every view in this pass the same values.
        Card card = mCard;
        PostViewsClickListener listener = mListener;
        VideoPlayerListener feedListener = mFeedListener;
        Integer position = mPosition;
        String videoShortCode = null;
        int regularFont = 0;
        String publisherProfilePic;
        String reacted;
        String platform;
        String shortCode;
        boolean shortCodeIsNull;
        String title;
        String publisherName;
        int animationVisibility;
        int positionInt;
        String mediaUrl;
        String description;

        // Mask 0xe1 covers card, feed listener, position and the full pass, which are the inputs
        // of the video call; narrower masks inside decide which other locals are worth reading.
        if ((dirtyFlags & 0xe1L) != 0) {
            List<Item> cardItems;
            if (card != null) {
                // read card.items
                cardItems = card.getItems();
            } else {
                cardItems = null;
            }
            // A null position unboxes to 0, so the animation then shows as if this were the first
            // item.
            positionInt = ViewDataBinding.safeUnbox(position);

            Item firstItem;
            // getFromList yields null for an empty list, so a card without items leaves every
            // derived value null instead of throwing.
            if (cardItems != null) {
                // read card.items.get(0)
                firstItem = getFromList(cardItems, 0);
            } else {
                firstItem = null;
            }

            // Publisher data is read only on a card change or a full pass; otherwise these locals
            // stay null, which is harmless because the block that writes them checks the same 0x81
            // mask.
            if ((dirtyFlags & 0x81L) != 0 && firstItem != null) {
                publisherProfilePic = firstItem.getPublisherProfilePic();
                reacted = firstItem.isReacted();
                publisherName = firstItem.getPublisherName();
            } else {
                publisherProfilePic = null;
                reacted = null;
                publisherName = null;
            }

            Content content;
            if (firstItem != null) {
                // Platform is read on any outer-mask match because setBigVideoUrl needs it even
                // when only the position or feed listener changed.
                platform = firstItem.getPlatform();
                content = firstItem.getContent();
            } else {
                content = null;
                platform = null;
            }

            List<String> mediaList;
            if (content != null) {
                mediaList = content.getMediaList();
                shortCode = content.getShortCode();
            } else {
                mediaList = null;
                shortCode = null;
            }
            // Only the first media entry is used; an empty media list gives null.
            mediaUrl = mediaList != null ? getFromList(mediaList, 0) : null;
            shortCodeIsNull = shortCode == null;
            if ((dirtyFlags & 0xe1L) != 0) {
                dirtyFlags |= shortCodeIsNull ? 0x200L : 0x100L;
            }

            // Title and description follow the same 0x81 rule as the publisher fields, since only
            // the 0x81 block consumes them.
            if ((dirtyFlags & 0x81L) != 0 && content != null) {
                description = content.getDescription();
                title = content.getTitle();
            } else {
                title = null;
                description = null;
            }

            if ((dirtyFlags & 0xc0L) != 0) {
                // For example, position 0 gives View.VISIBLE and position 3 gives View.GONE;
                // without a position change or full pass the value stays 0 and is never applied.
                boolean positionIsZero = positionInt == 0;
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= positionIsZero ? 0x800L : 0x400L;
                }
                // the animation is only shown on the first item
                animationVisibility = positionIsZero ? View.VISIBLE : View.GONE;
            } else {
                animationVisibility = 0;
            }
        } else {
            // With none of card, feed listener, position or full pass dirty, at most the listener
            // bit is set, and none of the view blocks below will run.
            title = null;
            mediaUrl = null;
            description = null;
            shortCode = null;
            publisherProfilePic = null;
            reacted = null;
            platform = null;
            publisherName = null;
            animationVisibility = 0;
            positionInt = 0;
            shortCodeIsNull = false;
        }

        int mediumFont;
        // Font resources are resolved only on a full pass, matching the block that applies them;
        // otherwise regularFont keeps its 0 initializer.
        if ((dirtyFlags & 0x80L) != 0) {
            mediumFont = R.font.roboto_medium;
            regularFont = R.font.roboto_regular;
        } else {
            mediumFont = 0;
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            // A missing short code is passed as an empty string, so setBigVideoUrl never receives
            // null for it.
            videoShortCode = shortCodeIsNull ? "" : shortCode;
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            this.animationView.setVisibility(animationVisibility);
        }
        // Fonts and click wrappers depend on no variable, so they are applied only on a full pass
        // rather than on every change.
        if ((dirtyFlags & 0x80L) != 0) {
            Card.setFontFamily(this.feedCommentOption, regularFont, false);
            this.feedPublisherLogo.setOnClickListener(mCallback31);
            this.feedPublisherName.setOnClickListener(mCallback32);
            Card.setFontFamily(this.feedPublisherName, regularFont, false);
            this.feedTitle.setOnClickListener(mCallback30);
            Card.setFontFamily(this.feedTitle, regularFont, false);
            this.ivLike.setOnClickListener(mCallback34);
            this.ivShare.setOnClickListener(mCallback35);
            this.llPostActions.setOnClickListener(mCallback33);
            Card.setFontFamily(this.mboundView1, mediumFont, true);
            Item.setVisibility(this.mboundView13, false);
            this.mboundView13.setOnClickListener(mCallback36);
            Card.setFontFamily(this.mboundView2, mediumFont, false);
            Card.setFontFamily(this.tvComment, regularFont, false);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The logo loader belongs to the crypto model's Item, not to the feeds Item imported
            // above.
            com.calvetec.newsfeedsdk.model.crypto.Item.loadImage(this.feedPublisherLogo, publisherProfilePic);
            TextViewBindingAdapter.setText(this.feedPublisherName, publisherName);
            Card.setTitle(this.feedTitle, title, description);
            Card.setLikedVideo(this.ivLike, reacted);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            // This runs whenever the card, position or feed listener changes, with positionInt set
            // to 0 when position is null.
            Card.setBigVideoUrl(this.newsItemVideo, mediaUrl, videoShortCode, platform, positionInt, feedListener);
        }
    }

    /**
     * Dispatches on the source ID each wrapper was built with; each case reads the current fields,
     * so a click after setPosition but before the next rebind still reports the new position.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // IDs 1 to 4 (title, logo, publisher name, actions row) all report a plain post click.
            case 1: {
                Integer position = mPosition;
                PostViewsClickListener listener = mListener;
                // A null listener turns the click into a no-op.
                if (listener != null) {
                    listener.onPostClicked(callbackArg_0, position);
                }
                break;
            }
            case 2: {
                Integer position = mPosition;
                PostViewsClickListener listener = mListener;
                if (listener != null) {
                    listener.onPostClicked(callbackArg_0, position);
                }
                break;
            }
            case 3: {
                Integer position = mPosition;
                PostViewsClickListener listener = mListener;
                if (listener != null) {
                    listener.onPostClicked(callbackArg_0, position);
                }
                break;
            }
            case 4: {
                Integer position = mPosition;
                PostViewsClickListener listener = mListener;
                if (listener != null) {
                    listener.onPostClicked(callbackArg_0, position);
                }
                break;
            }
            case 5: {
                // Like, share and report also pass mCard as it is at click time, which may be
                // null.
                Card card = mCard;
                Integer position = mPosition;
                PostViewsClickListener listener = mListener;
                if (listener != null) {
                    listener.onLikeClicked(callbackArg_0, position, card);
                }
                break;
            }
            // Share passes false as a fixed last argument, and report below passes an empty
            // string.
            case 6: {
                Card card = mCard;
                Integer position = mPosition;
                PostViewsClickListener listener = mListener;
                if (listener != null) {
                    listener.onSharePost(callbackArg_0, position, card, false);
                }
                break;
            }
            case 7: {
                Card card = mCard;
                Integer position = mPosition;
                PostViewsClickListener listener = mListener;
                if (listener != null) {
                    listener.onReportClicked(callbackArg_0, position, card, "");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }
}
