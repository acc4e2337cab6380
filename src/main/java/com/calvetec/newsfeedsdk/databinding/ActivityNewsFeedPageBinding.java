/*
 * Binds the views of the news-feed page layout to typed fields, so callers can use them without
 * repeated lookups. The inflate methods build the view tree from R.layout.activity_news_feed_page
 * and pass its root to bind. bind looks up each required child by ID in a fixed order and throws a
 * NullPointerException that names the first ID it cannot find. On success it returns an object
 * holding the root RelativeLayout and one final field per view, including a nested
 * LayoutVideoUnavailableBinding for the video error panel. Instances can only come from bind,
 * because the constructor is private.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import im.delight.android.webview.AdvancedWebView;

/**
 * Every field is final and set once in the constructor. The object holds references to the live
 * views, so changes made through a field show up on screen and nothing here refreshes them.
 */
public final class ActivityNewsFeedPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsBar;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final AppCompatImageView closeButtonIcon;

  @NonNull
  public final FrameLayout detailsCloseButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CircleImageView ivPublisherImage;

  @NonNull
  public final AppCompatImageView ivPublisherSource;

  /**
   * Holds a binding rather than a view: the views of the video-unavailable panel are reached
   * through this object's own fields, and its root is the view found under
   * R.id.layout_video_error.
   */
  @NonNull
  public final LayoutVideoUnavailableBinding layoutVideoError;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final AppCompatTextView newsItemStats;

  @NonNull
  public final TextView newsPageCategory;

  @NonNull
  public final TextView newsPageComments;

  @NonNull
  public final ImageView newsPageImage;

  @NonNull
  public final ImageView newsPageLogo;

  @NonNull
  public final AppCompatImageView newsPageMoreOption;

  @NonNull
  public final TextView newsPagePostedOn;

  @NonNull
  public final TextView newsPagePublisherName;

  @NonNull
  public final ScrollView newsPageScrollView;

  @NonNull
  public final TextView newsPageStats;

  @NonNull
  public final TextView newsPageTitle;

  /**
   * The field types for this player, the web view below and videoView must match the elements
   * declared in the layout. findChildViewById is generic, so a mismatch surfaces in bind as a
   * ClassCastException at the assignment, not as a missing view.
   */
  @NonNull
  public final YouTubePlayerView newsPageVideoYoutube;

  @NonNull
  public final AdvancedWebView newsPageWebView;

  @NonNull
  public final LinearLayout nextCard;

  @NonNull
  public final LinearLayout prevCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout relatedPost;

  @NonNull
  public final TextView relatedPostDescription;

  @NonNull
  public final ImageView relatedPostImage;

  @NonNull
  public final TextView relatedPostText;

  @NonNull
  public final LinearLayout relatedVideo;

  @NonNull
  public final ImageView relatedVideoImage;

  @NonNull
  public final TextView relatedVideoText;

  @NonNull
  public final AppCompatTextView tvComments;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatTextView tvPublisher;

  @NonNull
  public final AppCompatTextView tvPublisherImage;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvWhatsappShare;

  @NonNull
  public final StyledPlayerView videoView;

  /**
   * Arguments are matched by position only. Many neighbouring parameters share a type, such as
   * TextView or AppCompatTextView, so swapping two arguments in the call from bind would still
   * compile but wire the wrong view to a field.
   */
  private ActivityNewsFeedPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsBar, @NonNull LinearLayout bannerAd,
      @NonNull AppCompatImageView closeButtonIcon, @NonNull FrameLayout detailsCloseButton,
      @NonNull View divider, @NonNull View divider3,
      @NonNull AppCompatImageView ivBack, @NonNull CircleImageView ivPublisherImage,
      @NonNull AppCompatImageView ivPublisherSource,
      @NonNull LayoutVideoUnavailableBinding layoutVideoError, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llStats,
      @NonNull LinearLayout llTopBar,
      @NonNull FrameLayout mainFrame, @NonNull AppCompatTextView newsItemStats,
      @NonNull TextView newsPageCategory,
      @NonNull TextView newsPageComments, @NonNull ImageView newsPageImage,
      @NonNull ImageView newsPageLogo, @NonNull AppCompatImageView newsPageMoreOption,
      @NonNull TextView newsPagePostedOn, @NonNull TextView newsPagePublisherName,
      @NonNull ScrollView newsPageScrollView,
      @NonNull TextView newsPageStats,
      @NonNull TextView newsPageTitle,
      @NonNull YouTubePlayerView newsPageVideoYoutube,
      @NonNull AdvancedWebView newsPageWebView, @NonNull LinearLayout nextCard,
      @NonNull LinearLayout prevCard,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout relatedPost, @NonNull TextView relatedPostDescription,
      @NonNull ImageView relatedPostImage, @NonNull TextView relatedPostText,
      @NonNull LinearLayout relatedVideo, @NonNull ImageView relatedVideoImage,
      @NonNull TextView relatedVideoText,
      @NonNull AppCompatTextView tvComments, @NonNull AppCompatTextView tvLikes,
      @NonNull AppCompatTextView tvPublisher, @NonNull AppCompatTextView tvPublisherImage,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvWhatsappShare,
      @NonNull StyledPlayerView videoView) {
    // Plain field assignments with no null checks. Non-null values rely on bind having checked
    // each lookup before calling here.
    this.rootView = rootView;
    this.actionsBar = actionsBar;
    this.bannerAd = bannerAd;
    this.closeButtonIcon = closeButtonIcon;
    this.detailsCloseButton = detailsCloseButton;
    this.divider = divider;
    this.divider3 = divider3;
    this.ivBack = ivBack;
    this.ivPublisherImage = ivPublisherImage;
    this.ivPublisherSource = ivPublisherSource;
    this.layoutVideoError = layoutVideoError;
    this.llComments = llComments;
    this.llStats = llStats;
    this.llTopBar = llTopBar;
    this.mainFrame = mainFrame;
    this.newsItemStats = newsItemStats;
    this.newsPageCategory = newsPageCategory;
    this.newsPageComments = newsPageComments;
    this.newsPageImage = newsPageImage;
    this.newsPageLogo = newsPageLogo;
    this.newsPageMoreOption = newsPageMoreOption;
    this.newsPagePostedOn = newsPagePostedOn;
    this.newsPagePublisherName = newsPagePublisherName;
    this.newsPageScrollView = newsPageScrollView;
    this.newsPageStats = newsPageStats;
    this.newsPageTitle = newsPageTitle;
    this.newsPageVideoYoutube = newsPageVideoYoutube;
    this.newsPageWebView = newsPageWebView;
    this.nextCard = nextCard;
    this.prevCard = prevCard;
    this.progressBar = progressBar;
    this.relatedPost = relatedPost;
    this.relatedPostDescription = relatedPostDescription;
    this.relatedPostImage = relatedPostImage;
    this.relatedPostText = relatedPostText;
    this.relatedVideo = relatedVideo;
    this.relatedVideoImage = relatedVideoImage;
    this.relatedVideoText = relatedVideoText;
    this.tvComments = tvComments;
    this.tvLikes = tvLikes;
    this.tvPublisher = tvPublisher;
    this.tvPublisherImage = tvPublisherImage;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvWhatsappShare = tvWhatsappShare;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, cast to RelativeLayout; it is not
    // re-inflated.
    return rootView;
  }

  @NonNull
  public static ActivityNewsFeedPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build LayoutParams from, and the
    // root's layout_* attributes are not applied until some other code adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsFeedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. This makes the
    // call return the layout's own root rather than the parent, which is what bind needs, while a
    // non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_news_feed_page, parent, false);
    if (attachToParent) {
      // Attaching needs a parent. If attachToParent is true and parent is null, this line throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // The lookups run only after attachment, so a missing view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewsFeedPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    // Each step sets id before its lookup, so at a break id always names the view that failed. For
    // example, if actions_bar is found but bannerAd is not, id holds R.id.bannerAd and the lookups
    // after it are skipped.
    missingId: {
      id = R.id.actions_bar;
      LinearLayout actionsBar = ViewBindings.findChildViewById(rootView, id);
      if (actionsBar == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.close_button_icon;
      AppCompatImageView closeButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonIcon == null) {
        break missingId;
      }

      id = R.id.details_close_button;
      FrameLayout detailsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsCloseButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPublisherImage;
      CircleImageView ivPublisherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherImage == null) {
        break missingId;
      }

      id = R.id.ivPublisherSource;
      AppCompatImageView ivPublisherSource = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherSource == null) {
        break missingId;
      }

      id = R.id.layout_video_error;
      // Looked up as a plain View because it is the root of an included layout; its typed children
      // are resolved by the nested bind on the next line.
      View layoutVideoError = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoError == null) {
        break missingId;
      }
      // The nested bind does its own lookups. If a view inside the panel is missing, it throws its
      // own exception, which passes straight out of this method and bypasses the missingId block
      // and its message.
      LayoutVideoUnavailableBinding binding_layoutVideoError = LayoutVideoUnavailableBinding.bind(layoutVideoError);

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llStats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.news_item_stats;
      AppCompatTextView newsItemStats = ViewBindings.findChildViewById(rootView, id);
      if (newsItemStats == null) {
        break missingId;
      }

      id = R.id.news_page_category;
      TextView newsPageCategory = ViewBindings.findChildViewById(rootView, id);
      if (newsPageCategory == null) {
        break missingId;
      }

      id = R.id.news_page_comments;
      TextView newsPageComments = ViewBindings.findChildViewById(rootView, id);
      if (newsPageComments == null) {
        break missingId;
      }

      id = R.id.news_page_image;
      ImageView newsPageImage = ViewBindings.findChildViewById(rootView, id);
      if (newsPageImage == null) {
        break missingId;
      }

      id = R.id.news_page_logo;
      ImageView newsPageLogo = ViewBindings.findChildViewById(rootView, id);
      if (newsPageLogo == null) {
        break missingId;
      }

      id = R.id.news_page_more_option;
      AppCompatImageView newsPageMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (newsPageMoreOption == null) {
        break missingId;
      }

      id = R.id.news_page_posted_on;
      TextView newsPagePostedOn = ViewBindings.findChildViewById(rootView, id);
      if (newsPagePostedOn == null) {
        break missingId;
      }

      id = R.id.news_page_publisher_name;
      TextView newsPagePublisherName = ViewBindings.findChildViewById(rootView, id);
      if (newsPagePublisherName == null) {
        break missingId;
      }

      id = R.id.news_page_scroll_view;
      ScrollView newsPageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (newsPageScrollView == null) {
        break missingId;
      }

      id = R.id.news_page_stats;
      TextView newsPageStats = ViewBindings.findChildViewById(rootView, id);
      if (newsPageStats == null) {
        break missingId;
      }

      id = R.id.news_page_title;
      TextView newsPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsPageTitle == null) {
        break missingId;
      }

      // This YouTube player, the web view below and the player at video_view are all required
      // here. A layout variant that drops any of them fails binding entirely, even if that page
      // never shows video.
      id = R.id.news_page_video_youtube;
      YouTubePlayerView newsPageVideoYoutube = ViewBindings.findChildViewById(rootView, id);
      if (newsPageVideoYoutube == null) {
        break missingId;
      }

      id = R.id.news_page_web_view;
      AdvancedWebView newsPageWebView = ViewBindings.findChildViewById(rootView, id);
      if (newsPageWebView == null) {
        break missingId;
      }

      id = R.id.nextCard;
      LinearLayout nextCard = ViewBindings.findChildViewById(rootView, id);
      if (nextCard == null) {
        break missingId;
      }

      id = R.id.prevCard;
      LinearLayout prevCard = ViewBindings.findChildViewById(rootView, id);
      if (prevCard == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters. Adding a view means adding
      // a matching lookup, null check and argument at the same position in both places.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relatedPost;
      LinearLayout relatedPost = ViewBindings.findChildViewById(rootView, id);
      if (relatedPost == null) {
        break missingId;
      }

      id = R.id.relatedPostDescription;
      TextView relatedPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (relatedPostDescription == null) {
        break missingId;
      }

      id = R.id.relatedPostImage;
      ImageView relatedPostImage = ViewBindings.findChildViewById(rootView, id);
      if (relatedPostImage == null) {
        break missingId;
      }

      id = R.id.relatedPostText;
      TextView relatedPostText = ViewBindings.findChildViewById(rootView, id);
      if (relatedPostText == null) {
        break missingId;
      }

      id = R.id.relatedVideo;
      LinearLayout relatedVideo = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideo == null) {
        break missingId;
      }

      id = R.id.relatedVideoImage;
      ImageView relatedVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideoImage == null) {
        break missingId;
      }

      id = R.id.relatedVideoText;
      TextView relatedVideoText = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideoText == null) {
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

      id = R.id.tvPublisher;
      AppCompatTextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tvPublisherImage;
      AppCompatTextView tvPublisherImage = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherImage == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWhatsappShare;
      AppCompatTextView tvWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappShare == null) {
        break missingId;
      }

      // Last lookup. Falling through its check means every required view above was found.
      id = R.id.video_view;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null, matching the
      // constructor's @NonNull contract.
      return new ActivityNewsFeedPageBinding((RelativeLayout) rootView, actionsBar, bannerAd,
          closeButtonIcon, detailsCloseButton, divider, divider3,
          ivBack, ivPublisherImage, ivPublisherSource, binding_layoutVideoError, llComments,
          llStats,
          llTopBar, mainFrame, newsItemStats, newsPageCategory,
          newsPageComments, newsPageImage, newsPageLogo, newsPageMoreOption,
          newsPagePostedOn, newsPagePublisherName, newsPageScrollView, newsPageStats,
          newsPageTitle, newsPageVideoYoutube, newsPageWebView, nextCard, prevCard,
          progressBar,
          relatedPost,
          relatedPostDescription, relatedPostImage,
          relatedPostText, relatedVideo, relatedVideoImage, relatedVideoText,
          tvComments, tvLikes, tvPublisher, tvPublisherImage, tvShare, tvTime,
          tvWhatsappShare,
          videoView);
    }
    // Reached only through a break. getResourceName turns the stored int into a readable name of
    // the form package:type/entry, for example one ending in id/bannerAd, so the message names the
    // layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a partly bound object and must not expect a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
