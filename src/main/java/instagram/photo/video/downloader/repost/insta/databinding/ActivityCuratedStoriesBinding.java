/*
 * Wraps the inflated curated-stories layout so callers reach its four required children through
 * typed final fields instead of repeated lookups. Both inflate overloads lead into bind, which
 * resolves each child once, in field order. It either builds the immutable holder or throws naming
 * the first child it could not find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.bribelix.storyview.customview.FixedViewPager;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityCuratedStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivDownload;

  @NonNull
  public final AppCompatTextView ivRepost;

  @NonNull
  public final AppCompatTextView ivShare;

  @NonNull
  public final FixedViewPager viewPager;

  private ActivityCuratedStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivDownload, @NonNull AppCompatTextView ivRepost,
      @NonNull AppCompatTextView ivShare, @NonNull FixedViewPager viewPager) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivRepost = ivRepost;
    this.ivShare = ivShare;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCuratedStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuratedStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the view it expects; a non-null parent still supplies layout params, and
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_curated_stories, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCuratedStoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found. If ivDownload exists but ivRepost does not, the exception names ivRepost and the
    // later views are never searched.
    missingId: {
      id = story.reels.downloader.video.R.id.ivDownload;
      AppCompatTextView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivRepost;
      AppCompatTextView ivRepost = rootView.findViewById(id);
      if (ivRepost == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatTextView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.viewPager;
      FixedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityCuratedStoriesBinding((ConstraintLayout) rootView, ivDownload, ivRepost,
          ivShare, viewPager);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
