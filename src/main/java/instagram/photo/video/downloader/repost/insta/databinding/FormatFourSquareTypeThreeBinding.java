/*
 * Wraps the format_four_square_type_three layout: four PhotoViews inside a root LinearLayout.
 * inflate() loads that layout and forwards the root to bind(), which resolves the images by ID one
 * after another. bind() returns a binding only when all four are found and otherwise throws a
 * NullPointerException naming the missing one. llFourSquareTypeThree is the root again, not a
 * separate child.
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

public final class FormatFourSquareTypeThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imageVerticalFour;

  @NonNull
  public final PhotoView imageVerticalOne;

  @NonNull
  public final PhotoView imageVerticalThree;

  @NonNull
  public final PhotoView imageVerticalTwo;

  @NonNull
  public final LinearLayout llFourSquareTypeThree;

  private FormatFourSquareTypeThreeBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalFour, @NonNull PhotoView imageVerticalOne,
      @NonNull PhotoView imageVerticalThree, @NonNull PhotoView imageVerticalTwo,
      @NonNull LinearLayout llFourSquareTypeThree) {
    this.rootView = rootView;
    this.imageVerticalFour = imageVerticalFour;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalThree = imageVerticalThree;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llFourSquareTypeThree = llFourSquareTypeThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatFourSquareTypeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller is responsible for placing the returned root in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatFourSquareTypeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot is false, so the value handed
    // to bind() is the layout root. Attaching with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.format_four_square_type_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatFourSquareTypeThreeBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.imageVerticalFour;
      // findViewById matches the root itself or any descendant, taking the first view with this
      // ID.
      PhotoView imageVerticalFour = rootView.findViewById(R.id.imageVerticalFour);
      if (imageVerticalFour == null) {
        break missingId;
      }

      id = R.id.imageVerticalOne;
      PhotoView imageVerticalOne = rootView.findViewById(R.id.imageVerticalOne);
      if (imageVerticalOne == null) {
        // For example, with imageVerticalOne and imageVerticalThree both absent, the break here
        // leaves id at imageVerticalOne, so the message names only that entry.
        break missingId;
      }

      id = R.id.imageVerticalThree;
      PhotoView imageVerticalThree = rootView.findViewById(R.id.imageVerticalThree);
      if (imageVerticalThree == null) {
        break missingId;
      }

      id = R.id.imageVerticalTwo;
      PhotoView imageVerticalTwo = rootView.findViewById(R.id.imageVerticalTwo);
      if (imageVerticalTwo == null) {
        break missingId;
      }

      // This alias of rootView gets no null check of its own. The cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout llFourSquareTypeThree = (LinearLayout) rootView;

      return new FormatFourSquareTypeThreeBinding((LinearLayout) rootView, imageVerticalFour,
          imageVerticalOne, imageVerticalThree, imageVerticalTwo, llFourSquareTypeThree);
    }
    // This is only reached after a break, so the failed ID's resource name becomes the message and
    // no binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
