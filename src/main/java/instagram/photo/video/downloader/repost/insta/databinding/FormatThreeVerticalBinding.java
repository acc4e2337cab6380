/*
 * Gives typed access to the format_three_vertical layout, a LinearLayout root with three PhotoView
 * children. inflate builds the view tree and passes its root to bind; bind may also be called on a
 * tree inflated elsewhere, as long as its root is a LinearLayout. Each child is required: the
 * first lookup that returns null ends binding with a NullPointerException carrying that view's
 * resource name.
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

public final class FormatThreeVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imageVerticalOne;

  @NonNull
  public final PhotoView imageVerticalThree;

  @NonNull
  public final PhotoView imageVerticalTwo;

  /**
   * Same LinearLayout as rootView, exposed publicly while rootView is read through getRoot.
   */
  @NonNull
  public final LinearLayout llThreeVertical;

  private FormatThreeVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalOne, @NonNull PhotoView imageVerticalThree,
      @NonNull PhotoView imageVerticalTwo, @NonNull LinearLayout llThreeVertical) {
    this.rootView = rootView;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalThree = imageVerticalThree;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llThreeVertical = llThreeVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatThreeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatThreeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.format_three_vertical, parent, false);
    // The inflater is told not to attach, so adding here is the only attach step; it needs a
    // non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatThreeVerticalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageVerticalOne;
      // id is set before each lookup so that, on any break, it already holds the id that was not
      // found.
      PhotoView imageVerticalOne = rootView.findViewById(id);
      if (imageVerticalOne == null) {
        break missingId;
      }

      id = R.id.imageVerticalThree;
      PhotoView imageVerticalThree = rootView.findViewById(id);
      if (imageVerticalThree == null) {
        break missingId;
      }

      // The last required child; if it is the only one missing, the first two lookups succeed and
      // the message names imageVerticalTwo.
      id = R.id.imageVerticalTwo;
      PhotoView imageVerticalTwo = rootView.findViewById(id);
      if (imageVerticalTwo == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout llThreeVertical = (LinearLayout) rootView;

      return new FormatThreeVerticalBinding((LinearLayout) rootView, imageVerticalOne,
          imageVerticalThree, imageVerticalTwo, llThreeVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, never after a successful return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
