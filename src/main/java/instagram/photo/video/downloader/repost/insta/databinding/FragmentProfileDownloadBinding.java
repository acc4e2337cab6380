/*
 * Binds the profile-download screen layout, whose root is a RelativeLayout, to typed fields for a
 * search box, an image, an inner RelativeLayout, two lists and a heading text. inflate loads
 * fragment_profile_download and passes the root to bind. bind finds the six children one by one
 * and builds the object through the private constructor. A missing child ends binding with an
 * exception naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentProfileDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchUser;

  @NonNull
  public final ImageView imDpDownload;

  /**
   * A child found by its own ID, separate from rootView even though both are RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Search results and recent searches are held by two separate RecyclerView instances,
   * rvDpDownload and rvDpDownloadRecent.
   */
  @NonNull
  public final RecyclerView rvDpDownload;

  @NonNull
  public final RecyclerView rvDpDownloadRecent;

  @NonNull
  public final TextView tvRecentSearches;

  private FragmentProfileDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchUser, @NonNull ImageView imDpDownload,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvDpDownload,
      @NonNull RecyclerView rvDpDownloadRecent, @NonNull TextView tvRecentSearches) {
    this.rootView = rootView;
    this.etSearchUser = etSearchUser;
    this.imDpDownload = imDpDownload;
    this.relativeLayout = relativeLayout;
    this.rvDpDownload = rvDpDownload;
    this.rvDpDownloadRecent = rvDpDownloadRecent;
    this.tvRecentSearches = tvRecentSearches;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; attaching,
    // if wanted, is done just after.
    View root = inflater.inflate(R.layout.fragment_profile_download, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id is set to the ID being searched, so a break leaves id holding the
    // first one missing and skips the rest.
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

      // Searched by ID like the other children, so a layout that drops this inner RelativeLayout
      // fails binding even if the root is present.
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

      id = R.id.tv_recent_searches;
      TextView tvRecentSearches = rootView.findViewById(id);
      if (tvRecentSearches == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every child lookup has succeeded; a
      // different root type throws ClassCastException.
      return new FragmentProfileDownloadBinding((RelativeLayout) rootView, etSearchUser, imDpDownload,
          relativeLayout, rvDpDownload, rvDpDownloadRecent, tvRecentSearches);
    }
    // Converts the numeric ID that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
