/*
 * Binds the profile-reels layout, a FrameLayout holding a list, a loading indicator and an
 * empty-state image with text, to typed fields. inflate loads fragment_profile_reels and always
 * finishes through bind. bind searches five IDs in order and builds the object through the private
 * constructor. The first ID not found stops binding with an exception naming it.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * The fields are named for posts (rvUserPosts, tvNoPosts), but the views are taken from the
 * fragment_profile_reels layout.
 */
public final class FragmentProfileReelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoPosts;

  @NonNull
  public final LinearLayout llNoPosts;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvUserPosts;

  @NonNull
  public final TextView tvNoPosts;

  private FragmentProfileReelsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoPosts,
      @NonNull LinearLayout llNoPosts, @NonNull ContentLoadingProgressBar pbLoading,
      @NonNull RecyclerView rvUserPosts, @NonNull TextView tvNoPosts) {
    this.rootView = rootView;
    this.ivNoPosts = ivNoPosts;
    this.llNoPosts = llNoPosts;
    this.pbLoading = pbLoading;
    this.rvUserPosts = rvUserPosts;
    this.tvNoPosts = tvNoPosts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileReelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params from parent, with
    // attachment handled next.
    View root = inflater.inflate(R.layout.fragment_profile_reels, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileReelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break leaves id holding the ID that was not found;
    // later lookups are skipped.
    missingId: {
      id = R.id.ivNoPosts;
      ImageView ivNoPosts = rootView.findViewById(id);
      if (ivNoPosts == null) {
        break missingId;
      }

      id = R.id.llNoPosts;
      LinearLayout llNoPosts = rootView.findViewById(id);
      if (llNoPosts == null) {
        break missingId;
      }

      // This ID alone comes from the story.reels.downloader.video resource class rather than the
      // imported R.
      id = story.reels.downloader.video.R.id.pbLoading;
      ContentLoadingProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvUserPosts;
      RecyclerView rvUserPosts = rootView.findViewById(id);
      if (rvUserPosts == null) {
        break missingId;
      }

      id = R.id.tvNoPosts;
      TextView tvNoPosts = rootView.findViewById(id);
      if (tvNoPosts == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only once every child is found; another root type throws
      // ClassCastException.
      return new FragmentProfileReelsBinding((FrameLayout) rootView, ivNoPosts, llNoPosts, pbLoading,
          rvUserPosts, tvNoPosts);
    }
    // The failing ID is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
