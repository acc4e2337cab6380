/*
 * Holds typed references to a LinearLayout root and its six descendants: two ImageViews, two
 * TextViews and two nested LinearLayouts. inflate reads the layout, may add it to a parent, and
 * passes the root to bind. bind looks up every child by ID and throws a NullPointerException
 * naming the first one it cannot find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * 哈希标签分类布局的视图绑定类。
 * 提供对分类视图布局文件中视图的引用。
 */
public final class HashCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ImageView categoryImage1;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView categoryTitle1;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final LinearLayout rightLl;

  private HashCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImage, @NonNull ImageView categoryImage1,
      @NonNull TextView categoryTitle, @NonNull TextView categoryTitle1, @NonNull LinearLayout leftLl,
      @NonNull LinearLayout rightLl) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryImage1 = categoryImage1;
    this.categoryTitle = categoryTitle;
    this.categoryTitle1 = categoryTitle1;
    this.leftLl = leftLl;
    this.rightLl = rightLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HashCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HashCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the next step, where a null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.hash_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HashCategoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block with id set to the ID that failed, and
    // the return inside the block is skipped.
    missingId: {
      id = R.id.category_image;
      ImageView categoryImage = (ImageView) rootView.findViewById(id);
      if (categoryImage == null) {
        break missingId;
      }

      // The suffixed IDs are separate resources from the plain ones, so both image and title pairs
      // are checked on their own. A layout holding only the first pair fails here.
      id = R.id.category_image_1;
      ImageView categoryImage1 = (ImageView) rootView.findViewById(id);
      if (categoryImage1 == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = (TextView) rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_title_1;
      TextView categoryTitle1 = (TextView) rootView.findViewById(id);
      if (categoryTitle1 == null) {
        break missingId;
      }

      id = R.id.left_ll;
      LinearLayout leftLl = (LinearLayout) rootView.findViewById(id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = (LinearLayout) rootView.findViewById(id);
      if (rightLl == null) {
        break missingId;
      }

      // Here no field repeats the root, unlike the other bindings in this package. The cast throws
      // ClassCastException if the top view is not a LinearLayout.
      return new HashCategoryLayoutBinding((LinearLayout) rootView, categoryImage, categoryImage1,
          categoryTitle, categoryTitle1, leftLl, rightLl);
    }
    // If category_title is the first ID missing, the message ends with that resource's name. Views
    // after it in the order were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
