/*
 * Binds the post_download_tab_view layout, whose root is itself the single AppCompatTextView, so
 * the binding holds that one view twice: as the root and as text1.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class PostDownloadTabViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text1;

  /**
   * When built by bind, both arguments are the same object.
   */
  private PostDownloadTabViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDownloadTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDownloadTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the text view gets layout params that suit
    // parent's type; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.post_download_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDownloadTabViewBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure checked here, and it throws a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, not a child found by ID; the cast throws a ClassCastException if
    // the root is any other view type.
    AppCompatTextView text1 = (AppCompatTextView) rootView;

    return new PostDownloadTabViewBinding((AppCompatTextView) rootView, text1);
  }
}
