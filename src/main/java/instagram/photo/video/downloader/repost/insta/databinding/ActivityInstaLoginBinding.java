/*
 * Binds the activity_insta_login layout, rooted at a ConstraintLayout, to an edit text, two image
 * views, a progress bar, a text view and a CustomWebView from the app's utils package. It also
 * exposes the root itself a second time as parentLayout. The inflate overloads build the tree and
 * pass its root to bind. bind resolves the children by id in alphabetical order of the id names
 * and throws on the first one absent. Only then does it call the private constructor.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.utils.CustomWebView;

public final class ActivityInstaLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etWebViewUrl;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivWebViewReload;

  /**
   * Refers to the same object as rootView and getRoot(); bind takes it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressBar pbWebViewLoading;

  @NonNull
  public final AppCompatTextView tvContinueUsingApp;

  /**
   * Typed as CustomWebView, so the layout must declare that class for this id. A plain view of
   * another class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CustomWebView webView;

  private ActivityInstaLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etWebViewUrl, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivWebViewReload, @NonNull ConstraintLayout parentLayout,
      @NonNull ProgressBar pbWebViewLoading, @NonNull AppCompatTextView tvContinueUsingApp,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.etWebViewUrl = etWebViewUrl;
    this.ivBack = ivBack;
    this.ivWebViewReload = ivWebViewReload;
    this.parentLayout = parentLayout;
    this.pbWebViewLoading = pbWebViewLoading;
    this.tvContinueUsingApp = tvContinueUsingApp;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and the root is attached by hand afterwards, so bind
    // always receives the detached-or-attached root itself. Passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_insta_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstaLoginBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etWebViewUrl;
      AppCompatEditText etWebViewUrl = rootView.findViewById(id);
      if (etWebViewUrl == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWebViewReload;
      AppCompatImageView ivWebViewReload = rootView.findViewById(id);
      if (ivWebViewReload == null) {
        break missingId;
      }

      // parentLayout is the cast root, not the result of a lookup. It cannot take the missing-view
      // path, and it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.pbWebViewLoading;
      ProgressBar pbWebViewLoading = rootView.findViewById(id);
      if (pbWebViewLoading == null) {
        break missingId;
      }

      id = R.id.tvContinueUsingApp;
      AppCompatTextView tvContinueUsingApp = rootView.findViewById(id);
      if (tvContinueUsingApp == null) {
        break missingId;
      }

      id = R.id.webView;
      // findViewById searches the root and its descendants and casts the match to CustomWebView.
      CustomWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityInstaLoginBinding((ConstraintLayout) rootView, etWebViewUrl, ivBack,
          ivWebViewReload, parentLayout, pbWebViewLoading, tvContinueUsingApp, webView);
    }
    // For example, if ivWebViewReload is absent, the message names id/ivWebViewReload, and
    // pbWebViewLoading, tvContinueUsingApp and webView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
