/*
 * Gives typed access to the three PhotoView children of the format_two_right_vertical_one_left
 * layout. Callers get an instance either by inflating the layout or by binding an existing view
 * tree. Both paths end in bind, which checks every child before the private constructor runs. The
 * root LinearLayout backs both getRoot and llTwoRightVerticalOneLeft, so the two are one object.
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

public final class FormatTwoRightVerticalOneLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imageVerticalOne;

  @NonNull
  public final PhotoView imageVerticalThree;

  @NonNull
  public final PhotoView imageVerticalTwo;

  @NonNull
  public final LinearLayout llTwoRightVerticalOneLeft;

  /**
   * Only bind calls this, so a binding never holds a null view.
   */
  private FormatTwoRightVerticalOneLeftBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalOne, @NonNull PhotoView imageVerticalThree,
      @NonNull PhotoView imageVerticalTwo, @NonNull LinearLayout llTwoRightVerticalOneLeft) {
    this.rootView = rootView;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalThree = imageVerticalThree;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llTwoRightVerticalOneLeft = llTwoRightVerticalOneLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatTwoRightVerticalOneLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatTwoRightVerticalOneLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater from attaching and returning the parent. The explicit
    // addView attaches instead, and bind receives the inflated root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.format_two_right_vertical_one_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatTwoRightVerticalOneLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageVerticalOne;
      // findViewById searches the root and its descendants, so the PhotoView may sit at any depth
      // under the root LinearLayout.
      PhotoView imageVerticalOne = rootView.findViewById(id);
      if (imageVerticalOne == null) {
        break missingId;
      }

      id = R.id.imageVerticalThree;
      PhotoView imageVerticalThree = rootView.findViewById(id);
      if (imageVerticalThree == null) {
        break missingId;
      }

      id = R.id.imageVerticalTwo;
      PhotoView imageVerticalTwo = rootView.findViewById(id);
      if (imageVerticalTwo == null) {
        break missingId;
      }

      // No lookup is made for this field; it is the root cast to LinearLayout. Any other root type
      // fails here with ClassCastException.
      LinearLayout llTwoRightVerticalOneLeft = (LinearLayout) rootView;

      return new FormatTwoRightVerticalOneLeftBinding((LinearLayout) rootView, imageVerticalOne,
          imageVerticalThree, imageVerticalTwo, llTwoRightVerticalOneLeft);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
