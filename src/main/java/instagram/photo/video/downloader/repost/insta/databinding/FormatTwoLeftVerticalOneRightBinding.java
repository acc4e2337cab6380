/*
 * Wraps the views of the format_two_left_vertical_one_right layout so callers reach its three
 * PhotoView children through typed final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which looks up each child by id and fails fast if one is absent. Only
 * after all three are found does bind build the binding through the private constructor. The root
 * LinearLayout is held twice, as rootView for getRoot and as llTwoLeftVerticalOneRight, so both
 * give the same object.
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

public final class FormatTwoLeftVerticalOneRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imageVerticalOne;

  @NonNull
  public final PhotoView imageVerticalThree;

  @NonNull
  public final PhotoView imageVerticalTwo;

  @NonNull
  public final LinearLayout llTwoLeftVerticalOneRight;

  /**
   * Private, so instances come only from bind, after every view has been found non-null; the
   * fields are final and never change afterwards.
   */
  private FormatTwoLeftVerticalOneRightBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalOne, @NonNull PhotoView imageVerticalThree,
      @NonNull PhotoView imageVerticalTwo, @NonNull LinearLayout llTwoLeftVerticalOneRight) {
    this.rootView = rootView;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalThree = imageVerticalThree;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llTwoLeftVerticalOneRight = llTwoLeftVerticalOneRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatTwoLeftVerticalOneRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatTwoLeftVerticalOneRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given: the parent still supplies layout
    // params, but LayoutInflater then returns the layout's own root instead of the parent, and
    // bind needs that root. Passing attachToParent true requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.format_two_left_vertical_one_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatTwoLeftVerticalOneRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      // The root view itself is the layout's LinearLayout; the cast throws ClassCastException if a
      // view of another type is passed to bind.
      LinearLayout llTwoLeftVerticalOneRight = (LinearLayout) rootView;

      return new FormatTwoLeftVerticalOneRightBinding((LinearLayout) rootView, imageVerticalOne,
          imageVerticalThree, imageVerticalTwo, llTwoLeftVerticalOneRight);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
