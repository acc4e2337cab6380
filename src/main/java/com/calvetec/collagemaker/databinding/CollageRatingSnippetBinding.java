/*
 * Wraps the views of the collage_rating_snippet layout: a CardView root, a ConstraintLayout
 * container, two image views, two TextViews, three AppCompatTextViews and an EmojiRatingBar, each
 * in a final field. Both inflate overloads inflate the XML and pass it to bind, which also wraps
 * trees built elsewhere. bind looks up the nine children by id in a fixed order and throws at the
 * first one missing, so a returned binding has every field set. cdMain and the private root are
 * one and the same CardView.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.calvetec.in_app_review.EmojiRatingBar;

public final class CollageRatingSnippetBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Not looked up by id: bind fills it with the root view, so it is the object getRoot returns.
     */
    @NonNull
    public final CardView cdMain;

    @NonNull
    public final AppCompatImageView imgDown;

    @NonNull
    public final AppCompatImageView imgUp;

    @NonNull
    public final ConstraintLayout parentContainer;

    /**
     * Field names are camelCase forms of the XML ids. rateLater comes from rate_later, and rateNow
     * and ratingBar follow the same pattern.
     */
    @NonNull
    public final TextView rateLater;

    @NonNull
    public final TextView rateNow;

    @NonNull
    public final EmojiRatingBar ratingBar;

    @NonNull
    public final AppCompatTextView ratingDislike;

    @NonNull
    public final AppCompatTextView ratingLike;

    @NonNull
    public final AppCompatTextView ratingMessageTv1;

    private CollageRatingSnippetBinding(@NonNull CardView rootView, @NonNull CardView cdMain,
            @NonNull AppCompatImageView imgDown, @NonNull AppCompatImageView imgUp,
            @NonNull ConstraintLayout parentContainer, @NonNull TextView rateLater, @NonNull TextView rateNow,
            @NonNull EmojiRatingBar ratingBar, @NonNull AppCompatTextView ratingDislike,
            @NonNull AppCompatTextView ratingLike, @NonNull AppCompatTextView ratingMessageTv1) {
        this.rootView = rootView;
        this.cdMain = cdMain;
        this.imgDown = imgDown;
        this.imgUp = imgUp;
        this.parentContainer = parentContainer;
        this.rateLater = rateLater;
        this.rateNow = rateNow;
        this.ratingBar = ratingBar;
        this.ratingDislike = ratingDislike;
        this.ratingLike = ratingLike;
        this.ratingMessageTv1 = ratingMessageTv1;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attach, so the root CardView's layout params are not resolved and the
     * caller must add it to a container.
     */
    @NonNull
    public static CollageRatingSnippetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageRatingSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the CardView root instead of parent, while parent still
        // supplies layout params. attachToParent true needs a non-null parent, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.collage_rating_snippet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageRatingSnippetBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so the failure path can report which child was
        // absent.
        int id;
        missingId: {
            // The root must be a CardView, or this cast throws ClassCastException before any child
            // is searched.
            CardView cdMain = (CardView) rootView;
            id = R.id.imgDown;
            // findViewById searches the root and its descendants. If a view with this id exists
            // but is not the declared type, the assignment cast throws ClassCastException rather
            // than breaking out.
            AppCompatImageView imgDown = rootView.findViewById(id);
            if (imgDown == null) {
                break missingId;
            }
            id = R.id.imgUp;
            AppCompatImageView imgUp = rootView.findViewById(id);
            if (imgUp == null) {
                break missingId;
            }
            // The container is looked up by its own id, separate from the root. Lookups continue
            // in declaration order down to ratingMessageTv1.
            id = R.id.parentContainer;
            ConstraintLayout parentContainer = rootView.findViewById(id);
            if (parentContainer == null) {
                break missingId;
            }
            id = R.id.rate_later;
            TextView rateLater = rootView.findViewById(id);
            if (rateLater == null) {
                break missingId;
            }
            id = R.id.rate_now;
            TextView rateNow = rootView.findViewById(id);
            if (rateNow == null) {
                break missingId;
            }
            id = R.id.rating_bar;
            EmojiRatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.ratingDislike;
            AppCompatTextView ratingDislike = rootView.findViewById(id);
            if (ratingDislike == null) {
                break missingId;
            }
            id = R.id.ratingLike;
            AppCompatTextView ratingLike = rootView.findViewById(id);
            if (ratingLike == null) {
                break missingId;
            }
            id = R.id.ratingMessageTv1;
            AppCompatTextView ratingMessageTv1 = rootView.findViewById(id);
            if (ratingMessageTv1 == null) {
                break missingId;
            }
            // The root is cast to CardView a second time for the private field; it is the same
            // object already held in cdMain.
            return new CollageRatingSnippetBinding((CardView) rootView, cdMain, imgDown, imgUp,
                    parentContainer, rateLater, rateNow, ratingBar, ratingDislike, ratingLike, ratingMessageTv1);
        }
        // Example: if imgDown, imgUp and parentContainer resolve but rate_later does not, id holds
        // R.id.rate_later, so the message names that resource and the five lookups after it never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
