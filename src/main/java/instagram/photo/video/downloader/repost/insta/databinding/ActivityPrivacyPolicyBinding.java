/*
 * Binds the privacy policy layout, a RelativeLayout root holding an AdvancedWebView and a
 * ProgressBar, to typed fields. inflate inflates the layout detached and passes the root to bind.
 * bind looks up the web view first and then the progress bar. A missing view stops the lookups and
 * raises a NullPointerException with that view's resource name.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AdvancedWebView advWebView;

  public final ProgressBar progressBar;

  private ActivityPrivacyPolicyBinding(RelativeLayout rootView, AdvancedWebView advWebView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.advWebView = advWebView;
    this.progressBar = progressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root. Attaching,
    // when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivacyPolicyBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing ends in the exception below.
    int id;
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

      // The root cast to RelativeLayout happens last, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, advWebView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
