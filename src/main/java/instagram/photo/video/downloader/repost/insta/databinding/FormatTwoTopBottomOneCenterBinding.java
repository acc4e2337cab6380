/*
 * Binds the format_two_top_bottom_one_center layout, whose LinearLayout root holds five PhotoView
 * children, to final typed fields. inflate creates the view tree and hands it to bind. bind looks
 * up the five children in a fixed order and stops at the first one absent, so a binding is built
 * only when all five exist. getRoot and llTwoTopBottomOneCenter both return the root passed to
 * bind.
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

public final class FormatTwoTopBottomOneCenterBinding implements ViewBinding {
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
  public final LinearLayout llTwoTopBottomOneCenter;

  /**
   * Private constructor; bind is the only caller and passes views it has already null-checked.
   */
  private FormatTwoTopBottomOneCenterBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalFive, @NonNull PhotoView imageVerticalFour,
      @NonNull PhotoView imageVerticalOne, @NonNull PhotoView imageVerticalThree,
      @NonNull PhotoView imageVerticalTwo, @NonNull LinearLayout llTwoTopBottomOneCenter) {
    this.rootView = rootView;
    this.imageVerticalFive = imageVerticalFive;
    this.imageVerticalFour = imageVerticalFour;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalThree = imageVerticalThree;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llTwoTopBottomOneCenter = llTwoTopBottomOneCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatTwoTopBottomOneCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatTwoTopBottomOneCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of through inflate's own flag, so the returned view
    // is always the layout root. A true attachToParent with a null parent cannot be added.
    View root = inflater.inflate(R.layout.format_two_top_bottom_one_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatTwoTopBottomOneCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run Five, Four, One, Three, Two. If both imageVerticalFour and imageVerticalTwo are
      // absent, id is left at imageVerticalFour and the error names only that one.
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

      // Reuses the root instead of looking it up; the cast fails with ClassCastException unless
      // the root is a LinearLayout.
      LinearLayout llTwoTopBottomOneCenter = (LinearLayout) rootView;

      return new FormatTwoTopBottomOneCenterBinding((LinearLayout) rootView, imageVerticalFive,
          imageVerticalFour, imageVerticalOne, imageVerticalThree, imageVerticalTwo,
          llTwoTopBottomOneCenter);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
