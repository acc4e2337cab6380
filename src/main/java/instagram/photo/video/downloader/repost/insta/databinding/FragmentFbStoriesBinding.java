/*
 * Binds the fragment_fb_stories layout, rooted at a ConstraintLayout, to twelve typed fields:
 * nested ConstraintLayouts, images, a login LinearLayout, a RecyclerView of users, a FlexboxLayout
 * and several text views. inflate creates the tree and passes it to bind. bind checks eleven ids
 * in turn and reuses the root for the twelfth field, building the binding only once every lookup
 * has succeeded, so all public fields are non-null on any returned instance.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentFbStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFbStories;

  /**
   * Alias of rootView; bind assigns the same root object to both fields.
   */
  @NonNull
  public final ConstraintLayout clFbStoriesRoot;

  @NonNull
  public final ConstraintLayout clStorySaverFb;

  @NonNull
  public final ImageView imStorySaverFbIcon;

  @NonNull
  public final ImageView imgFbShowAccounts;

  @NonNull
  public final LinearLayout llFbStoryLogin;

  @NonNull
  public final RecyclerView rvFbStoriesUsers;

  /**
   * The view behind this id is a FlexboxLayout container from the Flexbox library, and the field
   * has that type despite its tv prefix.
   */
  @NonNull
  public final FlexboxLayout tvFbStoriesProfile;

  @NonNull
  public final TextView tvFbStoryLogin;

  @NonNull
  public final TextView tvStorySaverFbDesc;

  @NonNull
  public final TextView tvStorySaverFbHeading;

  @NonNull
  public final TextView tvWaNoFb;

  private FragmentFbStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFbStories, @NonNull ConstraintLayout clFbStoriesRoot,
      @NonNull ConstraintLayout clStorySaverFb, @NonNull ImageView imStorySaverFbIcon,
      @NonNull ImageView imgFbShowAccounts, @NonNull LinearLayout llFbStoryLogin,
      @NonNull RecyclerView rvFbStoriesUsers, @NonNull FlexboxLayout tvFbStoriesProfile,
      @NonNull TextView tvFbStoryLogin, @NonNull TextView tvStorySaverFbDesc,
      @NonNull TextView tvStorySaverFbHeading, @NonNull TextView tvWaNoFb) {
    this.rootView = rootView;
    this.clFbStories = clFbStories;
    this.clFbStoriesRoot = clFbStoriesRoot;
    this.clStorySaverFb = clStorySaverFb;
    this.imStorySaverFbIcon = imStorySaverFbIcon;
    this.imgFbShowAccounts = imgFbShowAccounts;
    this.llFbStoryLogin = llFbStoryLogin;
    this.rvFbStoriesUsers = rvFbStoriesUsers;
    this.tvFbStoriesProfile = tvFbStoriesProfile;
    this.tvFbStoryLogin = tvFbStoryLogin;
    this.tvStorySaverFbDesc = tvStorySaverFbDesc;
    this.tvStorySaverFbHeading = tvStorySaverFbHeading;
    this.tvWaNoFb = tvWaNoFb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFbStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFbStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching it; parent only shapes layout params. When
    // attachToParent is true the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fb_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFbStoriesBinding bind(@NonNull View rootView) {
    int id;
    // Eleven ids are checked in field order, and the first null jumps past the return to the
    // throw. A layout missing only tv_wa_no_fb passes ten lookups and still fails on the last one,
    // and the message names tv_wa_no_fb.
    missingId: {
      id = R.id.cl_fb_stories;
      ConstraintLayout clFbStories = rootView.findViewById(id);
      if (clFbStories == null) {
        break missingId;
      }

      // The root fills the clFbStoriesRoot slot without a lookup. id still holds cl_fb_stories at
      // this point, but the cast either succeeds or throws ClassCastException, so this step never
      // reaches the missing-view path.
      ConstraintLayout clFbStoriesRoot = (ConstraintLayout) rootView;

      id = R.id.cl_story_saver_fb;
      ConstraintLayout clStorySaverFb = rootView.findViewById(id);
      if (clStorySaverFb == null) {
        break missingId;
      }

      id = R.id.im_story_saver_fb_icon;
      ImageView imStorySaverFbIcon = rootView.findViewById(id);
      if (imStorySaverFbIcon == null) {
        break missingId;
      }

      id = R.id.img_fb_show_accounts;
      ImageView imgFbShowAccounts = rootView.findViewById(id);
      if (imgFbShowAccounts == null) {
        break missingId;
      }

      id = R.id.llFbStoryLogin;
      LinearLayout llFbStoryLogin = rootView.findViewById(id);
      if (llFbStoryLogin == null) {
        break missingId;
      }

      id = R.id.rv_fb_stories_users;
      RecyclerView rvFbStoriesUsers = rootView.findViewById(id);
      if (rvFbStoriesUsers == null) {
        break missingId;
      }

      id = R.id.tv_fb_stories_profile;
      // findViewById is generic, so the result is cast to FlexboxLayout on assignment; a different
      // view type under this id throws ClassCastException rather than breaking out.
      FlexboxLayout tvFbStoriesProfile = rootView.findViewById(id);
      if (tvFbStoriesProfile == null) {
        break missingId;
      }

      id = R.id.tvFbStoryLogin;
      TextView tvFbStoryLogin = rootView.findViewById(id);
      if (tvFbStoryLogin == null) {
        break missingId;
      }

      id = R.id.tv_story_saver_fb_desc;
      TextView tvStorySaverFbDesc = rootView.findViewById(id);
      if (tvStorySaverFbDesc == null) {
        break missingId;
      }

      id = R.id.tv_story_saver_fb_heading;
      TextView tvStorySaverFbHeading = rootView.findViewById(id);
      if (tvStorySaverFbHeading == null) {
        break missingId;
      }

      id = R.id.tv_wa_no_fb;
      TextView tvWaNoFb = rootView.findViewById(id);
      if (tvWaNoFb == null) {
        break missingId;
      }

      return new FragmentFbStoriesBinding((ConstraintLayout) rootView, clFbStories,
          clFbStoriesRoot, clStorySaverFb, imStorySaverFbIcon, imgFbShowAccounts, llFbStoryLogin,
          rvFbStoriesUsers, tvFbStoriesProfile, tvFbStoryLogin, tvStorySaverFbDesc,
          tvStorySaverFbHeading, tvWaNoFb);
    }
    // Turns the last assigned id into its package:type/entry resource name so the exception
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
