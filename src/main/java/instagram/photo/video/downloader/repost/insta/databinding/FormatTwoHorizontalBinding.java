/*
 * Binds the format_two_horizontal layout, a LinearLayout root with two PhotoView children, to
 * public final fields. inflate builds the view tree and passes the root to bind, which finds both
 * children under it. If either is absent, bind throws a NullPointerException naming the first
 * missing id, checking imageVerticalOne before imageVerticalTwo.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import instagram.photo.video.downloader.repost.insta.R;

public final class FormatTwoHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imageVerticalOne;

  @NonNull
  public final PhotoView imageVerticalTwo;

  /**
   * The root LinearLayout again, passed in by bind as the same reference as rootView.
   */
  @NonNull
  public final LinearLayout llTwoHorizontal;

  private FormatTwoHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalOne, @NonNull PhotoView imageVerticalTwo,
      @NonNull LinearLayout llTwoHorizontal) {
    this.rootView = rootView;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llTwoHorizontal = llTwoHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatTwoHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root not attached to anything, built without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatTwoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; with attachToParent true the root is added by
    // parent.addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.format_two_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatTwoHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageVerticalOne;
      PhotoView imageVerticalOne = rootView.findViewById(id);
      if (imageVerticalOne == null) {
        break missingId;
      }

      // If both children are missing, the break at imageVerticalOne comes first, so this lookup
      // never runs and the message names imageVerticalOne.
      id = R.id.imageVerticalTwo;
      PhotoView imageVerticalTwo = rootView.findViewById(id);
      if (imageVerticalTwo == null) {
        break missingId;
      }

      // The root is cast twice to fill both the rootView and llTwoHorizontal parameters; a root
      // that is not a LinearLayout throws ClassCastException.
      return new FormatTwoHorizontalBinding((LinearLayout) rootView, imageVerticalOne,
          imageVerticalTwo, (LinearLayout) rootView);
    }
    // id holds the lookup that returned null; its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
