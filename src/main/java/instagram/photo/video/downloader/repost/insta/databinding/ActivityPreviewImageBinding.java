/*
 * Gives typed access to the image preview layout: two buttons, the output image view and the root
 * LinearLayout. inflate builds the layout and passes its root to bind. bind finds each child by id
 * in a fixed order and builds the binding only when all three are present; otherwise it throws a
 * NullPointerException naming the first missing id. previewLayout and the private root hold the
 * same object.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityPreviewImageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton btnSaveGallery;

  public final AppCompatButton btnShareToInsta;

  public final AppCompatImageView outputImage;

  /**
   * Same object as the root; bind casts the root rather than searching for it.
   */
  public final LinearLayout previewLayout;

  private ActivityPreviewImageBinding(LinearLayout rootView, AppCompatButton btnSaveGallery,
      AppCompatButton btnShareToInsta, AppCompatImageView outputImage,
      LinearLayout previewLayout) {
    this.rootView = rootView;
    this.btnSaveGallery = btnSaveGallery;
    this.btnShareToInsta = btnShareToInsta;
    this.outputImage = outputImage;
    this.previewLayout = previewLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPreviewImageBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the layout gets no parent layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivityPreviewImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPreviewImageBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = story.reels.downloader.video.R.id.btnSaveGallery;
      AppCompatButton btnSaveGallery = rootView.findViewById(id);
      if (btnSaveGallery == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.btnShareToInsta;
      AppCompatButton btnShareToInsta = rootView.findViewById(id);
      if (btnShareToInsta == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.outputImage;
      AppCompatImageView outputImage = rootView.findViewById(id);
      if (outputImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. This cast
      // runs only after the three child lookups have succeeded.
      LinearLayout previewLayout = (LinearLayout) rootView;

      return new ActivityPreviewImageBinding((LinearLayout) rootView, btnSaveGallery,
          btnShareToInsta, outputImage, previewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
