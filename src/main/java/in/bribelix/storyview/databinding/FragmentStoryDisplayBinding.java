/*
 * Binds the fragment_story_display layout to its ConstraintLayout root and eleven required child
 * views, among them a StoriesProgressView, an ExoPlayer PlayerView, image and text views, and two
 * plain View fields named next and previous. inflate loads the layout and passes the root to bind,
 * which looks up each child by id in a fixed order. Instances exist only through bind, so every
 * field is non-null, and a layout missing any of these ids throws instead.
 */
package in.bribelix.storyview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import in.bribelix.storyview.R;
import in.bribelix.storyview.customview.StoriesProgressView;

public final class FragmentStoryDisplayBinding implements ViewBinding {
  /**
   * The root view of this binding, per {@link ViewBinding#getRoot()}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * next and previous are typed only as View, so callers get just the View API from them.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final AppCompatImageView storyDisplayImage;

  @NonNull
  public final TextView storyDisplayNick;

  @NonNull
  public final LinearLayout storyDisplayProfile;

  @NonNull
  public final AppCompatImageView storyDisplayProfilePicture;

  @NonNull
  public final TextView storyDisplayTime;

  /**
   * storyDisplayVideo is ExoPlayer's PlayerView, while storyDisplayVideoProgress below it is a
   * plain ProgressBar.
   */
  @NonNull
  public final PlayerView storyDisplayVideo;

  @NonNull
  public final ProgressBar storyDisplayVideoProgress;

  @NonNull
  public final ConstraintLayout storyOverlay;

  /**
   * Private: only bind builds an instance, and it does so only after all eleven lookups succeed.
   */
  private FragmentStoryDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull View next,
      @NonNull View previous, @NonNull StoriesProgressView storiesProgressView,
      @NonNull AppCompatImageView storyDisplayImage, @NonNull TextView storyDisplayNick,
      @NonNull LinearLayout storyDisplayProfile,
      @NonNull AppCompatImageView storyDisplayProfilePicture, @NonNull TextView storyDisplayTime,
      @NonNull PlayerView storyDisplayVideo, @NonNull ProgressBar storyDisplayVideoProgress,
      @NonNull ConstraintLayout storyOverlay) {
    this.rootView = rootView;
    this.next = next;
    this.previous = previous;
    this.storiesProgressView = storiesProgressView;
    this.storyDisplayImage = storyDisplayImage;
    this.storyDisplayNick = storyDisplayNick;
    this.storyDisplayProfile = storyDisplayProfile;
    this.storyDisplayProfilePicture = storyDisplayProfilePicture;
    this.storyDisplayTime = storyDisplayTime;
    this.storyDisplayVideo = storyDisplayVideo;
    this.storyDisplayVideoProgress = storyDisplayVideoProgress;
    this.storyOverlay = storyOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done afterwards by addView, so the method
    // returns the inflated root rather than the parent, while parent still supplies layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null one breaks out here. If, say, both
    // storyDisplayTime and storyOverlay were absent, only storyDisplayTime would be reported.
    missingId: {
      id = R.id.next;
      // findChildViewById searches the root's descendants. Assigning to a typed local casts the
      // result, so a view with this id but the wrong class fails with ClassCastException rather
      // than taking this error path.
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      View previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.storyDisplayImage;
      AppCompatImageView storyDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayImage == null) {
        break missingId;
      }

      id = R.id.storyDisplayNick;
      TextView storyDisplayNick = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayNick == null) {
        break missingId;
      }

      id = R.id.storyDisplayProfile;
      LinearLayout storyDisplayProfile = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayProfile == null) {
        break missingId;
      }

      id = R.id.storyDisplayProfilePicture;
      AppCompatImageView storyDisplayProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayProfilePicture == null) {
        break missingId;
      }

      id = R.id.storyDisplayTime;
      TextView storyDisplayTime = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayTime == null) {
        break missingId;
      }

      id = R.id.storyDisplayVideo;
      PlayerView storyDisplayVideo = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayVideo == null) {
        break missingId;
      }

      id = R.id.storyDisplayVideoProgress;
      ProgressBar storyDisplayVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (storyDisplayVideoProgress == null) {
        break missingId;
      }

      id = R.id.storyOverlay;
      ConstraintLayout storyOverlay = ViewBindings.findChildViewById(rootView, id);
      if (storyOverlay == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentStoryDisplayBinding((ConstraintLayout) rootView, next, previous,
          storiesProgressView, storyDisplayImage, storyDisplayNick, storyDisplayProfile,
          storyDisplayProfilePicture, storyDisplayTime, storyDisplayVideo, storyDisplayVideoProgress,
          storyOverlay);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
