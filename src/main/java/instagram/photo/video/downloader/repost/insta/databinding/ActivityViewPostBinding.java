/*
 * Ties the activity_view_post layout to thirty typed view fields plus the private root
 * RelativeLayout. Twenty-nine of them are children found by id in bind. The last, viewPostLayout,
 * is the root itself. The two inflate overloads build the view tree and pass it to bind, and
 * callers holding an inflated root may call bind directly. bind either returns a binding in which
 * every field is non-null or throws a NullPointerException naming the first id it could not find.
 * Nothing in the class attaches listeners, adapters or state to the views; it only hands out
 * references to them.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityViewPostBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that viewPostLayout holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These RelativeLayout fields, together with delete, moreLayout, share and viewOriginal, are
   * plain containers found by id. The binding sets nothing on them.
   */
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final RelativeLayout copyContent;

  @NonNull
  public final RelativeLayout copyHashTags;

  @NonNull
  public final RelativeLayout copyLink;

  /**
   * Four of the seven CardView fields are declared here; repost is the remaining one further down.
   */
  @NonNull
  public final CardView cvInsta;

  @NonNull
  public final CardView cvMore;

  @NonNull
  public final CardView cvOptions;

  @NonNull
  public final CardView cvWhatsapp;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView indicatorTv;

  @NonNull
  public final LinearLayout llLower;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final CardView repost;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final ImageView showIv;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final TextView showTv;

  /**
   * Both switches are handed over by reference only. This class neither reads nor sets their
   * checked state.
   */
  @NonNull
  public final SwitchCompat switchAttribution;

  @NonNull
  public final SwitchCompat switchCopyCaption;

  /**
   * tvCopyHashTags, tvCopyLink, tvDelete and tvShare are typed AppCompatTextView, while descTv,
   * indicatorTv, showTv and tvJoinTelegram are plain TextView. The view under each of the first
   * four ids must be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvCopyHashTags;

  @NonNull
  public final AppCompatTextView tvCopyLink;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView tvJoinTelegram;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final RelativeLayout viewOriginal;

  /**
   * Bound without an adapter; this class sets up no pages.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Not a child lookup: bind fills it with the root, so viewPostLayout and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout viewPostLayout;

  /**
   * Private and reached only from bind, which passes all thirty-one references in declaration
   * order after checking each one.
   */
  private ActivityViewPostBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout back,
      @NonNull RelativeLayout copyContent, @NonNull RelativeLayout copyHashTags,
      @NonNull RelativeLayout copyLink, @NonNull CardView cvInsta, @NonNull CardView cvMore,
      @NonNull CardView cvOptions, @NonNull CardView cvWhatsapp, @NonNull RelativeLayout delete,
      @NonNull TextView descTv, @NonNull TextView indicatorTv, @NonNull LinearLayout llLower,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout moreLayout,
      @NonNull LinearLayout optionsLayout, @NonNull CardView repost, @NonNull RelativeLayout share,
      @NonNull ImageView showIv, @NonNull LinearLayout showLayout, @NonNull TextView showTv,
      @NonNull SwitchCompat switchAttribution, @NonNull SwitchCompat switchCopyCaption,
      @NonNull AppCompatTextView tvCopyHashTags, @NonNull AppCompatTextView tvCopyLink,
      @NonNull AppCompatTextView tvDelete, @NonNull TextView tvJoinTelegram,
      @NonNull AppCompatTextView tvShare, @NonNull RelativeLayout viewOriginal,
      @NonNull ViewPager viewPager, @NonNull RelativeLayout viewPostLayout) {
    this.rootView = rootView;
    this.back = back;
    this.copyContent = copyContent;
    this.copyHashTags = copyHashTags;
    this.copyLink = copyLink;
    this.cvInsta = cvInsta;
    this.cvMore = cvMore;
    this.cvOptions = cvOptions;
    this.cvWhatsapp = cvWhatsapp;
    this.delete = delete;
    this.descTv = descTv;
    this.indicatorTv = indicatorTv;
    this.llLower = llLower;
    this.llMain = llMain;
    this.moreLayout = moreLayout;
    this.optionsLayout = optionsLayout;
    this.repost = repost;
    this.share = share;
    this.showIv = showIv;
    this.showLayout = showLayout;
    this.showTv = showTv;
    this.switchAttribution = switchAttribution;
    this.switchCopyCaption = switchCopyCaption;
    this.tvCopyHashTags = tvCopyHashTags;
    this.tvCopyLink = tvCopyLink;
    this.tvDelete = tvDelete;
    this.tvJoinTelegram = tvJoinTelegram;
    this.tvShare = tvShare;
    this.viewOriginal = viewOriginal;
    this.viewPager = viewPager;
    this.viewPostLayout = viewPostLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach set to false, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityViewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns this layout's root rather than the parent.
    // Passing the parent still lets LayoutInflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_view_post, parent, false);
    // Attaching is done by hand, so true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A break from any null check jumps past the return to the throw, with id still naming the
    // failed lookup. Lookups run in field-declaration order, so when several views are missing
    // only the first in that order is reported; for example, with both share and viewPager absent
    // the message names share.
    missingId: {
      id = R.id.back;
      // findViewById is generic, so its result is cast to the declared type at this assignment. A
      // view that has this id but another class fails with a ClassCastException, not the
      // missing-view message.
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.copyContent;
      RelativeLayout copyContent = rootView.findViewById(id);
      if (copyContent == null) {
        break missingId;
      }

      id = R.id.copyHashTags;
      RelativeLayout copyHashTags = rootView.findViewById(id);
      if (copyHashTags == null) {
        break missingId;
      }

      id = R.id.copyLink;
      RelativeLayout copyLink = rootView.findViewById(id);
      if (copyLink == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.cvInsta;
      CardView cvInsta = rootView.findViewById(id);
      if (cvInsta == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.cvMore;
      CardView cvMore = rootView.findViewById(id);
      if (cvMore == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.cvOptions;
      CardView cvOptions = rootView.findViewById(id);
      if (cvOptions == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.cvWhatsapp;
      CardView cvWhatsapp = rootView.findViewById(id);
      if (cvWhatsapp == null) {
        break missingId;
      }

      id = R.id.delete;
      RelativeLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // If two views in the tree share an id, whichever one findViewById reaches first is the one
      // bound.
      id = story.reels.downloader.video.R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.indicatorTv;
      TextView indicatorTv = rootView.findViewById(id);
      if (indicatorTv == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llLower;
      LinearLayout llLower = rootView.findViewById(id);
      if (llLower == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.moreLayout;
      RelativeLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = rootView.findViewById(id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.repost;
      CardView repost = rootView.findViewById(id);
      if (repost == null) {
        break missingId;
      }

      id = R.id.share;
      RelativeLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.showIv;
      ImageView showIv = rootView.findViewById(id);
      if (showIv == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.showLayout;
      LinearLayout showLayout = rootView.findViewById(id);
      if (showLayout == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.showTv;
      TextView showTv = rootView.findViewById(id);
      if (showTv == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.switchAttribution;
      SwitchCompat switchAttribution = rootView.findViewById(id);
      if (switchAttribution == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.switchCopyCaption;
      SwitchCompat switchCopyCaption = rootView.findViewById(id);
      if (switchCopyCaption == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tvCopyHashTags;
      AppCompatTextView tvCopyHashTags = rootView.findViewById(id);
      if (tvCopyHashTags == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tvCopyLink;
      AppCompatTextView tvCopyLink = rootView.findViewById(id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tvDelete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tvJoinTelegram;
      TextView tvJoinTelegram = rootView.findViewById(id);
      if (tvJoinTelegram == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tvShare;
      AppCompatTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.viewOriginal;
      RelativeLayout viewOriginal = rootView.findViewById(id);
      if (viewOriginal == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for. A root that is not a
      // RelativeLayout throws a ClassCastException here, after all twenty-nine lookups have
      // succeeded.
      RelativeLayout viewPostLayout = (RelativeLayout) rootView;

      // The root appears twice in this call, once as rootView and once as viewPostLayout.
      return new ActivityViewPostBinding((RelativeLayout) rootView, back, copyContent, copyHashTags,
          copyLink, cvInsta, cvMore, cvOptions, cvWhatsapp, delete, descTv, indicatorTv, llLower,
          llMain, moreLayout, optionsLayout, repost, share, showIv, showLayout, showTv,
          switchAttribution, switchCopyCaption, tvCopyHashTags, tvCopyLink, tvDelete, tvJoinTelegram,
          tvShare, viewOriginal, viewPager, viewPostLayout);
    }
    // getResourceName converts the numeric id into its package:type/entry form so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
