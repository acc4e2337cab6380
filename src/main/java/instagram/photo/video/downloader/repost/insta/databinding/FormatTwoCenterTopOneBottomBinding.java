/*
 * Wraps the format_two_center_top_one_bottom layout: a LinearLayout root and five PhotoView
 * children held in public final fields. Callers get an instance from inflate, which builds the
 * tree and passes its root to bind, or by calling bind on an already inflated root. bind resolves
 * the children in the order Five, Four, One, Three, Two and throws a NullPointerException for the
 * first one it cannot find, so a binding exists only when all five are present.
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

public final class FormatTwoCenterTopOneBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imageVerticalFive;

  @NonNull
  public final PhotoView imageVerticalFour;

  @NonNull
  public final PhotoView imageVerticalOne;

  @NonNull
  public final PhotoView imageVerticalThree;

  @NonNull
  public final PhotoView imageVerticalTwo;

  /**
   * Refers to the same LinearLayout as rootView, since bind uses the one cast root for both.
   */
  @NonNull
  public final LinearLayout llTwoCenterTopOneBottom;

  /**
   * Argument order is Five, Four, One, Three, Two, the same order bind looks them up.
   */
  private FormatTwoCenterTopOneBottomBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalFive, @NonNull PhotoView imageVerticalFour,
      @NonNull PhotoView imageVerticalOne, @NonNull PhotoView imageVerticalThree,
      @NonNull PhotoView imageVerticalTwo, @NonNull LinearLayout llTwoCenterTopOneBottom) {
    this.rootView = rootView;
    this.imageVerticalFive = imageVerticalFive;
    this.imageVerticalFour = imageVerticalFour;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalThree = imageVerticalThree;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llTwoCenterTopOneBottom = llTwoCenterTopOneBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root LinearLayout, the one view a caller must place in the hierarchy for the children to
    // show.
    return rootView;
  }

  @NonNull
  public static FormatTwoCenterTopOneBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatTwoCenterTopOneBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.format_two_center_top_one_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatTwoCenterTopOneBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves id naming the view that was not
      // found.
      id = R.id.imageVerticalFive;
      PhotoView imageVerticalFive = rootView.findViewById(id);
      if (imageVerticalFive == null) {
        break missingId;
      }

      id = R.id.imageVerticalFour;
      PhotoView imageVerticalFour = rootView.findViewById(id);
      if (imageVerticalFour == null) {
        break missingId;
      }

      id = R.id.imageVerticalOne;
      PhotoView imageVerticalOne = rootView.findViewById(id);
      if (imageVerticalOne == null) {
        break missingId;
      }

      id = R.id.imageVerticalThree;
      PhotoView imageVerticalThree = rootView.findViewById(id);
      if (imageVerticalThree == null) {
        break missingId;
      }

      // Reached only when the first four lookups succeeded; if this one alone fails, the message
      // names imageVerticalTwo.
      id = R.id.imageVerticalTwo;
      PhotoView imageVerticalTwo = rootView.findViewById(id);
      if (imageVerticalTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout llTwoCenterTopOneBottom = (LinearLayout) rootView;

      return new FormatTwoCenterTopOneBottomBinding((LinearLayout) rootView, imageVerticalFive,
          imageVerticalFour, imageVerticalOne, imageVerticalThree, imageVerticalTwo,
          llTwoCenterTopOneBottom);
    }
    // The resource name of the failed id turns the bare integer into readable text for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
