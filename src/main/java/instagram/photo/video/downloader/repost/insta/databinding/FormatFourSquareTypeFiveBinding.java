/*
 * Wraps the format_four_square_type_five layout, exposing four PhotoViews and its root
 * LinearLayout. It is built the same way as the other four-square bindings in this package, from
 * its own layout resource. inflate() produces the tree and bind() resolves each image by ID. The
 * constructor runs only when every lookup succeeded, and llFourSquareTypeFive is the root itself
 * rather than a child.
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

public final class FormatFourSquareTypeFiveBinding implements ViewBinding {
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
  public final LinearLayout llFourSquareTypeFive;

  private FormatFourSquareTypeFiveBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageVerticalFour, @NonNull PhotoView imageVerticalOne,
      @NonNull PhotoView imageVerticalThree, @NonNull PhotoView imageVerticalTwo,
      @NonNull LinearLayout llFourSquareTypeFive) {
    this.rootView = rootView;
    this.imageVerticalFour = imageVerticalFour;
    this.imageVerticalOne = imageVerticalOne;
    this.imageVerticalThree = imageVerticalThree;
    this.imageVerticalTwo = imageVerticalTwo;
    this.llFourSquareTypeFive = llFourSquareTypeFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatFourSquareTypeFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout params come from the layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatFourSquareTypeFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind() always gets the layout root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.format_four_square_type_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatFourSquareTypeFiveBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.imageVerticalFour;
      // The search covers the root and every descendant, and a layout that reuses this ID returns
      // the first match found.
      PhotoView imageVerticalFour = rootView.findViewById(R.id.imageVerticalFour);
      if (imageVerticalFour == null) {
        break missingId;
      }

      id = R.id.imageVerticalOne;
      PhotoView imageVerticalOne = rootView.findViewById(R.id.imageVerticalOne);
      if (imageVerticalOne == null) {
        // If imageVerticalFour exists but imageVerticalOne does not, id is left at
        // imageVerticalOne here, and the later lookups never run.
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

      // This is the same object as rootView and getRoot(), with no lookup of its own. The cast
      // throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llFourSquareTypeFive = (LinearLayout) rootView;

      return new FormatFourSquareTypeFiveBinding((LinearLayout) rootView, imageVerticalFour,
          imageVerticalOne, imageVerticalThree, imageVerticalTwo, llFourSquareTypeFive);
    }
    // getResourceName resolves the failed ID to its package:type/entry form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
