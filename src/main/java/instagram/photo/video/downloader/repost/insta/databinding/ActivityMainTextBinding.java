/*
 * Binds the activity_main_text layout, whose only bound view is its FrameLayout root, exposed both
 * through getRoot and as canvasView. inflate creates the tree and bind wraps it, with no child
 * lookups and so no missing-id error path.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityMainTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout canvasView;

  private ActivityMainTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout canvasView) {
    this.rootView = rootView;
    this.canvasView = canvasView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTextBinding bind(@NonNull View rootView) {
    // With no child lookups that would dereference rootView, this explicit check is what makes a
    // null argument fail at once rather than yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // canvasView and rootView are the same object; a root of another class throws
    // ClassCastException here.
    FrameLayout canvasView = (FrameLayout) rootView;

    return new ActivityMainTextBinding((FrameLayout) rootView, canvasView);
  }
}
