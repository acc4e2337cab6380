/*
 * Binds one cricket-style match row: the first Item of a Card fills the series name, team names,
 * flag images and match date, and a regular font is applied to the text views. setCard stores the
 * card, raises dirty bit 0x1 and schedules a rebind. invalidateAll raises bit 0x8. executeBindings
 * later reads and clears those bits under the object lock, then pushes only the parts each bit
 * covers into the views. Position and listener are stored but never used in binding.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvetec.newsfeedsdk.BR;
import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.callbacks.MatchSelectedListener;
import com.calvetec.newsfeedsdk.model.feeds.Card;
import com.calvetec.newsfeedsdk.model.feeds.Item;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ItemUpcomingMatchBindingImpl extends ItemUpcomingMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // viewLive has an id but no binding expression, so it is listed here to get slot 10 of the
        // 11-slot bindings array; the other ten views are found through their binding tags.
        sViewsWithIds.put(R.id.viewLive, 10);
    }

    public ItemUpcomingMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 11 views by index, which the
        // private constructor then casts to each declared view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemUpcomingMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (CircleImageView) bindings[3]
            , (CircleImageView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[10]
            );
        // The tags only served to locate the views in mapBindings, so they are cleared before the
        // root receives the binding's own tag.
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
        // Forces a first full pass so the fonts, which are only applied under the invalidate-all
        // bit, reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x8, which
                // executeBindings treats as a rebind of both the card values and the fonts.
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
        // Unknown variable ids leave variableSet false, so the caller learns this layout has no
        // such variable.
        if (BR.card == variableId) {
            setCard((Card) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((MatchSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable Card Card) {
        // Only card raises a dirty bit (0x1); the next pass refreshes text and images but leaves
        // fonts alone.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Position and listener are stored without a dirty bit or rebind because executeBindings
        // never reads them.
        this.mPosition = Position;
    }
    @Override
    public void setListener(@Nullable MatchSelectedListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setCard arriving mid-bind raises a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardItemsGet0Teama_image = null;
        int rootRobotoRegular = 0;
        java.lang.String cardItemsGet0Teamb_image = null;
        java.lang.String cardItemsGet0Teamb = null;
        Card card = mCard;
        java.lang.String cardItemsGet0Teama = null;
        java.lang.String cardItemsGet0MatchdateIst = null;
        java.lang.String cardItemsGet0Seriesname = null;
        List<Item> cardItems = null;
        Item cardItemsGet01 = null;

        // 0x9 is card (0x1) plus invalidate-all (0x8). Example: after setCard alone the flags are
        // 0x1, so 0x1 & 0x9 is nonzero and this block runs, while 0x1 & 0x8 is zero and the font
        // blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                if (card != null) {
                    // read card.items
                    cardItems = card.getItems();
                }
                if (cardItems != null) {
                    // read card.items.get(0)
                    cardItemsGet01 = getFromList(cardItems, 0);
                }
                if (cardItemsGet01 != null) {
                    // read card.items.get(0).seriesname
                    cardItemsGet0Seriesname = cardItemsGet01.getSeriesname();
                    // read card.items.get(0).teamb_image
                    cardItemsGet0Teamb_image = cardItemsGet01.getTeamb_image();
                    // read card.items.get(0).teama_image
                    cardItemsGet0Teama_image = cardItemsGet01.getTeama_image();
                    // read card.items.get(0).teamb
                    cardItemsGet0Teamb = cardItemsGet01.getTeamb();
                    // read card.items.get(0).teama
                    cardItemsGet0Teama = cardItemsGet01.getTeama();
                    // read card.items.get(0).matchdate_ist
                    cardItemsGet0MatchdateIst = cardItemsGet01.getMatchdate_ist();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The font is only resolved on a full invalidate, as in the constructor; card changes
            // never reapply it.
            rootRobotoRegular = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            Item.setImage(this.ivFlagOne, cardItemsGet0Teama_image);
            Item.setImage(this.ivFlagTwo, cardItemsGet0Teamb_image);
            TextViewBindingAdapter.setText(this.tvMatchDescription, cardItemsGet0MatchdateIst);
            TextViewBindingAdapter.setText(this.tvSeriesName, cardItemsGet0Seriesname);
            TextViewBindingAdapter.setText(this.tvTeamA, cardItemsGet0Teama);
            TextViewBindingAdapter.setText(this.tvTeamB, cardItemsGet0Teamb);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // tvScoreOne, tvScoreTwo and tvLive get the font but no text in this method, and
            // viewLive receives nothing.
            Card.setFontFamily(this.tvLive, rootRobotoRegular, false);
            Card.setFontFamily(this.tvMatchDescription, rootRobotoRegular, false);
            Card.setFontFamily(this.tvScoreOne, rootRobotoRegular, false);
            Card.setFontFamily(this.tvScoreTwo, rootRobotoRegular, false);
            Card.setFontFamily(this.tvSeriesName, rootRobotoRegular, false);
            Card.setFontFamily(this.tvTeamA, rootRobotoRegular, false);
            Card.setFontFamily(this.tvTeamB, rootRobotoRegular, false);
        }
    }
    // dirty flag: 0x1L card, 0x8L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
