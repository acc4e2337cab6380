/*
 * Holds the CircleImageView and TextView of the item_dp_download_user layout under a LinearLayout
 * root. inflate creates the tree and delegates to bind, which looks up civ_dp_download_user and
 * then tv_dp_download_user. It stops at the first one absent and throws a NullPointerException
 * carrying that id's resource name. On success it returns a holder whose fields never change.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemDpDownloadUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civDpDownloadUser;

  @NonNull
  public final TextView tvDpDownloadUser;

  private ItemDpDownloadUserBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civDpDownloadUser, @NonNull TextView tvDpDownloadUser) {
    this.rootView = rootView;
    this.civDpDownloadUser = civDpDownloadUser;
    this.tvDpDownloadUser = tvDpDownloadUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDpDownloadUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDpDownloadUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is done by hand so the inflated
    // root, not the parent, reaches bind. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dp_download_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDpDownloadUserBinding bind(@NonNull View rootView) {
    int id;
    // If the image view is missing, the break leaves id at civ_dp_download_user and the
    // tv_dp_download_user lookup never runs.
    missingId: {
      id = R.id.civ_dp_download_user;
      CircleImageView civDpDownloadUser = (CircleImageView) rootView.findViewById(id);
      if (civDpDownloadUser == null) {
        break missingId;
      }

      id = R.id.tv_dp_download_user;
      TextView tvDpDownloadUser = (TextView) rootView.findViewById(id);
      if (tvDpDownloadUser == null) {
        break missingId;
      }

      return new ItemDpDownloadUserBinding((LinearLayout) rootView, civDpDownloadUser,
          tvDpDownloadUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
