/*
 * Wraps the frame card item layout in an object that holds direct references to its root
 * ConstraintLayout and two ImageViews. Either inflate overload inflates the layout, may add it to
 * a parent, and passes the root to bind. bind resolves each child by ID and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * 框架卡片项目的视图绑定类。
 * 提供对框架视图项目布局文件中视图的引用。
 */
public final class FrameCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frameActualImage;

  @NonNull
  public final ImageView frameImage;

  /**
   * bind fills this with the root view itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout framesContainer;

  private FrameCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView frameActualImage, @NonNull ImageView frameImage,
      @NonNull ConstraintLayout framesContainer) {
    this.rootView = rootView;
    this.frameActualImage = frameActualImage;
    this.frameImage = frameImage;
    this.framesContainer = framesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.frame_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameCardItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried. If
    // frameActualImage is found but frameImage is not, the message names frameImage.
    missingId: {
      id = R.id.frameActualImage;
      ImageView frameActualImage = (ImageView) rootView.findViewById(id);
      if (frameActualImage == null) {
        break missingId;
      }

      id = R.id.frameImage;
      ImageView frameImage = (ImageView) rootView.findViewById(id);
      if (frameImage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout framesContainer = (ConstraintLayout) rootView;

      return new FrameCardItemBinding((ConstraintLayout) rootView, frameActualImage, frameImage,
          framesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
