/*
 * Gives typed access to the userName text and userProfilePic circular image of the
 * item_freq_visited layout, rooted at a RelativeLayout. inflate builds the tree and calls bind,
 * which checks both ids in that order. bind either returns the holder or throws a
 * NullPointerException naming the first id not found.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemFreqVisitedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircleImageView userProfilePic;

  private ItemFreqVisitedBinding(@NonNull RelativeLayout rootView, @NonNull TextView userName,
      @NonNull CircleImageView userProfilePic) {
    this.rootView = rootView;
    this.userName = userName;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreqVisitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreqVisitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters while keeping it as the return value. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_freq_visited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreqVisitedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // rootView must itself be a RelativeLayout; any other root type throws ClassCastException
      // here even when both children were found.
      return new ItemFreqVisitedBinding((RelativeLayout) rootView, userName, userProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
