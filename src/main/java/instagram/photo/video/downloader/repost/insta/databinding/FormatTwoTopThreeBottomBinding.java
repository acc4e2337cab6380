/*
 * Holds typed references to the five PhotoView children of the format_two_top_three_bottom layout
 * and its LinearLayout root. inflate creates the layout under an optional parent and passes the
 * result to bind. bind resolves each child by id before anything is constructed, so callers never
 * see a half-filled binding. The root is exposed through getRoot and again as llTwoTopThreeBottom.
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

public final class FormatTwoTopThreeBottomBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout llTwoTopThreeBottom;

  /**
   * Reached only from bind, once all five PhotoViews are known to be non-null.
   */
  private FormatTwoTopThreeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalFive, @NonNull PhotoView imageVerticalFour,
      @NonNull PhotoView imageVerticalOne, @NonNull PhotoView imageVerticalThree,
      @NonNull PhotoView imageVerticalTwo, @NonNull LinearLayout llTwoTopThreeBottom) {
    this.rootView = rootView;
    this.imageVerticalFive = imageVerticalFive;
    this.imageVerticalFour = imageVerticalFour;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalThree = imageVerticalThree;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llTwoTopThreeBottom = llTwoTopThreeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatTwoTopThreeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatTwoTopThreeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of the parent, which is what
    // bind expects. Attaching happens by hand just below, and a true attachToParent with no parent
    // cannot be added.
    View root = inflater.inflate(R.layout.format_two_top_three_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatTwoTopThreeBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order Five, Four, One, Three, Two. Only the first missing id reaches
      // the error, so a layout lacking imageVerticalOne and imageVerticalThree reports
      // imageVerticalOne.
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

      id = R.id.imageVerticalTwo;
      PhotoView imageVerticalTwo = rootView.findViewById(id);
      if (imageVerticalTwo == null) {
        break missingId;
      }

      // The root doubles as this field; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llTwoTopThreeBottom = (LinearLayout) rootView;

      return new FormatTwoTopThreeBottomBinding((LinearLayout) rootView, imageVerticalFive,
          imageVerticalFour, imageVerticalOne, imageVerticalThree, imageVerticalTwo,
          llTwoTopThreeBottom);
    }
    // id still holds the failed lookup, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
