/*
 * Holds direct references to the views of the activity_publisher_page layout so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and hands it to
 * bind, which looks up all 26 child views in a fixed order and throws as soon as one is absent.
 * Only a fully populated instance is ever constructed. The root must be a LinearLayout, and every
 * field is final, so a binding stays tied to the one tree it was built from.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class ActivityPublisherPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the method the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once in the constructor from a lookup that bind has already
   * checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final TextView followers;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final TextView noPosts;

  /**
   * Views prefixed profile and publish sit alongside unprefixed ones with similar names. bind
   * requires every one of them, so removing either set from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatImageView profileBackBtn;

  @NonNull
  public final TextView profileFollowBtn;

  @NonNull
  public final TextView profileFollowers;

  @NonNull
  public final TextView profileFollowersTitle;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final ProgressBar profileLayoutProgressBar;

  @NonNull
  public final AppCompatImageView profileMoreBtn;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final LinearLayout profileOnlyLayout;

  @NonNull
  public final ProgressBar profileOnlyLayoutProgressBar;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final AppCompatTextView profilePublisherImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout publishLayout;

  @NonNull
  public final RecyclerView publishPageRecycler;

  @NonNull
  public final TextView publishProfileName;

  @NonNull
  public final ImageView publishProfilePic;

  @NonNull
  public final RelativeLayout publishProgress;

  @NonNull
  public final AppCompatTextView publisherImage;

  @NonNull
  public final TextView tvFollowersTitle;

  /**
   * Private so that instances only come from bind, which has checked every argument first; the
   * constructor itself stores them without any checks.
   */
  private ActivityPublisherPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout bannerAd,
      @NonNull TextView followBtn, @NonNull TextView followers, @NonNull AppCompatImageView moreBtn,
      @NonNull TextView noPosts, @NonNull AppCompatImageView profileBackBtn,
      @NonNull TextView profileFollowBtn, @NonNull TextView profileFollowers,
      @NonNull TextView profileFollowersTitle, @NonNull LinearLayout profileLayout,
      @NonNull ProgressBar profileLayoutProgressBar, @NonNull AppCompatImageView profileMoreBtn,
      @NonNull TextView profileName, @NonNull LinearLayout profileOnlyLayout,
      @NonNull ProgressBar profileOnlyLayoutProgressBar, @NonNull ImageView profilePic,
      @NonNull AppCompatTextView profilePublisherImage, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout publishLayout, @NonNull RecyclerView publishPageRecycler,
      @NonNull TextView publishProfileName, @NonNull ImageView publishProfilePic,
      @NonNull RelativeLayout publishProgress, @NonNull AppCompatTextView publisherImage,
      @NonNull TextView tvFollowersTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bannerAd = bannerAd;
    this.followBtn = followBtn;
    this.followers = followers;
    this.moreBtn = moreBtn;
    this.noPosts = noPosts;
    this.profileBackBtn = profileBackBtn;
    this.profileFollowBtn = profileFollowBtn;
    this.profileFollowers = profileFollowers;
    this.profileFollowersTitle = profileFollowersTitle;
    this.profileLayout = profileLayout;
    this.profileLayoutProgressBar = profileLayoutProgressBar;
    this.profileMoreBtn = profileMoreBtn;
    this.profileName = profileName;
    this.profileOnlyLayout = profileOnlyLayout;
    this.profileOnlyLayoutProgressBar = profileOnlyLayoutProgressBar;
    this.profilePic = profilePic;
    this.profilePublisherImage = profilePublisherImage;
    this.progressBar = progressBar;
    this.publishLayout = publishLayout;
    this.publishPageRecycler = publishPageRecycler;
    this.publishProfileName = publishProfileName;
    this.publishProfilePic = publishProfilePic;
    this.publishProgress = publishProgress;
    this.publisherImage = publisherImage;
    this.tvFollowersTitle = tvFollowersTitle;
  }

  /**
   * Returns the LinearLayout passed to bind, typed narrower than View so callers can use
   * LinearLayout methods on it directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent the
   * inflater has no ViewGroup to build layout params from, so attributes such as layout_width on
   * the layout root are not applied until the view is added to a container.
   */
  @NonNull
  public static ActivityPublisherPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublisherPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root rather than
    // parent. parent is still passed so that its LayoutParams type is used for the root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_publisher_page, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if bind throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPublisherPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried when a break
    // leaves the block; the throw below uses it to name the missing view.
    int id;
    // Each break missingId skips the return and jumps to the error path. Lookups run in a fixed
    // order and stop at the first absent view: if back_btn is found but bannerAd is not, id holds
    // R.id.bannerAd and the later views are never searched.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById returns the found view as the declared type. If the layout holds a view
      // of a different class under this id, the assignment throws ClassCastException instead of
      // breaking to the error path.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      TextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.noPosts;
      TextView noPosts = ViewBindings.findChildViewById(rootView, id);
      if (noPosts == null) {
        break missingId;
      }

      id = R.id.profile_back_btn;
      AppCompatImageView profileBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileBackBtn == null) {
        break missingId;
      }

      id = R.id.profile_follow_btn;
      TextView profileFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowBtn == null) {
        break missingId;
      }

      id = R.id.profile_followers;
      TextView profileFollowers = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowers == null) {
        break missingId;
      }

      id = R.id.profileFollowersTitle;
      TextView profileFollowersTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowersTitle == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_layout_progressBar;
      ProgressBar profileLayoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_more_btn;
      AppCompatImageView profileMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileMoreBtn == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_only_layout;
      LinearLayout profileOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileOnlyLayout == null) {
        break missingId;
      }

      id = R.id.profile_only_layout_progressBar;
      ProgressBar profileOnlyLayoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileOnlyLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profilePublisherImage;
      AppCompatTextView profilePublisherImage = ViewBindings.findChildViewById(rootView, id);
      if (profilePublisherImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publish_layout;
      LinearLayout publishLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishLayout == null) {
        break missingId;
      }

      id = R.id.publish_page_recycler;
      RecyclerView publishPageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (publishPageRecycler == null) {
        break missingId;
      }

      id = R.id.publish_profile_name;
      TextView publishProfileName = ViewBindings.findChildViewById(rootView, id);
      if (publishProfileName == null) {
        break missingId;
      }

      id = R.id.publish_profile_pic;
      ImageView publishProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (publishProfilePic == null) {
        break missingId;
      }

      id = R.id.publish_progress;
      RelativeLayout publishProgress = ViewBindings.findChildViewById(rootView, id);
      if (publishProgress == null) {
        break missingId;
      }

      id = R.id.publisherImage;
      AppCompatTextView publisherImage = ViewBindings.findChildViewById(rootView, id);
      if (publisherImage == null) {
        break missingId;
      }

      id = R.id.tvFollowersTitle;
      TextView tvFollowersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersTitle == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view message.
      return new ActivityPublisherPageBinding((LinearLayout) rootView, backBtn, bannerAd, followBtn,
          followers, moreBtn, noPosts, profileBackBtn, profileFollowBtn, profileFollowers,
          profileFollowersTitle, profileLayout, profileLayoutProgressBar, profileMoreBtn,
          profileName, profileOnlyLayout, profileOnlyLayoutProgressBar, profilePic,
          profilePublisherImage, progressBar, publishLayout, publishPageRecycler,
          publishProfileName, publishProfilePic, publishProgress, publisherImage,
          tvFollowersTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message names the layout id, for example ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view ends here; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
