/*
 * Holds typed references to the views of the activity_user_profile layout, which has a
 * RelativeLayout root. bind finds each required child by ID and stops at the first one missing. It
 * wraps the profileDetails sub-view in its own ProfileDetailsBinding, so callers reach that
 * section's views through a nested binding rather than through fields here. inflate inflates the
 * layout, adds it to a parent if asked, and then calls bind. No public field refers to the root;
 * only getRoot returns it.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llDownloadContainer;

  @NonNull
  public final LinearLayout llDownloading;

  @NonNull
  public final ProgressBar pbMediaDownload;

  /**
   * A nested binding that ProfileDetailsBinding.bind builds from the view with the profileDetails
   * ID, not the raw view itself.
   */
  @NonNull
  public final ProfileDetailsBinding profileDetails;

  @NonNull
  public final Toolbar profileToolBar;

  @NonNull
  public final ContentLoadingProgressBar progressBarProfile;

  @NonNull
  public final TabLayout tlProfilePosts;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final ViewPager2 vpProfilePosts;

  /**
   * Private, so instances come only from bind, which has checked each view for null and built the
   * nested binding first.
   */
  private ActivityUserProfileBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backArrow, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llDownloadContainer, @NonNull LinearLayout llDownloading,
      @NonNull ProgressBar pbMediaDownload, @NonNull ProfileDetailsBinding profileDetails,
      @NonNull Toolbar profileToolBar, @NonNull ContentLoadingProgressBar progressBarProfile,
      @NonNull TabLayout tlProfilePosts, @NonNull TextView toolbarTitle,
      @NonNull TextView tvDownloading, @NonNull ViewPager2 vpProfilePosts) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.llDownload = llDownload;
    this.llDownloadContainer = llDownloadContainer;
    this.llDownloading = llDownloading;
    this.pbMediaDownload = pbMediaDownload;
    this.profileDetails = profileDetails;
    this.profileToolBar = profileToolBar;
    this.progressBarProfile = progressBarProfile;
    this.tlProfilePosts = tlProfilePosts;
    this.toolbarTitle = toolbarTitle;
    this.tvDownloading = tvDownloading;
    this.vpProfilePosts = vpProfilePosts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters. When attachToParent is true, the root is added by
   * addView before bind runs, so parent must be non-null, and a later bind failure still leaves
   * the root attached.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the block and is reported by ID.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, if the tabs are absent, id holds the tlProfilePosts ID when the exception is built.
    missingId: {
      // The IDs for appBar, backArrow and toolbarTitle come from the resource classes of the
      // com.easyfilepicker and story.reels.downloader.video packages. The other IDs and the layout
      // come from this package.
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

      id = R.id.llDownload;
      LinearLayout llDownload = rootView.findViewById(R.id.llDownload);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llDownloadContainer;
      LinearLayout llDownloadContainer = rootView.findViewById(R.id.llDownloadContainer);
      if (llDownloadContainer == null) {
        break missingId;
      }

      id = R.id.llDownloading;
      LinearLayout llDownloading = rootView.findViewById(R.id.llDownloading);
      if (llDownloading == null) {
        break missingId;
      }

      id = R.id.pbMediaDownload;
      ProgressBar pbMediaDownload = rootView.findViewById(R.id.pbMediaDownload);
      if (pbMediaDownload == null) {
        break missingId;
      }

      id = R.id.profileDetails;
      // Found as a plain View because only its subtree matters here; it must be present before the
      // nested bind is attempted.
      View profileDetails = rootView.findViewById(R.id.profileDetails);
      if (profileDetails == null) {
        break missingId;
      }
      // This runs in the middle of the lookups, so the nested binding is built even if a later
      // view such as profileToolBar is missing and this method then throws. An exception from
      // ProfileDetailsBinding.bind is not caught here and passes straight to the caller, bypassing
      // the missing-ID message.
      ProfileDetailsBinding binding_profileDetails = ProfileDetailsBinding.bind(profileDetails);

      id = R.id.profileToolBar;
      Toolbar profileToolBar = rootView.findViewById(R.id.profileToolBar);
      if (profileToolBar == null) {
        break missingId;
      }

      id = R.id.progressBarProfile;
      ContentLoadingProgressBar progressBarProfile = rootView.findViewById(R.id.progressBarProfile);
      if (progressBarProfile == null) {
        break missingId;
      }

      id = R.id.tlProfilePosts;
      TabLayout tlProfilePosts = rootView.findViewById(R.id.tlProfilePosts);
      if (tlProfilePosts == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(story.reels.downloader.video.R.id.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDownloading;
      TextView tvDownloading = rootView.findViewById(R.id.tvDownloading);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.vpProfilePosts;
      ViewPager2 vpProfilePosts = rootView.findViewById(R.id.vpProfilePosts);
      if (vpProfilePosts == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. So a root of another type fails with
      // ClassCastException only once every child has been found.
      return new ActivityUserProfileBinding((RelativeLayout) rootView, appBar, backArrow,
          llDownload, llDownloadContainer, llDownloading, pbMediaDownload, binding_profileDetails,
          profileToolBar, progressBarProfile, tlProfilePosts, toolbarTitle, tvDownloading,
          vpProfilePosts);
    }
    // Reached only through a break; id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
