/*
 * Binds the fragment_dp_download layout, whose root is a RelativeLayout, to typed fields: a search
 * EditText, an image, a nested RelativeLayout, two RecyclerViews and two text views. inflate
 * builds the view tree and passes it to bind, and bind can also be called on an existing tree.
 * Either way, seven id lookups must all succeed before a binding is created; otherwise a
 * NullPointerException names the first missing id.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentDpDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchUser;

  @NonNull
  public final ImageView imDpDownload;

  /**
   * A child RelativeLayout found by id inside the root, so it is a different object from the one
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvDpDownload;

  @NonNull
  public final RecyclerView rvDpDownloadRecent;

  @NonNull
  public final AppCompatTextView tvDescText;

  @NonNull
  public final TextView tvRecentSearches;

  private FragmentDpDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchUser, @NonNull ImageView imDpDownload,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvDpDownload,
      @NonNull RecyclerView rvDpDownloadRecent, @NonNull AppCompatTextView tvDescText,
      @NonNull TextView tvRecentSearches) {
    this.rootView = rootView;
    this.etSearchUser = etSearchUser;
    this.imDpDownload = imDpDownload;
    this.relativeLayout = relativeLayout;
    this.rvDpDownload = rvDpDownload;
    this.rvDpDownloadRecent = rvDpDownloadRecent;
    this.tvDescText = tvDescText;
    this.tvRecentSearches = tvRecentSearches;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDpDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDpDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; passing parent still lets the root's layout size attributes
    // resolve against it. With attachToParent true the view is then added, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_dp_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDpDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one so that a break leaves the
    // failing id behind. If both et_search_user and rv_dp_download were missing, only
    // et_search_user is reported, because the first break ends the search.
    missingId: {
      id = R.id.et_search_user;
      EditText etSearchUser = rootView.findViewById(id);
      if (etSearchUser == null) {
        break missingId;
      }

      id = R.id.im_dp_download;
      ImageView imDpDownload = rootView.findViewById(id);
      if (imDpDownload == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rv_dp_download;
      RecyclerView rvDpDownload = rootView.findViewById(id);
      if (rvDpDownload == null) {
        break missingId;
      }

      id = R.id.rv_dp_download_recent;
      RecyclerView rvDpDownloadRecent = rootView.findViewById(id);
      if (rvDpDownloadRecent == null) {
        break missingId;
      }

      id = R.id.tvDescText;
      AppCompatTextView tvDescText = rootView.findViewById(id);
      if (tvDescText == null) {
        break missingId;
      }

      id = R.id.tv_recent_searches;
      TextView tvRecentSearches = rootView.findViewById(id);
      if (tvRecentSearches == null) {
        break missingId;
      }

      return new FragmentDpDownloadBinding((RelativeLayout) rootView, etSearchUser, imDpDownload,
          relativeLayout, rvDpDownload, rvDpDownloadRecent, tvDescText, tvRecentSearches);
    }
    // getResourceName turns the int id back into its package:type/entry form for the message, and
    // it throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
