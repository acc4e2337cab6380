/*
 * Binds the activity_wtsresult layout, whose LinearLayout root holds an info block, several text
 * views, a RecyclerView list and a YouTubePlayerView. inflate builds the tree and passes it to
 * bind. bind finds each required child by ID in a fixed order. If every child is found, it returns
 * a binding with all fields set. Otherwise it throws a NullPointerException that names the first
 * ID it could not resolve.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityWtsresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llResInfo;

  @NonNull
  public final RecyclerView rvWtsRecent;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtWtsRecent;

  @NonNull
  public final TextView txtWtsResSongArtist;

  @NonNull
  public final TextView txtWtsResSongName;

  @NonNull
  public final TextView txtWtsResSongShare;

  /**
   * The root LinearLayout itself, kept under its own name. It is the same object as the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout wtsResRoot;

  /**
   * Found by ID like the other views. The binding only holds the reference; setting up or
   * releasing the player is up to the caller.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityWtsresultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llResInfo,
      @NonNull RecyclerView rvWtsRecent, @NonNull TextView textView9,
      @NonNull TextView txtWtsRecent, @NonNull TextView txtWtsResSongArtist,
      @NonNull TextView txtWtsResSongName, @NonNull TextView txtWtsResSongShare,
      @NonNull LinearLayout wtsResRoot, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.llResInfo = llResInfo;
    this.rvWtsRecent = rvWtsRecent;
    this.textView9 = textView9;
    this.txtWtsRecent = txtWtsRecent;
    this.txtWtsResSongArtist = txtWtsResSongArtist;
    this.txtWtsResSongName = txtWtsResSongName;
    this.txtWtsResSongShare = txtWtsResSongShare;
    this.wtsResRoot = wtsResRoot;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWtsresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWtsresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching happens as a separate step. Calling
    // with attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_wtsresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWtsresultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID set.
    int id;
    missingId: {
      // The checks run top to bottom. If both textView9 and txtWtsRecent were missing, only
      // textView9 would be reported, because the method leaves the block at the first failure.
      id = R.id.llResInfo;
      LinearLayout llResInfo = rootView.findViewById(id);
      if (llResInfo == null) {
        break missingId;
      }

      id = R.id.rvWtsRecent;
      RecyclerView rvWtsRecent = rootView.findViewById(id);
      if (rvWtsRecent == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txtWtsRecent;
      TextView txtWtsRecent = rootView.findViewById(id);
      if (txtWtsRecent == null) {
        break missingId;
      }

      id = R.id.txtWtsResSongArtist;
      TextView txtWtsResSongArtist = rootView.findViewById(id);
      if (txtWtsResSongArtist == null) {
        break missingId;
      }

      id = R.id.txtWtsResSongName;
      TextView txtWtsResSongName = rootView.findViewById(id);
      if (txtWtsResSongName == null) {
        break missingId;
      }

      id = R.id.txtWtsResSongShare;
      TextView txtWtsResSongShare = rootView.findViewById(id);
      if (txtWtsResSongShare == null) {
        break missingId;
      }

      // The cast of the root does no lookup and leaves id unchanged. A non-LinearLayout root
      // throws ClassCastException here, before youtube_player_view is checked.
      LinearLayout wtsResRoot = (LinearLayout) rootView;

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as wtsResRoot, so the two fields share one
      // view.
      return new ActivityWtsresultBinding((LinearLayout) rootView, llResInfo, rvWtsRecent,
          textView9, txtWtsRecent, txtWtsResSongArtist, txtWtsResSongName, txtWtsResSongShare,
          wtsResRoot, youtubePlayerView);
    }
    // The resource name is built only on this failure path, so it costs nothing when binding
    // succeeds. A missing rvWtsRecent, for example, gives a message ending in ":id/rvWtsRecent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
