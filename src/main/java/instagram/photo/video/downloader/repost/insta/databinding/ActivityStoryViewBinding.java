/*
 * Holds typed references to the views of the activity_story_view layout, so callers skip repeated
 * findViewById calls. An instance comes only from bind, which takes an already inflated root, or
 * from the inflate overloads, which inflate the layout and then call bind. bind finds 27 child
 * views by ID and passes them to the private constructor, so every public field is non-null once
 * an instance exists. The root must be a RelativeLayout. The same root object fills both the
 * private root field and rlSvRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * All fields are final and set once by the private constructor, so a binding never changes which
 * views it points at.
 */
public final class ActivityStoryViewBinding implements ViewBinding {
  /**
   * The root that inflate or bind was given; getRoot returns it, and it is the same object as
   * rlSvRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CardView cvProfileImage;

  @NonNull
  public final ImageView imgSVStatus;

  @NonNull
  public final ImageView instaProfileImage;

  @NonNull
  public final LinearLayout llSVAction;

  @NonNull
  public final LinearLayout llSVOther;

  @NonNull
  public final LinearLayout llSVStatus;

  @NonNull
  public final FrameLayout nativeAdAreaSV;

  @NonNull
  public final Toolbar profileToolBar;

  @NonNull
  public final ContentLoadingProgressBar progressBarSV;

  @NonNull
  public final ContentLoadingProgressBar progressBarSVFollow;

  @NonNull
  public final RelativeLayout rlSVUser;

  @NonNull
  public final RelativeLayout rlSVUserDetails;

  /**
   * Not found by ID: bind fills it with the root view itself, so it and getRoot refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlSvRoot;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtSVBio;

  @NonNull
  public final TextView txtSVFollow;

  @NonNull
  public final TextView txtSVFollowerDes;

  @NonNull
  public final TextView txtSVFollowers;

  @NonNull
  public final TextView txtSVFollowing;

  @NonNull
  public final TextView txtSVFollowingDes;

  @NonNull
  public final TextView txtSVFullName;

  @NonNull
  public final TextView txtSVPost;

  @NonNull
  public final TextView txtSVPostDes;

  @NonNull
  public final TextView txtSVStatus;

  @NonNull
  public final TextView txtSVViewDP;

  @NonNull
  public final TextView txtSVViewStories;

  /**
   * Private, so instances come only from bind, which has already checked each view it passes here
   * for null; the constructor only stores them.
   */
  private ActivityStoryViewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backArrow, @NonNull CardView cvProfileImage, @NonNull ImageView imgSVStatus,
      @NonNull ImageView instaProfileImage, @NonNull LinearLayout llSVAction,
      @NonNull LinearLayout llSVOther, @NonNull LinearLayout llSVStatus,
      @NonNull FrameLayout nativeAdAreaSV, @NonNull Toolbar profileToolBar,
      @NonNull ContentLoadingProgressBar progressBarSV,
      @NonNull ContentLoadingProgressBar progressBarSVFollow, @NonNull RelativeLayout rlSVUser,
      @NonNull RelativeLayout rlSVUserDetails, @NonNull RelativeLayout rlSvRoot,
      @NonNull TextView toolbarTitle, @NonNull TextView txtSVBio, @NonNull TextView txtSVFollow,
      @NonNull TextView txtSVFollowerDes, @NonNull TextView txtSVFollowers,
      @NonNull TextView txtSVFollowing, @NonNull TextView txtSVFollowingDes,
      @NonNull TextView txtSVFullName, @NonNull TextView txtSVPost, @NonNull TextView txtSVPostDes,
      @NonNull TextView txtSVStatus, @NonNull TextView txtSVViewDP,
      @NonNull TextView txtSVViewStories) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.cvProfileImage = cvProfileImage;
    this.imgSVStatus = imgSVStatus;
    this.instaProfileImage = instaProfileImage;
    this.llSVAction = llSVAction;
    this.llSVOther = llSVOther;
    this.llSVStatus = llSVStatus;
    this.nativeAdAreaSV = nativeAdAreaSV;
    this.profileToolBar = profileToolBar;
    this.progressBarSV = progressBarSV;
    this.progressBarSVFollow = progressBarSVFollow;
    this.rlSVUser = rlSVUser;
    this.rlSVUserDetails = rlSVUserDetails;
    this.rlSvRoot = rlSvRoot;
    this.toolbarTitle = toolbarTitle;
    this.txtSVBio = txtSVBio;
    this.txtSVFollow = txtSVFollow;
    this.txtSVFollowerDes = txtSVFollowerDes;
    this.txtSVFollowers = txtSVFollowers;
    this.txtSVFollowing = txtSVFollowing;
    this.txtSVFollowingDes = txtSVFollowingDes;
    this.txtSVFullName = txtSVFullName;
    this.txtSVPost = txtSVPost;
    this.txtSVPostDes = txtSVPostDes;
    this.txtSVStatus = txtSVStatus;
    this.txtSVViewDP = txtSVViewDP;
    this.txtSVViewStories = txtSVViewStories;
  }

  /**
   * Meets the ViewBinding contract by returning the top-level RelativeLayout, the view a caller
   * displays or attaches.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the layout is inflated without parent layout parameters and is
   * left detached.
   */
  @NonNull
  public static ActivityStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root gets layout parameters from it, with
   * attachToRoot false. The root is then added by hand when attachToParent is true. A null parent
   * with attachToParent true fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_story_view, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing view, the root
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, including a root inflated elsewhere;
   * it inflates nothing itself.
   */
  @NonNull
  public static ActivityStoryViewBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the block and is reported by ID.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that just failed. For
    // example, if appBar and backArrow are found but cvProfileImage is not, id ends as the
    // cvProfileImage ID, and the exception message names that resource.
    missingId: {
      // The ID for appBar is read from the com.easyfilepicker resource class, and many later IDs
      // from the story.reels.downloader.video one, while other IDs and the layout come from this
      // package. Each lookup works only if its ID matches a view inside this layout.
      id = com.easyfilepicker.R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(com.easyfilepicker.R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.backArrow;
      ImageView backArrow = rootView.findViewById(story.reels.downloader.video.R.id.backArrow);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cvProfileImage;
      CardView cvProfileImage = rootView.findViewById(R.id.cvProfileImage);
      if (cvProfileImage == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.imgSVStatus;
      ImageView imgSVStatus = rootView.findViewById(story.reels.downloader.video.R.id.imgSVStatus);
      if (imgSVStatus == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.instaProfileImage;
      ImageView instaProfileImage = rootView.findViewById(story.reels.downloader.video.R.id.instaProfileImage);
      if (instaProfileImage == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llSVAction;
      LinearLayout llSVAction = rootView.findViewById(story.reels.downloader.video.R.id.llSVAction);
      if (llSVAction == null) {
        break missingId;
      }

      id = R.id.llSVOther;
      LinearLayout llSVOther = rootView.findViewById(R.id.llSVOther);
      if (llSVOther == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llSVStatus;
      LinearLayout llSVStatus = rootView.findViewById(story.reels.downloader.video.R.id.llSVStatus);
      if (llSVStatus == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.nativeAdAreaSV;
      FrameLayout nativeAdAreaSV = rootView.findViewById(story.reels.downloader.video.R.id.nativeAdAreaSV);
      if (nativeAdAreaSV == null) {
        break missingId;
      }

      id = R.id.profileToolBar;
      Toolbar profileToolBar = rootView.findViewById(R.id.profileToolBar);
      if (profileToolBar == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.progressBarSV;
      ContentLoadingProgressBar progressBarSV = rootView.findViewById(story.reels.downloader.video.R.id.progressBarSV);
      if (progressBarSV == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.progressBarSVFollow;
      ContentLoadingProgressBar progressBarSVFollow = rootView.findViewById(story.reels.downloader.video.R.id.progressBarSVFollow);
      if (progressBarSVFollow == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.rlSVUser;
      RelativeLayout rlSVUser = rootView.findViewById(story.reels.downloader.video.R.id.rlSVUser);
      if (rlSVUser == null) {
        break missingId;
      }

      id = R.id.rlSVUserDetails;
      RelativeLayout rlSVUserDetails = rootView.findViewById(R.id.rlSVUserDetails);
      if (rlSVUserDetails == null) {
        break missingId;
      }

      // No lookup and no null check here, because this entry is the root itself. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before any later lookup runs.
      RelativeLayout rlSvRoot = (RelativeLayout) rootView;

      // id was not reassigned for the root step, but nothing can break there, so a missing
      // toolbarTitle still reports its own ID.
      id = story.reels.downloader.video.R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(story.reels.downloader.video.R.id.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.txtSVBio;
      TextView txtSVBio = rootView.findViewById(story.reels.downloader.video.R.id.txtSVBio);
      if (txtSVBio == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.txtSVFollow;
      TextView txtSVFollow = rootView.findViewById(story.reels.downloader.video.R.id.txtSVFollow);
      if (txtSVFollow == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.txtSVFollowerDes;
      TextView txtSVFollowerDes = rootView.findViewById(story.reels.downloader.video.R.id.txtSVFollowerDes);
      if (txtSVFollowerDes == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.txtSVFollowers;
      TextView txtSVFollowers = rootView.findViewById(story.reels.downloader.video.R.id.txtSVFollowers);
      if (txtSVFollowers == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.txtSVFollowing;
      TextView txtSVFollowing = rootView.findViewById(story.reels.downloader.video.R.id.txtSVFollowing);
      if (txtSVFollowing == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.txtSVFollowingDes;
      TextView txtSVFollowingDes = rootView.findViewById(story.reels.downloader.video.R.id.txtSVFollowingDes);
      if (txtSVFollowingDes == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.txtSVFullName;
      TextView txtSVFullName = rootView.findViewById(story.reels.downloader.video.R.id.txtSVFullName);
      if (txtSVFullName == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.txtSVPost;
      TextView txtSVPost = rootView.findViewById(story.reels.downloader.video.R.id.txtSVPost);
      if (txtSVPost == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.txtSVPostDes;
      TextView txtSVPostDes = rootView.findViewById(story.reels.downloader.video.R.id.txtSVPostDes);
      if (txtSVPostDes == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.txtSVStatus;
      TextView txtSVStatus = rootView.findViewById(story.reels.downloader.video.R.id.txtSVStatus);
      if (txtSVStatus == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.txtSVViewDP;
      TextView txtSVViewDP = rootView.findViewById(story.reels.downloader.video.R.id.txtSVViewDP);
      if (txtSVViewDP == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.txtSVViewStories;
      // This is the last lookup; a null here still breaks out, with id set to the txtSVViewStories
      // ID.
      TextView txtSVViewStories = rootView.findViewById(story.reels.downloader.video.R.id.txtSVViewStories);
      if (txtSVViewStories == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the root is cast again to fill the private root
      // field, which is the same object as rlSvRoot.
      return new ActivityStoryViewBinding((RelativeLayout) rootView, appBar, backArrow,
          cvProfileImage, imgSVStatus, instaProfileImage, llSVAction, llSVOther, llSVStatus,
          nativeAdAreaSV, profileToolBar, progressBarSV, progressBarSVFollow, rlSVUser,
          rlSVUserDetails, rlSvRoot, toolbarTitle, txtSVBio, txtSVFollow, txtSVFollowerDes,
          txtSVFollowers, txtSVFollowing, txtSVFollowingDes, txtSVFullName, txtSVPost, txtSVPostDes,
          txtSVStatus, txtSVViewDP, txtSVViewStories);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a partial binding, so no
    // caller ever holds a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
