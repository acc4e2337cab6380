/*
 * Holds typed references to the views of the activity_podcast_player layout, so callers can reach
 * them without their own lookups. An instance comes either from inflate, which inflates that
 * layout and passes the result to bind, or from bind called directly on an already inflated view.
 * bind looks up twenty-six views by resource ID in a fixed order and builds the binding only when
 * every one is found; otherwise it throws, naming the first ID it could not find. The layout root
 * must be a RelativeLayout, which getRoot hands back.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

/**
 * Every field is final and set once by the private constructor, so the references never change for
 * the life of the binding.
 */
public final class ActivityPodcastPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backward;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CardView imageCard;

  /**
   * Bound from R.id.item_image; the field name is the camel-case form of the snake-case ID.
   */
  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final LinearLayout reactLayout;

  @NonNull
  public final AppCompatImageView report;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvComments;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatImageView tvShare;

  @NonNull
  public final AppCompatImageView tvWhatsAppShare;

  @NonNull
  public final TextView txtvLength;

  @NonNull
  public final TextView txtvPosition;

  private ActivityPodcastPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backward, @NonNull LinearLayout bannerAd,
      @NonNull ScrollView contentLayout, @NonNull AppCompatImageView forward,
      @NonNull RelativeLayout headerLayout, @NonNull CardView imageCard,
      @NonNull AppCompatImageView itemImage, @NonNull AppCompatTextView itemTitle,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDownload,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatImageView play, @NonNull ProgressBar progressBar,
      @NonNull TextView publisher, @NonNull LinearLayout reactLayout,
      @NonNull AppCompatImageView report, @NonNull AppCompatSeekBar seekbar,
      @NonNull AppCompatTextView tvComments, @NonNull AppCompatTextView tvLikes,
      @NonNull AppCompatImageView tvShare, @NonNull AppCompatImageView tvWhatsAppShare,
      @NonNull TextView txtvLength, @NonNull TextView txtvPosition) {
    this.rootView = rootView;
    this.backward = backward;
    this.bannerAd = bannerAd;
    this.contentLayout = contentLayout;
    this.forward = forward;
    this.headerLayout = headerLayout;
    this.imageCard = imageCard;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.llComment = llComment;
    this.llLike = llLike;
    this.mainLayout = mainLayout;
    this.pbLoading = pbLoading;
    this.play = play;
    this.progressBar = progressBar;
    this.publisher = publisher;
    this.reactLayout = reactLayout;
    this.report = report;
    this.seekbar = seekbar;
    this.tvComments = tvComments;
    this.tvLikes = tvLikes;
    this.tvShare = tvShare;
    this.tvWhatsAppShare = tvWhatsAppShare;
    this.txtvLength = txtvLength;
    this.txtvPosition = txtvPosition;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout; the bind cast
   * guarantees this type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * build LayoutParams from.
   */
  @NonNull
  public static ActivityPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply LayoutParams for the root, but attachToRoot stays
    // false so inflate returns the inflated root itself rather than the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_podcast_player, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw; only a full run of successful lookups reaches the constructor.
    missingId: {
      id = R.id.backward;
      // findChildViewById searches the views inside rootView and returns null when none has this
      // ID; the null is the only failure signal used here.
      AppCompatImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // The XML ID is item_image, while the binding field is itemImage.
      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = ViewBindings.findChildViewById(rootView, id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.reactLayout;
      LinearLayout reactLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactLayout == null) {
        break missingId;
      }

      id = R.id.report;
      AppCompatImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvComments;
      AppCompatTextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      AppCompatTextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatImageView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppShare;
      AppCompatImageView tvWhatsAppShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppShare == null) {
        break missingId;
      }

      id = R.id.txtvLength;
      TextView txtvLength = ViewBindings.findChildViewById(rootView, id);
      if (txtvLength == null) {
        break missingId;
      }

      id = R.id.txtvPosition;
      TextView txtvPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtvPosition == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException, even if every child was found.
      return new ActivityPodcastPlayerBinding((RelativeLayout) rootView, backward, bannerAd,
          contentLayout, forward, headerLayout, imageCard, itemImage, itemTitle, ivClose, ivDownload,
          llComment, llLike, mainLayout, pbLoading, play, progressBar, publisher, reactLayout,
          report, seekbar, tvComments, tvLikes, tvShare, tvWhatsAppShare, txtvLength, txtvPosition);
    }
    // Reached only through a break, so id is the first missing ID in lookup order. For example, if
    // backward is found but bannerAd is not, id equals R.id.bannerAd, and getResourceName gives
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
