/*
 * Wraps the format_four_square_type_two layout, holding four PhotoViews and the root LinearLayout.
 * Both inflate overloads load that layout and end in bind(). bind() looks up each image in a fixed
 * order and calls the private constructor only when all four are present, so a returned instance
 * never has null fields. llFourSquareTypeTwo refers to the same view as getRoot().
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

public final class FormatFourSquareTypeTwoBinding implements ViewBinding {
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
  public final LinearLayout llFourSquareTypeTwo;

  private FormatFourSquareTypeTwoBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalFour, @NonNull PhotoView imageVerticalOne,
      @NonNull PhotoView imageVerticalThree, @NonNull PhotoView imageVerticalTwo,
      @NonNull LinearLayout llFourSquareTypeTwo) {
    this.rootView = rootView;
    this.imageVerticalFour = imageVerticalFour;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalThree = imageVerticalThree;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llFourSquareTypeTwo = llFourSquareTypeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatFourSquareTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root keeps only the layout params declared in the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatFourSquareTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of the parent. A true
    // attachToParent then adds it by hand, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.format_four_square_type_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatFourSquareTypeTwoBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.imageVerticalFour;
      // The order Four, One, Three, Two sets which ID is reported: the first null in this order
      // ends the block.
      PhotoView imageVerticalFour = rootView.findViewById(R.id.imageVerticalFour);
      if (imageVerticalFour == null) {
        break missingId;
      }

      id = R.id.imageVerticalOne;
      PhotoView imageVerticalOne = rootView.findViewById(R.id.imageVerticalOne);
      if (imageVerticalOne == null) {
        break missingId;
      }

      id = R.id.imageVerticalThree;
      PhotoView imageVerticalThree = rootView.findViewById(R.id.imageVerticalThree);
      if (imageVerticalThree == null) {
        // If imageVerticalThree is missing, imageVerticalTwo is never looked up, and id names
        // imageVerticalThree.
        break missingId;
      }

      id = R.id.imageVerticalTwo;
      PhotoView imageVerticalTwo = rootView.findViewById(R.id.imageVerticalTwo);
      if (imageVerticalTwo == null) {
        break missingId;
      }

      // The root is reused as this field instead of being looked up. The cast throws
      // ClassCastException when the layout root is another view type.
      LinearLayout llFourSquareTypeTwo = (LinearLayout) rootView;

      return new FormatFourSquareTypeTwoBinding((LinearLayout) rootView, imageVerticalFour,
          imageVerticalOne, imageVerticalThree, imageVerticalTwo, llFourSquareTypeTwo);
    }
    // getResourceName expands the failed ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
