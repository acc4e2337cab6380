/*
 * Gives direct references to the views of the post-saver home layout, so callers can reach them
 * without looking each one up again. A binding comes from inflate, which inflates the layout and
 * hands the new root to bind, or from bind called on a tree that is already inflated. bind finds
 * each child view by ID and stops at the first one that is absent, throwing an error. Otherwise it
 * passes every view to the private constructor, which stores each in a final field. getRoot then
 * returns the CoordinatorLayout at the top of the tree.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * Every field is final and set once during construction, so a binding stays tied to the one view
 * tree it was built from. Each newly inflated tree needs a new binding.
 */
public final class FragmentHomePostSaverBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object as clPostSaverRoot, because
   * bind passes the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnTelegram;

  @NonNull
  public final ConstraintLayout clApplyTool;

  /**
   * This view is not looked up by ID. bind casts the root view itself, so this field and rootView
   * refer to the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout clPostSaverRoot;

  @NonNull
  public final ConstraintLayout clTelegram;

  @NonNull
  public final ImageView closeDownloadCard;

  @NonNull
  public final CollapsingToolbarLayout ctlPostSaver;

  @NonNull
  public final ConstraintLayout cvPsTools;

  @NonNull
  public final TextView cvPsToolsAll;

  @NonNull
  public final TextView cvPsToolsTitle;

  @NonNull
  public final ImageView downloadI;

  @NonNull
  public final ConstraintLayout downloadInfoCard;

  @NonNull
  public final ContentLoadingProgressBar downloadL;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final RelativeLayout dpDownload;

  @NonNull
  public final AppCompatImageView dpDownloadImage;

  @NonNull
  public final AppCompatTextView dpDownloadText;

  @NonNull
  public final ImageView imgPsFb;

  @NonNull
  public final ImageView imgPsInsta;

  @NonNull
  public final ImageView imgPsInvite;

  @NonNull
  public final ImageView imgPsInviteClose;

  @NonNull
  public final ImageView imgPsShare;

  @NonNull
  public final ImageView ivShareDownloadedPost;

  @NonNull
  public final AppCompatImageView ivTelegram;

  @NonNull
  public final ImageView ivToolImage;

  @NonNull
  public final RelativeLayout llCaptionGenerator;

  @NonNull
  public final AppCompatImageView llCaptionGeneratorImage;

  @NonNull
  public final AppCompatTextView llCaptionGeneratorText;

  @NonNull
  public final AppCompatImageView llHashTagMakerImage;

  @NonNull
  public final RelativeLayout llHashTagMakerLayout;

  @NonNull
  public final AppCompatTextView llHashTagMakerText;

  @NonNull
  public final RelativeLayout llPhotoGrid;

  @NonNull
  public final AppCompatImageView llPhotoGridImage;

  @NonNull
  public final AppCompatTextView llPhotoGridText;

  @NonNull
  public final LinearLayout llPostSaver;

  @NonNull
  public final FrameLayout nativeAdAreaPS;

  @NonNull
  public final NestedScrollView nsvPostSaver;

  @NonNull
  public final TextView openDownloadedItem;

  /**
   * Typed as a plain View, so bind accepts a view of any class that carries this ID. A caller that
   * needs a narrower type has to cast it.
   */
  @NonNull
  public final View ratingDialog;

  @NonNull
  public final RelativeLayout rlPsInvite;

  @NonNull
  public final TabLayout tlPostSaver;

  @NonNull
  public final LinearLayout topDeck;

  @NonNull
  public final AppCompatTextView tvJoinInStore;

  @NonNull
  public final AppCompatTextView tvJoinInStoreDesc;

  @NonNull
  public final TextView tvPsInviteDes;

  @NonNull
  public final TextView tvPsInviteText;

  @NonNull
  public final TextView tvToolAction;

  @NonNull
  public final TextView tvToolDesc;

  @NonNull
  public final TextView tvToolTitle;

  @NonNull
  public final ViewPager vpPostSaver;

  private FragmentHomePostSaverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnTelegram, @NonNull ConstraintLayout clApplyTool,
      @NonNull CoordinatorLayout clPostSaverRoot, @NonNull ConstraintLayout clTelegram,
      @NonNull ImageView closeDownloadCard, @NonNull CollapsingToolbarLayout ctlPostSaver,
      @NonNull ConstraintLayout cvPsTools, @NonNull TextView cvPsToolsAll,
      @NonNull TextView cvPsToolsTitle, @NonNull ImageView downloadI,
      @NonNull ConstraintLayout downloadInfoCard, @NonNull ContentLoadingProgressBar downloadL,
      @NonNull TextView downloadText, @NonNull RelativeLayout dpDownload,
      @NonNull AppCompatImageView dpDownloadImage, @NonNull AppCompatTextView dpDownloadText,
      @NonNull ImageView imgPsFb, @NonNull ImageView imgPsInsta, @NonNull ImageView imgPsInvite,
      @NonNull ImageView imgPsInviteClose, @NonNull ImageView imgPsShare,
      @NonNull ImageView ivShareDownloadedPost, @NonNull AppCompatImageView ivTelegram,
      @NonNull ImageView ivToolImage, @NonNull RelativeLayout llCaptionGenerator,
      @NonNull AppCompatImageView llCaptionGeneratorImage,
      @NonNull AppCompatTextView llCaptionGeneratorText,
      @NonNull AppCompatImageView llHashTagMakerImage,
      @NonNull RelativeLayout llHashTagMakerLayout, @NonNull AppCompatTextView llHashTagMakerText,
      @NonNull RelativeLayout llPhotoGrid, @NonNull AppCompatImageView llPhotoGridImage,
      @NonNull AppCompatTextView llPhotoGridText, @NonNull LinearLayout llPostSaver,
      @NonNull FrameLayout nativeAdAreaPS, @NonNull NestedScrollView nsvPostSaver,
      @NonNull TextView openDownloadedItem, @NonNull View ratingDialog,
      @NonNull RelativeLayout rlPsInvite, @NonNull TabLayout tlPostSaver,
      @NonNull LinearLayout topDeck, @NonNull AppCompatTextView tvJoinInStore,
      @NonNull AppCompatTextView tvJoinInStoreDesc, @NonNull TextView tvPsInviteDes,
      @NonNull TextView tvPsInviteText, @NonNull TextView tvToolAction,
      @NonNull TextView tvToolDesc, @NonNull TextView tvToolTitle, @NonNull ViewPager vpPostSaver) {
    this.rootView = rootView;
    this.btnTelegram = btnTelegram;
    this.clApplyTool = clApplyTool;
    this.clPostSaverRoot = clPostSaverRoot;
    this.clTelegram = clTelegram;
    this.closeDownloadCard = closeDownloadCard;
    this.ctlPostSaver = ctlPostSaver;
    this.cvPsTools = cvPsTools;
    this.cvPsToolsAll = cvPsToolsAll;
    this.cvPsToolsTitle = cvPsToolsTitle;
    this.downloadI = downloadI;
    this.downloadInfoCard = downloadInfoCard;
    this.downloadL = downloadL;
    this.downloadText = downloadText;
    this.dpDownload = dpDownload;
    this.dpDownloadImage = dpDownloadImage;
    this.dpDownloadText = dpDownloadText;
    this.imgPsFb = imgPsFb;
    this.imgPsInsta = imgPsInsta;
    this.imgPsInvite = imgPsInvite;
    this.imgPsInviteClose = imgPsInviteClose;
    this.imgPsShare = imgPsShare;
    this.ivShareDownloadedPost = ivShareDownloadedPost;
    this.ivTelegram = ivTelegram;
    this.ivToolImage = ivToolImage;
    this.llCaptionGenerator = llCaptionGenerator;
    this.llCaptionGeneratorImage = llCaptionGeneratorImage;
    this.llCaptionGeneratorText = llCaptionGeneratorText;
    this.llHashTagMakerImage = llHashTagMakerImage;
    this.llHashTagMakerLayout = llHashTagMakerLayout;
    this.llHashTagMakerText = llHashTagMakerText;
    this.llPhotoGrid = llPhotoGrid;
    this.llPhotoGridImage = llPhotoGridImage;
    this.llPhotoGridText = llPhotoGridText;
    this.llPostSaver = llPostSaver;
    this.nativeAdAreaPS = nativeAdAreaPS;
    this.nsvPostSaver = nsvPostSaver;
    this.openDownloadedItem = openDownloadedItem;
    this.ratingDialog = ratingDialog;
    this.rlPsInvite = rlPsInvite;
    this.tlPostSaver = tlPostSaver;
    this.topDeck = topDeck;
    this.tvJoinInStore = tvJoinInStore;
    this.tvJoinInStoreDesc = tvJoinInStoreDesc;
    this.tvPsInviteDes = tvPsInviteDes;
    this.tvPsInviteText = tvPsInviteText;
    this.tvToolAction = tvToolAction;
    this.tvToolDesc = tvToolDesc;
    this.tvToolTitle = tvToolTitle;
    this.vpPostSaver = vpPostSaver;
  }

  /**
   * The covariant return type narrows ViewBinding's View to CoordinatorLayout, so callers get the
   * root's real type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. The inflater then has no parent from which to
   * build layout params for the root, so the caller must attach the returned view itself.
   */
  @NonNull
  public static FragmentHomePostSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePostSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. The parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_home_post_saver, parent, false);
    // Attaching is done by hand instead of by the inflater. A true flag therefore needs a non-null
    // parent, and the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // while the root is already attached to the parent.
    return bind(root);
  }

  /**
   * Resolves every required child of an inflated tree and either returns a complete binding or
   * throws. It never returns a partial one.
   */
  @NonNull
  public static FragmentHomePostSaverBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the view that was not found.
    int id;
    // Any break skips the constructor call below and falls through to the throw. Control reaches
    // the return only if every lookup succeeds.
    missingId: {
      // Each step sets id before calling findViewById. When several views are absent, the one
      // reported is the first in this sequence; for example, with both btnTelegram and clApplyTool
      // missing, the error names btnTelegram.
      id = R.id.btnTelegram;
      AppCompatButton btnTelegram = rootView.findViewById(id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.clApplyTool;
      ConstraintLayout clApplyTool = rootView.findViewById(id);
      if (clApplyTool == null) {
        break missingId;
      }

      // A cast, not a lookup. A root that is not a CoordinatorLayout throws ClassCastException
      // here, though only after btnTelegram and clApplyTool have been found.
      CoordinatorLayout clPostSaverRoot = (CoordinatorLayout) rootView;

      id = R.id.clTelegram;
      ConstraintLayout clTelegram = rootView.findViewById(id);
      if (clTelegram == null) {
        break missingId;
      }

      // This ID comes from story.reels.downloader.video.R, not from this package's R. findViewById
      // compares only the integer, so the layout's view must carry this exact ID.
      id = story.reels.downloader.video.R.id.closeDownloadCard;
      ImageView closeDownloadCard = rootView.findViewById(id);
      if (closeDownloadCard == null) {
        break missingId;
      }

      id = R.id.ctl_post_saver;
      CollapsingToolbarLayout ctlPostSaver = rootView.findViewById(id);
      if (ctlPostSaver == null) {
        break missingId;
      }

      id = R.id.cv_ps_tools;
      ConstraintLayout cvPsTools = rootView.findViewById(id);
      if (cvPsTools == null) {
        break missingId;
      }

      id = R.id.cv_ps_tools_all;
      TextView cvPsToolsAll = rootView.findViewById(id);
      if (cvPsToolsAll == null) {
        break missingId;
      }

      id = R.id.cv_ps_tools_title;
      TextView cvPsToolsTitle = rootView.findViewById(id);
      if (cvPsToolsTitle == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.downloadI;
      ImageView downloadI = rootView.findViewById(id);
      if (downloadI == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.downloadInfoCard;
      ConstraintLayout downloadInfoCard = rootView.findViewById(id);
      if (downloadInfoCard == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.downloadL;
      // The same pattern as every step: a null result breaks out with id still holding this view's
      // ID.
      ContentLoadingProgressBar downloadL = rootView.findViewById(id);
      if (downloadL == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.downloadText;
      TextView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.dpDownload;
      RelativeLayout dpDownload = rootView.findViewById(id);
      if (dpDownload == null) {
        break missingId;
      }

      id = R.id.dpDownload_image;
      AppCompatImageView dpDownloadImage = rootView.findViewById(id);
      if (dpDownloadImage == null) {
        break missingId;
      }

      id = R.id.dpDownload_text;
      AppCompatTextView dpDownloadText = rootView.findViewById(id);
      if (dpDownloadText == null) {
        break missingId;
      }

      id = R.id.img_ps_fb;
      ImageView imgPsFb = rootView.findViewById(id);
      if (imgPsFb == null) {
        break missingId;
      }

      id = R.id.img_ps_insta;
      ImageView imgPsInsta = rootView.findViewById(id);
      if (imgPsInsta == null) {
        break missingId;
      }

      id = R.id.img_ps_invite;
      ImageView imgPsInvite = rootView.findViewById(id);
      if (imgPsInvite == null) {
        break missingId;
      }

      id = R.id.img_ps_invite_close;
      ImageView imgPsInviteClose = rootView.findViewById(id);
      if (imgPsInviteClose == null) {
        break missingId;
      }

      id = R.id.img_ps_share;
      ImageView imgPsShare = rootView.findViewById(id);
      if (imgPsShare == null) {
        break missingId;
      }

      id = R.id.ivShareDownloadedPost;
      ImageView ivShareDownloadedPost = rootView.findViewById(id);
      if (ivShareDownloadedPost == null) {
        break missingId;
      }

      id = R.id.ivTelegram;
      AppCompatImageView ivTelegram = rootView.findViewById(id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.ivToolImage;
      ImageView ivToolImage = rootView.findViewById(id);
      if (ivToolImage == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llCaptionGenerator;
      RelativeLayout llCaptionGenerator = rootView.findViewById(id);
      if (llCaptionGenerator == null) {
        break missingId;
      }

      // In this group the container and text IDs come from story.reels.downloader.video.R, while
      // the image ID comes from this package's R. Keep each constant's R class when editing.
      id = R.id.llCaptionGenerator_image;
      AppCompatImageView llCaptionGeneratorImage = rootView.findViewById(id);
      if (llCaptionGeneratorImage == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llCaptionGenerator_text;
      AppCompatTextView llCaptionGeneratorText = rootView.findViewById(id);
      if (llCaptionGeneratorText == null) {
        break missingId;
      }

      id = R.id.llHashTagMaker_image;
      AppCompatImageView llHashTagMakerImage = rootView.findViewById(id);
      if (llHashTagMakerImage == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llHashTagMaker_layout;
      RelativeLayout llHashTagMakerLayout = rootView.findViewById(id);
      if (llHashTagMakerLayout == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llHashTagMaker_text;
      AppCompatTextView llHashTagMakerText = rootView.findViewById(id);
      if (llHashTagMakerText == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llPhotoGrid;
      RelativeLayout llPhotoGrid = rootView.findViewById(id);
      if (llPhotoGrid == null) {
        break missingId;
      }

      id = R.id.llPhotoGrid_image;
      AppCompatImageView llPhotoGridImage = rootView.findViewById(id);
      if (llPhotoGridImage == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llPhotoGrid_text;
      AppCompatTextView llPhotoGridText = rootView.findViewById(id);
      if (llPhotoGridText == null) {
        break missingId;
      }

      id = R.id.ll_post_saver;
      LinearLayout llPostSaver = rootView.findViewById(id);
      if (llPostSaver == null) {
        break missingId;
      }

      id = R.id.nativeAdAreaPS;
      FrameLayout nativeAdAreaPS = rootView.findViewById(id);
      if (nativeAdAreaPS == null) {
        break missingId;
      }

      id = R.id.nsv_post_saver;
      NestedScrollView nsvPostSaver = rootView.findViewById(id);
      if (nsvPostSaver == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.openDownloadedItem;
      TextView openDownloadedItem = rootView.findViewById(id);
      if (openDownloadedItem == null) {
        break missingId;
      }

      // Because the variable is a plain View, any view with this ID passes the check, whatever its
      // class.
      id = R.id.rating_dialog;
      View ratingDialog = rootView.findViewById(id);
      if (ratingDialog == null) {
        break missingId;
      }

      id = R.id.rl_ps_invite;
      RelativeLayout rlPsInvite = rootView.findViewById(id);
      if (rlPsInvite == null) {
        break missingId;
      }

      id = R.id.tl_post_saver;
      TabLayout tlPostSaver = rootView.findViewById(id);
      if (tlPostSaver == null) {
        break missingId;
      }

      id = R.id.topDeck;
      LinearLayout topDeck = rootView.findViewById(id);
      if (topDeck == null) {
        break missingId;
      }

      id = R.id.tvJoinInStore;
      AppCompatTextView tvJoinInStore = rootView.findViewById(id);
      if (tvJoinInStore == null) {
        break missingId;
      }

      id = R.id.tvJoinInStoreDesc;
      AppCompatTextView tvJoinInStoreDesc = rootView.findViewById(id);
      if (tvJoinInStoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_ps_invite_des;
      TextView tvPsInviteDes = rootView.findViewById(id);
      if (tvPsInviteDes == null) {
        break missingId;
      }

      id = R.id.tv_ps_invite_text;
      TextView tvPsInviteText = rootView.findViewById(id);
      if (tvPsInviteText == null) {
        break missingId;
      }

      id = R.id.tvToolAction;
      TextView tvToolAction = rootView.findViewById(id);
      if (tvToolAction == null) {
        break missingId;
      }

      id = R.id.tvToolDesc;
      TextView tvToolDesc = rootView.findViewById(id);
      if (tvToolDesc == null) {
        break missingId;
      }

      id = R.id.tvToolTitle;
      TextView tvToolTitle = rootView.findViewById(id);
      if (tvToolTitle == null) {
        break missingId;
      }

      // The last required lookup. Once it passes, every argument to the constructor is known to be
      // non-null.
      id = R.id.vp_post_saver;
      ViewPager vpPostSaver = rootView.findViewById(id);
      if (vpPostSaver == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so rootView and clPostSaverRoot end up as
      // the same object.
      return new FragmentHomePostSaverBinding((CoordinatorLayout) rootView, btnTelegram,
          clApplyTool, clPostSaverRoot, clTelegram, closeDownloadCard, ctlPostSaver, cvPsTools,
          cvPsToolsAll, cvPsToolsTitle, downloadI, downloadInfoCard, downloadL, downloadText,
          dpDownload, dpDownloadImage, dpDownloadText, imgPsFb, imgPsInsta, imgPsInvite,
          imgPsInviteClose, imgPsShare, ivShareDownloadedPost, ivTelegram, ivToolImage,
          llCaptionGenerator, llCaptionGeneratorImage, llCaptionGeneratorText, llHashTagMakerImage,
          llHashTagMakerLayout, llHashTagMakerText, llPhotoGrid, llPhotoGridImage, llPhotoGridText,
          llPostSaver, nativeAdAreaPS, nsvPostSaver, openDownloadedItem, ratingDialog, rlPsInvite,
          tlPostSaver, topDeck, tvJoinInStore, tvJoinInStoreDesc, tvPsInviteDes, tvPsInviteText,
          tvToolAction, tvToolDesc, tvToolTitle, vpPostSaver);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // which view is missing and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. Reaching it means the
    // inflated tree lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
