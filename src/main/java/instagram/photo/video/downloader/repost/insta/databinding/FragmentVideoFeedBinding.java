/*
 * Binds the fragment_video_feed layout, whose LinearLayout root must contain one VideoFeed child,
 * and exposes that child as a field. The inflate methods inflate the layout and pass the root to
 * bind. bind looks up the VideoFeed by id and throws NullPointerException naming the id when it is
 * absent; otherwise it casts the root to LinearLayout.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.customview.VideoFeed;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentVideoFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoFeed videoFeed;

  private FragmentVideoFeedBinding(@NonNull LinearLayout rootView, @NonNull VideoFeed videoFeed) {
    this.rootView = rootView;
    this.videoFeed = videoFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params; attaching happens through addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_feed;
      VideoFeed videoFeed = rootView.findViewById(id);
      if (videoFeed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentVideoFeedBinding((LinearLayout) rootView, videoFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
