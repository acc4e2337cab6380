/*
 * Binds the activity_native_notification_web_view layout, giving typed access to its WebView,
 * ProgressBar, three LinearLayouts, Toolbar, AppBarLayout, BottomAppBar, CoordinatorLayout and
 * NestedScrollView. Both inflate overloads end in bind, which checks the ten child ids one after
 * another and stops at the first missing one, throwing a NullPointerException with that id's
 * resource name. Only a full set of found views reaches the private constructor, so every public
 * field is non-null once a binding exists. getRoot returns the ConstraintLayout root, which has no
 * separate public field here.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityNativeNotificationWebViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; no public field aliases it in this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout nativeAppBarLayout;

  @NonNull
  public final BottomAppBar nativeBottomBar;

  @NonNull
  public final CoordinatorLayout nativeCoordinator;

  @NonNull
  public final LinearLayout nativeWebAd;

  @NonNull
  public final LinearLayout nativeWebTopAd;

  @NonNull
  public final WebView nativeWebView;

  @NonNull
  public final Toolbar nativeWebViewToolbar;

  @NonNull
  public final NestedScrollView nestedNativeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLinearLayout;

  /**
   * Reached only from bind, after all ten lookups returned views.
   */
  private ActivityNativeNotificationWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout nativeAppBarLayout, @NonNull BottomAppBar nativeBottomBar,
      @NonNull CoordinatorLayout nativeCoordinator, @NonNull LinearLayout nativeWebAd,
      @NonNull LinearLayout nativeWebTopAd, @NonNull WebView nativeWebView,
      @NonNull Toolbar nativeWebViewToolbar, @NonNull NestedScrollView nestedNativeView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLinearLayout) {
    this.rootView = rootView;
    this.nativeAppBarLayout = nativeAppBarLayout;
    this.nativeBottomBar = nativeBottomBar;
    this.nativeCoordinator = nativeCoordinator;
    this.nativeWebAd = nativeWebAd;
    this.nativeWebTopAd = nativeWebTopAd;
    this.nativeWebView = nativeWebView;
    this.nativeWebViewToolbar = nativeWebViewToolbar;
    this.nestedNativeView = nestedNativeView;
    this.progressBar = progressBar;
    this.progressLinearLayout = progressLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeNotificationWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, the form suited to an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeNotificationWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at inflation; attachment is done by
    // hand afterwards and only when requested, and requesting it with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_native_notification_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeNotificationWebViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order and the first null wins: if both nativeWebView and progressBar
    // are absent, the error names nativeWebView because the break happens before progressBar is
    // searched.
    missingId: {
      id = R.id.nativeAppBarLayout;
      // findViewById walks rootView and its descendants; if the id belongs to a view of another
      // class, the cast throws ClassCastException instead of reaching the null check.
      AppBarLayout nativeAppBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (nativeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.nativeBottomBar;
      BottomAppBar nativeBottomBar = (BottomAppBar) rootView.findViewById(id);
      if (nativeBottomBar == null) {
        break missingId;
      }

      id = R.id.nativeCoordinator;
      CoordinatorLayout nativeCoordinator = (CoordinatorLayout) rootView.findViewById(id);
      if (nativeCoordinator == null) {
        break missingId;
      }

      id = R.id.nativeWebAd;
      LinearLayout nativeWebAd = (LinearLayout) rootView.findViewById(id);
      if (nativeWebAd == null) {
        break missingId;
      }

      id = R.id.nativeWebTopAd;
      LinearLayout nativeWebTopAd = (LinearLayout) rootView.findViewById(id);
      if (nativeWebTopAd == null) {
        break missingId;
      }

      id = R.id.nativeWebView;
      WebView nativeWebView = (WebView) rootView.findViewById(id);
      if (nativeWebView == null) {
        break missingId;
      }

      id = R.id.nativeWebViewToolbar;
      Toolbar nativeWebViewToolbar = (Toolbar) rootView.findViewById(id);
      if (nativeWebViewToolbar == null) {
        break missingId;
      }

      id = R.id.nestedNativeView;
      NestedScrollView nestedNativeView = (NestedScrollView) rootView.findViewById(id);
      if (nestedNativeView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLinearLayout;
      LinearLayout progressLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (progressLinearLayout == null) {
        break missingId;
      }

      // This return is the only way out of the block without a break, so the error code below runs
      // only when a view is missing.
      return new ActivityNativeNotificationWebViewBinding((ConstraintLayout) rootView,
          nativeAppBarLayout, nativeBottomBar, nativeCoordinator, nativeWebAd, nativeWebTopAd,
          nativeWebView, nativeWebViewToolbar, nestedNativeView, progressBar, progressLinearLayout);
    }
    // getResourceName converts the numeric id saved before the break into package:type/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
