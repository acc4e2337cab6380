/*
 * Binds the post-download screen layout to typed fields for its checkbox, link input, action row,
 * two clickable texts, description text and web view. inflate builds the tree from the
 * fragment_post_download layout and always ends in bind. bind checks seven IDs one after another
 * and passes the views to the private constructor. The root is exposed through getRoot. Any ID
 * that cannot be found makes binding throw with that ID's resource name.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.utils.MyAdvancedWebView;

public final class FragmentPostDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPrivatePost;

  @NonNull
  public final EditText etPostDownloadLink;

  @NonNull
  public final LinearLayout llDownloadAction;

  @NonNull
  public final TextView tvDownloadPost;

  @NonNull
  public final TextView tvPasteUrl;

  @NonNull
  public final TextView txtPDDes;

  /**
   * Declared as the app's own MyAdvancedWebView subclass, so the layout's element with this ID
   * must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final MyAdvancedWebView webView;

  private FragmentPostDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbPrivatePost, @NonNull EditText etPostDownloadLink,
      @NonNull LinearLayout llDownloadAction, @NonNull TextView tvDownloadPost,
      @NonNull TextView tvPasteUrl, @NonNull TextView txtPDDes, @NonNull MyAdvancedWebView webView) {
    this.rootView = rootView;
    this.cbPrivatePost = cbPrivatePost;
    this.etPostDownloadLink = etPostDownloadLink;
    this.llDownloadAction = llDownloadAction;
    this.tvDownloadPost = tvDownloadPost;
    this.tvPasteUrl = tvPasteUrl;
    this.txtPDDes = txtPDDes;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params taken from parent
    // while leaving the decision to attach to the next step.
    View root = inflater.inflate(R.layout.fragment_post_download, parent, false);
    // Calling this with attachToParent true and a null parent throws from addView, so a parent is
    // needed whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id still
    // holds the ID that failed; later lookups are skipped.
    missingId: {
      id = R.id.cbPrivatePost;
      AppCompatCheckBox cbPrivatePost = rootView.findViewById(id);
      if (cbPrivatePost == null) {
        break missingId;
      }

      id = R.id.et_post_download_link;
      EditText etPostDownloadLink = rootView.findViewById(id);
      if (etPostDownloadLink == null) {
        break missingId;
      }

      id = R.id.ll_download_action;
      LinearLayout llDownloadAction = rootView.findViewById(id);
      if (llDownloadAction == null) {
        break missingId;
      }

      id = R.id.tvDownloadPost;
      TextView tvDownloadPost = rootView.findViewById(id);
      if (tvDownloadPost == null) {
        break missingId;
      }

      id = R.id.tvPasteUrl;
      TextView tvPasteUrl = rootView.findViewById(id);
      if (tvPasteUrl == null) {
        break missingId;
      }

      id = R.id.txtPDDes;
      TextView txtPDDes = rootView.findViewById(id);
      if (txtPDDes == null) {
        break missingId;
      }

      // Unlike the six IDs before it, this one is read from the story.reels.downloader.video
      // resource class.
      id = story.reels.downloader.video.R.id.webView;
      MyAdvancedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root of any type other than ConstraintLayout throws
      // ClassCastException here even after every child was found.
      return new FragmentPostDownloadBinding((ConstraintLayout) rootView, cbPrivatePost,
          etPostDownloadLink, llDownloadAction, tvDownloadPost, tvPasteUrl, txtPDDes, webView);
    }
    // The failing ID is turned into its full resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
