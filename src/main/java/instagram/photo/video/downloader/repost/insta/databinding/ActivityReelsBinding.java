/*
 * Wraps the reels layout, whose LinearLayout root contains a single VideoFeed view, in a binding
 * object. inflate inflates the layout without attaching and hands it to bind. bind requires the
 * VideoFeed to be present and otherwise throws a NullPointerException naming its id.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.customview.VideoFeed;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityReelsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final VideoFeed videoFeed;

  private ActivityReelsBinding(LinearLayout rootView, VideoFeed videoFeed) {
    this.rootView = rootView;
    this.videoFeed = videoFeed;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReelsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityReelsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReelsBinding bind(View rootView) {
    // The required view is looked up; if it is missing, the exception below is thrown.
    int id;
    missingId: {
      id = R.id.video_feed;
      VideoFeed videoFeed = rootView.findViewById(id);
      if (videoFeed == null) {
        break missingId;
      }

      // Only the feed is checked. The root is cast directly, so a root of another type fails with
      // ClassCastException instead.
      return new ActivityReelsBinding((LinearLayout) rootView, videoFeed);
    }
    // id is necessarily video_feed's id here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
