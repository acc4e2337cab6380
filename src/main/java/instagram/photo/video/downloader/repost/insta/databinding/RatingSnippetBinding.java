/*
 * Holds typed references to the views of the rating_snippet layout: a CardView root with two image
 * views, a ConstraintLayout, several AppCompatTextViews and an EmojiRatingBar. Callers either
 * inflate through an inflate overload or pass an existing view to bind, and both paths end in
 * bind. bind checks ten id lookups in order and throws at the first miss, so a returned binding
 * has every field set.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.in_app_review.EmojiRatingBar;

import instagram.photo.video.downloader.repost.insta.R;

public final class RatingSnippetBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView: bind casts the root into this field.
     */
    @NonNull
    public final CardView cdMain;

    @NonNull
    public final AppCompatImageView imgDown;

    @NonNull
    public final AppCompatImageView imgUp;

    @NonNull
    public final ConstraintLayout parentContainer;

    @NonNull
    public final AppCompatTextView rateLater;

    @NonNull
    public final AppCompatTextView rateNow;

    @NonNull
    public final EmojiRatingBar ratingBar;

    @NonNull
    public final AppCompatTextView ratingDislike;

    @NonNull
    public final AppCompatTextView ratingLike;

    @NonNull
    public final AppCompatTextView ratingMessageTv1;

    @NonNull
    public final AppCompatTextView ratingTitleTv;

    /**
     * Private, so instances come only from bind, after every lookup has passed.
     */
    private RatingSnippetBinding(@NonNull CardView rootView, @NonNull CardView cdMain,
            @NonNull AppCompatImageView imgDown, @NonNull AppCompatImageView imgUp,
            @NonNull ConstraintLayout parentContainer, @NonNull AppCompatTextView rateLater,
            @NonNull AppCompatTextView rateNow, @NonNull EmojiRatingBar ratingBar,
            @NonNull AppCompatTextView ratingDislike, @NonNull AppCompatTextView ratingLike,
            @NonNull AppCompatTextView ratingMessageTv1, @NonNull AppCompatTextView ratingTitleTv) {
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
        this.ratingTitleTv = ratingTitleTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingSnippetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingSnippetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, not parent, is returned. When
        // attachToParent is true, addView is called on parent, so parent must then be non-null.
        View root = inflater.inflate(R.layout.rating_snippet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingSnippetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This cast comes before any id is assigned, so a root of another class throws
            // ClassCastException rather than the missing-view message.
            CardView cdMain = (CardView) rootView;

            id = R.id.imgDown;
            AppCompatImageView imgDown = rootView.findViewById(id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.imgUp;
            AppCompatImageView imgUp = rootView.findViewById(id);
            if (imgUp == null) {
                break missingId;
            }

            id = R.id.parentContainer;
            ConstraintLayout parentContainer = rootView.findViewById(id);
            if (parentContainer == null) {
                break missingId;
            }

            // Resource ids here mix snake_case (rate_later, rate_now, rating_bar) with camelCase.
            // The error message uses the resource spelling, so a missing rateLater is reported as
            // :id/rate_later.
            id = R.id.rate_later;
            AppCompatTextView rateLater = rootView.findViewById(id);
            if (rateLater == null) {
                break missingId;
            }

            id = R.id.rate_now;
            AppCompatTextView rateNow = rootView.findViewById(id);
            if (rateNow == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            // The view under rating_bar must be an EmojiRatingBar from com.calvetec.in_app_review.
            // Any other class throws ClassCastException on assignment.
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

            id = R.id.ratingTitleTv;
            AppCompatTextView ratingTitleTv = rootView.findViewById(id);
            if (ratingTitleTv == null) {
                break missingId;
            }

            return new RatingSnippetBinding((CardView) rootView, cdMain, imgDown, imgUp, parentContainer, rateLater, rateNow, ratingBar, ratingDislike, ratingLike, ratingMessageTv1, ratingTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if all views up to rate_now exist but rating_bar does not, id holds
        // R.id.rating_bar and the thrown message ends with :id/rating_bar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
