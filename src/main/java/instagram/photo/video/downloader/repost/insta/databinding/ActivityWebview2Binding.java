/*
 * Gives typed access to the activity_webview2 layout: its swipe-to-refresh container, its toolbar
 * and its AdvancedWebView, with no findViewById calls needed by callers. Both inflate overloads
 * end in bind. bind looks up the three children in a fixed order and either returns a complete
 * binding or throws with the name of the first ID it could not find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * Each instance is built only by bind, which checks every child first, so all public fields are
 * set once the object exists.
 */
public final class ActivityWebview2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Holds a nested binding built from the included toolbar view, not the raw View, so the
   * toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarWebviewBinding toolbar;

  @NonNull
  public final AdvancedWebView webView;

  private ActivityWebview2Binding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout refresh, @NonNull ToolbarWebviewBinding toolbar,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the new tree starts detached and the caller
    // adds it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params from parent but
    // still return the inflated root, which bind needs. Attaching is done below instead. A true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_webview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebview2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID set.
    int id;
    missingId: {
      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to ToolbarWebviewBinding.bind, which maps the children inside
      // the included toolbar layout.
      ToolbarWebviewBinding binding_toolbar = ToolbarWebviewBinding.bind(toolbar);

      id = R.id.web_view;
      AdvancedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityWebview2Binding((RelativeLayout) rootView, refresh, binding_toolbar,
          webView);
    }
    // getResourceName gives the full ID name. If web_view is missing, for instance, the message
    // ends in ":id/web_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
