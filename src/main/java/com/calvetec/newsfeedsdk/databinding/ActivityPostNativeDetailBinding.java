/*
 * Binds the post-detail screen layout to typed references, so callers reach its views through
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which looks up every
 * required child by id, stops at the first one not found, and otherwise passes all of them to the
 * private constructor in one call. A successful bind gives an immutable object whose final fields
 * all hold non-null views taken from the one inflated hierarchy. A missing view is never bound as
 * null: bind throws instead, naming the first absent id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the full set of lookups. Each field is final and points into the hierarchy under rootView, so
 * the object lives as long as that hierarchy does.
 */
public final class ActivityPostNativeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view handed to bind, cast to
   * RelativeLayout, not a view found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout articleEndNative;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatTextView commentCount;

  @NonNull
  public final CardView commentCountCard;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final AppCompatTextView headerComments;

  @NonNull
  public final AppCompatTextView headerLike;

  @NonNull
  public final AppCompatImageView headerShare;

  /**
   * This is a CircleImageView found under R.id.ivPublisherImage, separate from the text view
   * tvPublisherImage further down.
   */
  @NonNull
  public final CircleImageView ivPublisherImage;

  @NonNull
  public final LinearLayout nativeBtwArticle;

  @NonNull
  public final AppCompatTextView newsPageTitle;

  @NonNull
  public final LinearLayout nextCard;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout prevCard;

  @NonNull
  public final LinearLayout relatedPostLayout;

  @NonNull
  public final RecyclerView rvAllNativeComments;

  @NonNull
  public final RecyclerView rvAllNativeRelated;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvCommentTitle;

  @NonNull
  public final AppCompatImageView tvComments;

  @NonNull
  public final AppCompatTextView tvCommentsExplore;

  @NonNull
  public final AppCompatImageView tvLikes;

  @NonNull
  public final AppCompatTextView tvPublisher;

  @NonNull
  public final AppCompatTextView tvPublisherImage;

  @NonNull
  public final AppCompatTextView tvRelatedPostsTitle;

  @NonNull
  public final AppCompatImageView tvShare;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatImageView tvWhatsappShare;

  @NonNull
  public final CircleImageView userProfilePic;

  @NonNull
  public final WebView webview;

  /**
   * The parameter order must match the argument order at the single call in bind. Many
   * neighbouring parameters share a type, so swapping two of them would still compile but would
   * put views in the wrong fields.
   */
  private ActivityPostNativeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout articleEndNative, @NonNull AppCompatImageView backBtn,
      @NonNull LinearLayout bannerAd, @NonNull AppCompatImageView bgImage,
      @NonNull AppCompatTextView commentCount, @NonNull CardView commentCountCard,
      @NonNull EditText etComment, @NonNull FlexboxLayout flexboxLayout,
      @NonNull AppCompatTextView headerComments, @NonNull AppCompatTextView headerLike,
      @NonNull AppCompatImageView headerShare, @NonNull CircleImageView ivPublisherImage,
      @NonNull LinearLayout nativeBtwArticle, @NonNull AppCompatTextView newsPageTitle,
      @NonNull LinearLayout nextCard, @NonNull ProgressBar pbLoading,
      @NonNull LinearLayout prevCard, @NonNull LinearLayout relatedPostLayout,
      @NonNull RecyclerView rvAllNativeComments, @NonNull RecyclerView rvAllNativeRelated,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvCommentTitle,
      @NonNull AppCompatImageView tvComments, @NonNull AppCompatTextView tvCommentsExplore,
      @NonNull AppCompatImageView tvLikes, @NonNull AppCompatTextView tvPublisher,
      @NonNull AppCompatTextView tvPublisherImage, @NonNull AppCompatTextView tvRelatedPostsTitle,
      @NonNull AppCompatImageView tvShare, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatImageView tvWhatsappShare, @NonNull CircleImageView userProfilePic,
      @NonNull WebView webview) {
    // The assignments do no checks. Non-null values rest on bind having rejected every null lookup
    // before this call.
    this.rootView = rootView;
    this.articleEndNative = articleEndNative;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.bgImage = bgImage;
    this.commentCount = commentCount;
    this.commentCountCard = commentCountCard;
    this.etComment = etComment;
    this.flexboxLayout = flexboxLayout;
    this.headerComments = headerComments;
    this.headerLike = headerLike;
    this.headerShare = headerShare;
    this.ivPublisherImage = ivPublisherImage;
    this.nativeBtwArticle = nativeBtwArticle;
    this.newsPageTitle = newsPageTitle;
    this.nextCard = nextCard;
    this.pbLoading = pbLoading;
    this.prevCard = prevCard;
    this.relatedPostLayout = relatedPostLayout;
    this.rvAllNativeComments = rvAllNativeComments;
    this.rvAllNativeRelated = rvAllNativeRelated;
    this.scrollView = scrollView;
    this.tvCommentTitle = tvCommentTitle;
    this.tvComments = tvComments;
    this.tvCommentsExplore = tvCommentsExplore;
    this.tvLikes = tvLikes;
    this.tvPublisher = tvPublisher;
    this.tvPublisherImage = tvPublisherImage;
    this.tvRelatedPostsTitle = tvRelatedPostsTitle;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvWhatsappShare = tvWhatsappShare;
    this.userProfilePic = userProfilePic;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows the interface's View to RelativeLayout, so callers get the layout
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPostNativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the layout's root layout_ attributes have no parent to
    // resolve against. Use the three-argument overload when the view will sit inside a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostNativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout's own root. With true it
    // would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_post_native_detail, parent, false);
    // When attachToParent is true, parent must be non-null. A null parent would make addView throw
    // a NullPointerException, even though the annotation allows null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the lookups see the same hierarchy the caller will
    // display.
    return bind(root);
  }

  @NonNull
  public static ActivityPostNativeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labelled block is the only way out to the error path. Any break skips the return and
    // falls through to the throw after the block, so reaching the constructor call proves all
    // lookups succeeded.
    missingId: {
      id = R.id.articleEndNative;
      // The result type is inferred from the assignment target. A view that has this id but a
      // different class fails with a ClassCastException here instead of taking the null branch.
      LinearLayout articleEndNative = ViewBindings.findChildViewById(rootView, id);
      if (articleEndNative == null) {
        break missingId;
      }

      // The order of these checks decides which id the error names. If both back_btn and webview
      // are missing, the message names back_btn, because it is checked before webview and the
      // break stops the scan there.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.commentCount;
      AppCompatTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentCountCard;
      CardView commentCountCard = ViewBindings.findChildViewById(rootView, id);
      if (commentCountCard == null) {
        break missingId;
      }

      // The resource id et_comment, with an underscore, fills the camel-case field etComment.
      // Renaming the id in the layout means changing this constant; the field name can stay.
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.headerComments;
      AppCompatTextView headerComments = ViewBindings.findChildViewById(rootView, id);
      if (headerComments == null) {
        break missingId;
      }

      id = R.id.headerLike;
      AppCompatTextView headerLike = ViewBindings.findChildViewById(rootView, id);
      if (headerLike == null) {
        break missingId;
      }

      id = R.id.headerShare;
      AppCompatImageView headerShare = ViewBindings.findChildViewById(rootView, id);
      if (headerShare == null) {
        break missingId;
      }

      id = R.id.ivPublisherImage;
      CircleImageView ivPublisherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherImage == null) {
        break missingId;
      }

      id = R.id.nativeBtwArticle;
      LinearLayout nativeBtwArticle = ViewBindings.findChildViewById(rootView, id);
      if (nativeBtwArticle == null) {
        break missingId;
      }

      // The id news_page_title maps to newsPageTitle in the same underscore-to-camel-case way as
      // the other ids here.
      id = R.id.news_page_title;
      AppCompatTextView newsPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsPageTitle == null) {
        break missingId;
      }

      id = R.id.nextCard;
      LinearLayout nextCard = ViewBindings.findChildViewById(rootView, id);
      if (nextCard == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.prevCard;
      LinearLayout prevCard = ViewBindings.findChildViewById(rootView, id);
      if (prevCard == null) {
        break missingId;
      }

      id = R.id.relatedPostLayout;
      LinearLayout relatedPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedPostLayout == null) {
        break missingId;
      }

      // The two RecyclerViews are looked up separately, by rv_all_native_comments and
      // rv_all_native_related. Losing either one alone is enough to fail the whole bind.
      id = R.id.rv_all_native_comments;
      RecyclerView rvAllNativeComments = ViewBindings.findChildViewById(rootView, id);
      if (rvAllNativeComments == null) {
        break missingId;
      }

      id = R.id.rv_all_native_related;
      RecyclerView rvAllNativeRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvAllNativeRelated == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      AppCompatTextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      // This field is typed as an image view even with its tv prefix, so code reading it must
      // treat it as an AppCompatImageView.
      id = R.id.tvComments;
      AppCompatImageView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvCommentsExplore;
      AppCompatTextView tvCommentsExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsExplore == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      AppCompatImageView tvLikes = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvRelatedPostsTitle;
      AppCompatTextView tvRelatedPostsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedPostsTitle == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatImageView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWhatsappShare;
      AppCompatImageView tvWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappShare == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      CircleImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      // This lookup is last, so a missing webview is reported only when every earlier view was
      // found.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass. A root of any other View type finds all its
      // children and then fails here with a ClassCastException, not with the missing-view error.
      return new ActivityPostNativeDetailBinding((RelativeLayout) rootView, articleEndNative,
          backBtn, bannerAd, bgImage, commentCount, commentCountCard, etComment, flexboxLayout,
          headerComments, headerLike, headerShare, ivPublisherImage, nativeBtwArticle, newsPageTitle,
          nextCard, pbLoading, prevCard, relatedPostLayout, rvAllNativeComments, rvAllNativeRelated,
          scrollView, tvCommentTitle, tvComments, tvCommentsExplore, tvLikes, tvPublisher,
          tvPublisherImage, tvRelatedPostsTitle, tvShare, tvTime, tvWhatsappShare, userProfilePic,
          webview);
    }
    // At this point id still holds the constant that failed. getResourceName turns it into the
    // package:type/entry form, and throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException. Callers that catch it can read the message,
    // which starts with the fixed prefix and ends with the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
