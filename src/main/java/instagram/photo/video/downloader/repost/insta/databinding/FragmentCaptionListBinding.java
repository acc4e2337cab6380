/*
 * Gives typed access to an inflated caption-list layout whose root is a FrameLayout holding a
 * RecyclerView. Callers either use an inflate overload, which always ends in bind, or call bind on
 * a view tree they already have. bind looks up the RecyclerView and throws if it is absent, so any
 * object it returns holds non-null views.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * View binding for the {@code fragment_caption_list} layout.
 */
public final class FragmentCaptionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout captionListLayout;

  @NonNull
  public final RecyclerView captionListRecyclerview;

  private FragmentCaptionListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout captionListLayout, @NonNull RecyclerView captionListRecyclerview) {
    this.rootView = rootView;
    // This is the same object as rootView, because bind passes the cast root for both arguments;
    // the field and getRoot() therefore return one view.
    this.captionListLayout = captionListLayout;
    this.captionListRecyclerview = captionListRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view yet. When attachToParent is true, parent must be non-null, since addView is then
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_caption_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptionListBinding bind(@NonNull View rootView) {
    FrameLayout captionListLayout = (FrameLayout) rootView;

    // This is the only lookup, because the FrameLayout field is the root itself. The cast of
    // rootView also throws ClassCastException if the root is another type.
    RecyclerView captionListRecyclerview = rootView.findViewById(story.reels.downloader.video.R.id.caption_list_recyclerview);
    if (captionListRecyclerview == null) {
      String missingId = rootView.getResources().getResourceName(story.reels.downloader.video.R.id.caption_list_recyclerview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentCaptionListBinding((FrameLayout) rootView, captionListLayout,
        captionListRecyclerview);
  }
}
