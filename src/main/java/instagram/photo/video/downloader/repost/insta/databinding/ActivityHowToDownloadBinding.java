/*
 * Wraps the inflated activity_how_to_download layout, whose root is a LinearLayout, and exposes a
 * close image, three Lottie animation views and a ConstraintLayout as final fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each child by id, in
 * alphabetical order of the id names, and stops at the first one absent. Only when every child is
 * found does it call the private constructor. Callers set getRoot as the content view and reach
 * the children through the fields.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityHowToDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LottieAnimationView howToDownload1;

  @NonNull
  public final LottieAnimationView howToDownload2;

  @NonNull
  public final LottieAnimationView howToDownload3;

  @NonNull
  public final ConstraintLayout howToDownloadLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private ActivityHowToDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LottieAnimationView howToDownload1, @NonNull LottieAnimationView howToDownload2,
      @NonNull LottieAnimationView howToDownload3,
      @NonNull ConstraintLayout howToDownloadLayout) {
    this.rootView = rootView;
    this.close = close;
    this.howToDownload1 = howToDownload1;
    this.howToDownload2 = howToDownload2;
    this.howToDownload3 = howToDownload3;
    this.howToDownloadLayout = howToDownloadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params, which is
    // the usual case for an activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent only lends layout params, and attaching is
    // done by hand below, so bind receives the same root either way. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_how_to_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToDownloadBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      // findViewById searches rootView and its descendants. The result is cast to the local's
      // declared type, so a view with this id but of another class throws ClassCastException
      // instead of breaking out.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.how_to_download1;
      LottieAnimationView howToDownload1 = rootView.findViewById(id);
      if (howToDownload1 == null) {
        break missingId;
      }

      id = R.id.how_to_download2;
      LottieAnimationView howToDownload2 = rootView.findViewById(id);
      if (howToDownload2 == null) {
        break missingId;
      }

      id = R.id.how_to_download3;
      LottieAnimationView howToDownload3 = rootView.findViewById(id);
      if (howToDownload3 == null) {
        break missingId;
      }

      id = R.id.how_to_download_layout;
      ConstraintLayout howToDownloadLayout = rootView.findViewById(id);
      if (howToDownloadLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityHowToDownloadBinding((LinearLayout) rootView, close, howToDownload1,
          howToDownload2, howToDownload3, howToDownloadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if how_to_download2 is absent, the lookup breaks there and the message names
    // id/how_to_download2; how_to_download3 and the layout are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
