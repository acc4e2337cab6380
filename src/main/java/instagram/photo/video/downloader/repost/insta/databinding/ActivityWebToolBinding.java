/*
 * Ties the activity_web_tool layout to typed references: a back ImageView, a Toolbar, a title
 * TextView, a WebView and the root LinearLayout. The inflate overloads build the tree and hand it
 * to bind. bind either returns a binding with every field non-null or throws a
 * NullPointerException naming the first missing id.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityWebToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final Toolbar profileToolBar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Holds the root itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout webToolRoot;

  @NonNull
  public final WebView webViewTool;

  private ActivityWebToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow,
      @NonNull Toolbar profileToolBar, @NonNull TextView toolbarTitle,
      @NonNull LinearLayout webToolRoot, @NonNull WebView webViewTool) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.profileToolBar = profileToolBar;
    this.toolbarTitle = toolbarTitle;
    this.webToolRoot = webToolRoot;
    this.webViewTool = webViewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns this layout's root. A caller passing true must also
    // pass a non-null parent, which receives the root below.
    View root = inflater.inflate(R.layout.activity_web_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebToolBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any break skips the return and reaches the throw with id set to the last lookup tried.
    missingId: {
      id = story.reels.downloader.video.R.id.backArrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.profileToolBar;
      Toolbar profileToolBar = rootView.findViewById(id);
      if (profileToolBar == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This cast runs before the WebView lookup. A root that is not a LinearLayout therefore
      // fails with a ClassCastException even when webViewTool is missing.
      LinearLayout webToolRoot = (LinearLayout) rootView;

      id = R.id.webViewTool;
      WebView webViewTool = rootView.findViewById(id);
      if (webViewTool == null) {
        break missingId;
      }

      return new ActivityWebToolBinding((LinearLayout) rootView, backArrow, profileToolBar,
          toolbarTitle, webToolRoot, webViewTool);
    }
    // getResourceName gives the id's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
