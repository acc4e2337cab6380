/*
 * Wraps the format_four_square_type_four layout: four PhotoViews in a root LinearLayout. Each
 * inflate overload loads that layout and passes its root to bind(). bind() checks the four images
 * in the order Four, One, Three, Two and constructs the binding only when none is missing.
 * llFourSquareTypeFour and getRoot() both return the root view.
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

public final class FormatFourSquareTypeFourBinding implements ViewBinding {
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
  public final LinearLayout llFourSquareTypeFour;

  private FormatFourSquareTypeFourBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalFour, @NonNull PhotoView imageVerticalOne,
      @NonNull PhotoView imageVerticalThree, @NonNull PhotoView imageVerticalTwo,
      @NonNull LinearLayout llFourSquareTypeFour) {
    this.rootView = rootView;
    this.imageVerticalFour = imageVerticalFour;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalThree = imageVerticalThree;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llFourSquareTypeFour = llFourSquareTypeFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatFourSquareTypeFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatFourSquareTypeFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot argument keeps the inflated root as the return value. Attaching
    // happens separately below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.format_four_square_type_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatFourSquareTypeFourBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.imageVerticalFour;
      // The first null lookup in the sequence stops all later ones, so only one missing ID is ever
      // reported per call.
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
        break missingId;
      }

      id = R.id.imageVerticalTwo;
      PhotoView imageVerticalTwo = rootView.findViewById(R.id.imageVerticalTwo);
      if (imageVerticalTwo == null) {
        // If only imageVerticalTwo is missing, the block exits here with id at imageVerticalTwo
        // after the other three succeeded.
        break missingId;
      }

      // This takes the root as an alias instead of looking it up, so it and getRoot() are
      // identical. The cast throws ClassCastException for a non-LinearLayout root.
      LinearLayout llFourSquareTypeFour = (LinearLayout) rootView;

      return new FormatFourSquareTypeFourBinding((LinearLayout) rootView, imageVerticalFour,
          imageVerticalOne, imageVerticalThree, imageVerticalTwo, llFourSquareTypeFour);
    }
    // id names the failed lookup, and the exception text appends its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
