/*
 * Ties the activity_web_view layout to its root RelativeLayout, an AdvancedWebView and a
 * ProgressBar. The inflate overloads build the tree and pass it to bind, which finds the two
 * children by id. It either returns a binding holding both or throws naming the first missing id.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdvancedWebView advWebView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AdvancedWebView advWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.advWebView = advWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root. Attaching happens by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A null lookup breaks out past the return. For example, if advWebView is found but
    // progressBar is not, the throw reports progressBar's id.
    missingId: {
      id = story.reels.downloader.video.R.id.advWebView;
      AdvancedWebView advWebView = rootView.findViewById(id);
      if (advWebView == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new ActivityWebViewBinding((RelativeLayout) rootView, advWebView, progressBar);
    }
    // getResourceName converts the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
