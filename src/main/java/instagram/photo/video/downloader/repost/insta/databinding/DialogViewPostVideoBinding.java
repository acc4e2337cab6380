/*
 * Wraps the dialog_view_post_video layout, exposing a close ImageView, an ExoPlayer PlayerView and
 * the root RelativeLayout. inflate() builds the tree and hands it to bind(). bind() looks up the
 * two children and constructs the binding only if both exist. Otherwise it throws with the
 * resource name of the missing ID.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import instagram.photo.video.downloader.repost.insta.R;

public final class DialogViewPostVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView videoClose;

  @NonNull
  public final RelativeLayout videoVIewLinId;

  @NonNull
  public final PlayerView videoViewFull;

  private DialogViewPostVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView videoClose,
      @NonNull RelativeLayout videoVIewLinId, @NonNull PlayerView videoViewFull) {
    this.rootView = rootView;
    this.videoClose = videoClose;
    this.videoVIewLinId = videoVIewLinId;
    this.videoViewFull = videoViewFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root gets no container layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching, if asked for,
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_post_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPostVideoBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.videoClose;
      ImageView videoClose = rootView.findViewById(R.id.videoClose);
      if (videoClose == null) {
        break missingId;
      }

      // There is no lookup here: this field is the root itself, so it and getRoot() refer to the
      // same RelativeLayout, and id keeps videoClose's value. A root that is not a RelativeLayout
      // throws ClassCastException at this cast, before videoViewFull is checked.
      RelativeLayout videoVIewLinId = (RelativeLayout) rootView;

      id = R.id.videoViewFull;
      PlayerView videoViewFull = rootView.findViewById(R.id.videoViewFull);
      if (videoViewFull == null) {
        break missingId;
      }

      return new DialogViewPostVideoBinding((RelativeLayout) rootView, videoClose, videoVIewLinId,
          videoViewFull);
    }
    // id holds whichever of the two lookups came back null, and its resource name forms the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
