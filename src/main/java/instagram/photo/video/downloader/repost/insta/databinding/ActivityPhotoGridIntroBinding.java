/*
 * Holds typed references to the views of the photo grid intro layout so callers avoid repeated
 * lookups. inflate builds the layout and hands its root to bind, or bind can be called directly on
 * an already inflated root. bind resolves the button and the text view by id and throws a
 * NullPointerException naming the first absent id.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityPhotoGridIntroBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton btnSelectPhoto;

  /**
   * Refers to the same LinearLayout object as the root, because bind reuses the root instead of
   * looking it up.
   */
  public final LinearLayout photoGridLayout;

  public final AppCompatTextView textView;

  private ActivityPhotoGridIntroBinding(LinearLayout rootView, AppCompatButton btnSelectPhoto,
      LinearLayout photoGridLayout, AppCompatTextView textView) {
    this.rootView = rootView;
    this.btnSelectPhoto = btnSelectPhoto;
    this.photoGridLayout = photoGridLayout;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPhotoGridIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPhotoGridIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout root rather than the parent, which
    // is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_photo_grid_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPhotoGridIntroBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = story.reels.downloader.video.R.id.btnSelectPhoto;
      AppCompatButton btnSelectPhoto = rootView.findViewById(id);
      if (btnSelectPhoto == null) {
        break missingId;
      }

      LinearLayout photoGridLayout = (LinearLayout) rootView;

      id = story.reels.downloader.video.R.id.textView;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityPhotoGridIntroBinding((LinearLayout) rootView, btnSelectPhoto,
          photoGridLayout, textView);
    }
    // id still holds the id whose lookup failed. For example, if btnSelectPhoto was found but
    // textView was not, the message names textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
