/*
 * Binds the fragment_view_post layout and exposes its eight children: three image views, a
 * LinearLayout, two RelativeLayout containers, a text view and an ExoPlayer PlayerView. inflate
 * inflates the layout, optionally adds it to a parent, and hands the root to bind. bind fetches
 * the children by id in field order and constructs the binding only if none is missing. A missing
 * child ends bind with a NullPointerException naming the first absent id, and a root that is not a
 * RelativeLayout ends it with a ClassCastException.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentViewPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandVideo;

  @NonNull
  public final ImageView imageVIew;

  @NonNull
  public final AppCompatImageView ivUserImage;

  @NonNull
  public final LinearLayout llAttribution;

  @NonNull
  public final RelativeLayout rlImageView;

  @NonNull
  public final RelativeLayout rlVideoView;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private; reached only from bind, after every view was found.
   */
  private FragmentViewPostBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandVideo, @NonNull ImageView imageVIew,
      @NonNull AppCompatImageView ivUserImage, @NonNull LinearLayout llAttribution,
      @NonNull RelativeLayout rlImageView, @NonNull RelativeLayout rlVideoView,
      @NonNull AppCompatTextView tvUserName, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.expandVideo = expandVideo;
    this.imageVIew = imageVIew;
    this.ivUserImage = ivUserImage;
    this.llAttribution = llAttribution;
    this.rlImageView = rlImageView;
    this.rlVideoView = rlVideoView;
    this.tvUserName = tvUserName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root stays detached.
   */
  @NonNull
  public static FragmentViewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent is honored by the explicit addView
    // below, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_view_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPostBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a failed lookup the resource name of exactly that id
    // goes into the exception.
    int id;
    // Lookups run in field order and the first null result breaks out; e.g. if rlImageView is
    // absent, the checks for rlVideoView, tvUserName and videoView never run.
    missingId: {
      id = story.reels.downloader.video.R.id.expand_video;
      ImageView expandVideo = rootView.findViewById(id);
      if (expandVideo == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.imageVIew;
      ImageView imageVIew = rootView.findViewById(id);
      if (imageVIew == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.ivUserImage;
      AppCompatImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llAttribution;
      LinearLayout llAttribution = rootView.findViewById(id);
      if (llAttribution == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.rlImageView;
      RelativeLayout rlImageView = rootView.findViewById(id);
      if (rlImageView == null) {
        break missingId;
      }

      id = R.id.rlVideoView;
      RelativeLayout rlVideoView = rootView.findViewById(id);
      if (rlVideoView == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.videoView;
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast fails with
      // ClassCastException for a root of any other type.
      return new FragmentViewPostBinding((RelativeLayout) rootView, expandVideo, imageVIew,
          ivUserImage, llAttribution, rlImageView, rlVideoView, tvUserName, videoView);
    }
    // Converts the numeric id of the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
