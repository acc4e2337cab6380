/*
 * Binds the format_two_vertical layout: a LinearLayout root holding two PhotoView children,
 * exposed as final fields. inflate builds the view tree and passes it to bind. bind finds both
 * children by id, reports the first one absent, and otherwise wraps root and children in a new
 * instance. llTwoVertical and getRoot both return the root view.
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

public final class FormatTwoVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imageVerticalOne;

  @NonNull
  public final PhotoView imageVerticalTwo;

  @NonNull
  public final LinearLayout llTwoVertical;

  /**
   * Only bind constructs instances, so both image fields are always non-null.
   */
  private FormatTwoVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalOne, @NonNull PhotoView imageVerticalTwo,
      @NonNull LinearLayout llTwoVertical) {
    this.rootView = rootView;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llTwoVertical = llTwoVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatTwoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatTwoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. The parent, when present, still
    // shapes the layout params, and addView then attaches on request. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.format_two_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatTwoVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // imageVerticalOne is checked before imageVerticalTwo, so if both are absent the error names
      // imageVerticalOne.
      id = R.id.imageVerticalOne;
      PhotoView imageVerticalOne = rootView.findViewById(id);
      if (imageVerticalOne == null) {
        break missingId;
      }

      id = R.id.imageVerticalTwo;
      PhotoView imageVerticalTwo = rootView.findViewById(id);
      if (imageVerticalTwo == null) {
        break missingId;
      }

      // The root itself, cast to LinearLayout; another root type throws ClassCastException.
      LinearLayout llTwoVertical = (LinearLayout) rootView;

      return new FormatTwoVerticalBinding((LinearLayout) rootView, imageVerticalOne,
          imageVerticalTwo, llTwoVertical);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
