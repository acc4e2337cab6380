/*
 * Binds the popup_private_post layout, a CardView holding an error image and three text views, to
 * final fields. Inflation goes through bind, which finds cancelBioAuth, errorIv, okBioAuth and
 * tv_exit in that order. It throws a NullPointerException naming the first missing one, so a
 * returned binding never holds a null view.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class PopupPrivatePostBinding implements ViewBinding {
  /**
   * The CardView root; getRoot returns it typed as CardView, so callers can set card properties
   * without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelBioAuth;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView okBioAuth;

  @NonNull
  public final TextView tvExit;

  private PopupPrivatePostBinding(@NonNull CardView rootView, @NonNull TextView cancelBioAuth,
      @NonNull ImageView errorIv, @NonNull TextView okBioAuth, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.cancelBioAuth = cancelBioAuth;
    this.errorIv = errorIv;
    this.okBioAuth = okBioAuth;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPrivatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrivatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root suitable layout params;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_private_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPrivatePostBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that returned null, and the code after the block turns
    // that into the exception message.
    missingId: {
      id = R.id.cancelBioAuth;
      TextView cancelBioAuth = (TextView) rootView.findViewById(id);
      if (cancelBioAuth == null) {
        break missingId;
      }

      id = R.id.errorIv;
      ImageView errorIv = (ImageView) rootView.findViewById(id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.okBioAuth;
      TextView okBioAuth = (TextView) rootView.findViewById(id);
      if (okBioAuth == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = (TextView) rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed; the cast throws a ClassCastException if the
      // layout root is not a CardView.
      return new PopupPrivatePostBinding((CardView) rootView, cancelBioAuth, errorIv, okBioAuth,
          tvExit);
    }
    // For example, if tv_exit is missing, id still holds R.id.tv_exit and the message ends in
    // id/tv_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
