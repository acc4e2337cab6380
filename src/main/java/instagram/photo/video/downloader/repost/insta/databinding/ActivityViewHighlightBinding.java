/*
 * Ties the activity_view_highlight layout to typed references for its seven child views and its
 * root ConstraintLayout. Both inflate overloads end in bind, and bind also accepts a root that was
 * inflated elsewhere. bind looks up each child by id in a fixed order and stops at the first
 * absent one, throwing with that id's resource name. A returned binding therefore always holds a
 * non-null reference for every field, and the fields stay fixed for its lifetime.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;
import in.bribelix.storyview.customview.StoriesProgressView;

public final class ActivityViewHighlightBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStoryPost;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final StoriesProgressView storiesProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewNext;

  @NonNull
  public final View viewPrev;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityViewHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivStoryPost,
      @NonNull ContentLoadingProgressBar pbLoading, @NonNull StoriesProgressView storiesProgress,
      @NonNull TextView tvTitle, @NonNull View viewNext, @NonNull View viewPrev) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStoryPost = ivStoryPost;
    this.pbLoading = pbLoading;
    this.storiesProgress = storiesProgress;
    this.tvTitle = tvTitle;
    this.viewNext = viewNext;
    this.viewPrev = viewPrev;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent. LayoutInflater then builds no layout params
   * for the root from a parent.
   */
  @NonNull
  public static ActivityViewHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller asks to attach, because LayoutInflater would
    // otherwise return the parent instead of this layout's root. The parent is still passed so the
    // root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_view_highlight, parent, false);
    // The root is added by hand here, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewHighlightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this block, which skips the return and reaches the throw with
    // id still holding the missing view's id. For example, if tvTitle is absent, id is
    // R.id.tvTitle and the message names it.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStoryPost;
      ImageView ivStoryPost = rootView.findViewById(id);
      if (ivStoryPost == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.pbLoading;
      ContentLoadingProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.storiesProgress;
      StoriesProgressView storiesProgress = rootView.findViewById(id);
      if (storiesProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewNext;
      View viewNext = rootView.findViewById(id);
      if (viewNext == null) {
        break missingId;
      }

      id = R.id.viewPrev;
      View viewPrev = rootView.findViewById(id);
      if (viewPrev == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose top view is not a ConstraintLayout
      // fails here with a ClassCastException, after all seven children were found.
      return new ActivityViewHighlightBinding((ConstraintLayout) rootView, ivClose, ivStoryPost,
          pbLoading, storiesProgress, tvTitle, viewNext, viewPrev);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
