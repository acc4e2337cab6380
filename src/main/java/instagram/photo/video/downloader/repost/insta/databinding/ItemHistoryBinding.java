/*
 * Holds six typed views of the item_history layout under a RelativeLayout root: two text views,
 * two image views, a circular profile image and a nested RelativeLayout. inflate creates the tree
 * and hands it to bind. bind searches the root and its descendants for each id in turn, then
 * returns the filled holder or throws a NullPointerException naming the first id it could not
 * find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout histotyUserLayout;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView postPreviewThumb;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircleImageView userProfilePic;

  private ItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull RelativeLayout histotyUserLayout, @NonNull ImageView moreIv,
      @NonNull ImageView postPreviewThumb, @NonNull TextView userName,
      @NonNull CircleImageView userProfilePic) {
    this.rootView = rootView;
    this.desc = desc;
    this.histotyUserLayout = histotyUserLayout;
    this.moreIv = moreIv;
    this.postPreviewThumb = postPreviewThumb;
    this.userName = userName;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent, and attaching is done afterwards so bind gets
    // the inflated root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order desc, histoty_user_layout, moreIv, postPreviewThumb,
    // userName, userProfilePic, with id reassigned before each one. If moreIv is absent, for
    // example, the message names moreIv, and postPreviewThumb and the later views are never
    // checked.
    missingId: {
      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.histoty_user_layout;
      // If a view with this id exists but is not a RelativeLayout, the cast throws
      // ClassCastException rather than the missing-id error.
      RelativeLayout histotyUserLayout = (RelativeLayout) rootView.findViewById(id);
      if (histotyUserLayout == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = (ImageView) rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.postPreviewThumb;
      ImageView postPreviewThumb = (ImageView) rootView.findViewById(id);
      if (postPreviewThumb == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      CircleImageView userProfilePic = (CircleImageView) rootView.findViewById(id);
      if (userProfilePic == null) {
        break missingId;
      }

      return new ItemHistoryBinding((RelativeLayout) rootView, desc, histotyUserLayout, moreIv,
          postPreviewThumb, userName, userProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
