/*
 * Wraps the format_four_square layout: four PhotoViews inside a root LinearLayout. inflate()
 * builds the tree from that layout. bind() then fetches the four images by ID and builds the
 * binding only when all four exist. The root is exposed twice, through getRoot() and through
 * llFourSquare, and both hold the same object.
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

public final class FormatFourSquareBinding implements ViewBinding {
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
  public final LinearLayout llFourSquare;

  private FormatFourSquareBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalFour, @NonNull PhotoView imageVerticalOne,
      @NonNull PhotoView imageVerticalThree, @NonNull PhotoView imageVerticalTwo,
      @NonNull LinearLayout llFourSquare) {
    this.rootView = rootView;
    this.imageVerticalFour = imageVerticalFour;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalThree = imageVerticalThree;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llFourSquare = llFourSquare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatFourSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so callers must add the returned root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatFourSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind(). The
    // optional parent only shapes its layout params, and a true attachToParent needs that parent
    // to be non-null.
    View root = inflater.inflate(R.layout.format_four_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatFourSquareBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.imageVerticalFour;
      // Lookups go Four, One, Three, Two, and this order, not the numbering, decides which ID is
      // reported when several are missing. For example, with One and Two both absent, the
      // exception names imageVerticalOne.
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
        break missingId;
      }

      // This is an alias of the root with no lookup, made after the four checks. A root that is
      // not a LinearLayout therefore surfaces as a ClassCastException only once all four images
      // were found.
      LinearLayout llFourSquare = (LinearLayout) rootView;

      return new FormatFourSquareBinding((LinearLayout) rootView, imageVerticalFour,
          imageVerticalOne, imageVerticalThree, imageVerticalTwo, llFourSquare);
    }
    // Reached only by a break, so id is the ID of the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
