/*
 * Binds the photo grid screen: an ImageView, a RecyclerView, a BottomNavigationView, a
 * LinearLayout, two AppCompatButtons and an AppCompatTextView, all under a RelativeLayout root.
 * inflate creates the activity_photo_grid tree and bind looks each child up by id, stopping at the
 * first missing one with a NullPointerException naming it. photogridLaout is the root itself, so
 * it and getRoot() return the same object.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityPhotoGridBinding implements ViewBinding {
  /**
   * Same object as photogridLaout; kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final AppCompatButton btnSaveGallery;

  @NonNull
  public final AppCompatButton btnShareToInsta;

  @NonNull
  public final ImageView ivOriginalImage;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Not a child lookup: bind assigns the root view here.
   */
  @NonNull
  public final RelativeLayout photogridLaout;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final AppCompatTextView tvSharePlaceholder;

  /**
   * Called only from bind, once every required view was found.
   */
  private ActivityPhotoGridBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull AppCompatButton btnSaveGallery,
      @NonNull AppCompatButton btnShareToInsta, @NonNull ImageView ivOriginalImage,
      @NonNull LinearLayout llButtons, @NonNull RelativeLayout photogridLaout,
      @NonNull RecyclerView rvImages, @NonNull AppCompatTextView tvSharePlaceholder) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnSaveGallery = btnSaveGallery;
    this.btnShareToInsta = btnShareToInsta;
    this.ivOriginalImage = ivOriginalImage;
    this.llButtons = llButtons;
    this.photogridLaout = photogridLaout;
    this.rvImages = rvImages;
    this.tvSharePlaceholder = tvSharePlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root fitting layout params; attachToParent true then adds it
    // once, and with a null parent that addView call throws.
    View root = inflater.inflate(R.layout.activity_photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGridBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order decides which id is reported: the first view that returns null ends the block,
    // with id still holding its value.
    missingId: {
      // The resource id is bottom_navigation while the field is bottomNavigation, so renaming the
      // id in the layout means changing this lookup.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnSaveGallery;
      AppCompatButton btnSaveGallery = (AppCompatButton) rootView.findViewById(id);
      if (btnSaveGallery == null) {
        break missingId;
      }

      id = R.id.btnShareToInsta;
      AppCompatButton btnShareToInsta = (AppCompatButton) rootView.findViewById(id);
      if (btnShareToInsta == null) {
        break missingId;
      }

      id = R.id.ivOriginalImage;
      ImageView ivOriginalImage = (ImageView) rootView.findViewById(id);
      if (ivOriginalImage == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = (LinearLayout) rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      // The root needs no lookup and no null check; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout photogridLaout = (RelativeLayout) rootView;

      id = R.id.rvImages;
      RecyclerView rvImages = (RecyclerView) rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvSharePlaceholder;
      AppCompatTextView tvSharePlaceholder = (AppCompatTextView) rootView.findViewById(id);
      if (tvSharePlaceholder == null) {
        break missingId;
      }

      return new ActivityPhotoGridBinding((RelativeLayout) rootView, bottomNavigation,
          btnSaveGallery, btnShareToInsta, ivOriginalImage, llButtons, photogridLaout, rvImages,
          tvSharePlaceholder);
    }
    // For example, a layout without the rvImages view leaves id at R.id.rvImages, and the message
    // ends with that id's package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
