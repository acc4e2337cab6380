/*
 * Holds typed references to the views of the insta_one_click_bottom_sheet layout, so callers need
 * not look them up again. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each child by id and returns an unchanging holder, or throws a NullPointerException naming
 * the first id it cannot find. getRoot then returns the top ConstraintLayout.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class InstaOneClickBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loginToInsta;

  /**
   * Refers to the same object that getRoot returns, because bind casts the root view itself rather
   * than searching for a child.
   */
  @NonNull
  public final ConstraintLayout saveInstaOneClickLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  private InstaOneClickBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView loginToInsta,
      @NonNull ConstraintLayout saveInstaOneClickLayout, @NonNull TextView textView,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loginToInsta = loginToInsta;
    this.saveInstaOneClickLayout = saveInstaOneClickLayout;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstaOneClickBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstaOneClickBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters while the inflated
    // root, not the parent, goes to bind. When attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.insta_one_click_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstaOneClickBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves the first
    // missing view's id for the error message below.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginToInsta;
      TextView loginToInsta = (TextView) rootView.findViewById(id);
      if (loginToInsta == null) {
        break missingId;
      }

      ConstraintLayout saveInstaOneClickLayout = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      return new InstaOneClickBottomSheetBinding((ConstraintLayout) rootView, imageView, loginToInsta,
          saveInstaOneClickLayout, textView, textView1);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/loginToInsta when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
