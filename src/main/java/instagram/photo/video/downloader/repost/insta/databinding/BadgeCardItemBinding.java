/*
 * Binds the badge_card_item layout: a ConstraintLayout root, also exposed as badgeContainer, and
 * the frameImage ImageView inside it. bind needs only one lookup, so it checks that id directly
 * instead of using a labelled block. It throws, naming frameImage, when that view is absent.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class BadgeCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout badgeContainer;

  @NonNull
  public final ImageView frameImage;

  private BadgeCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout badgeContainer, @NonNull ImageView frameImage) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.frameImage = frameImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast twice, once for badgeContainer and once
   * for the private root field.
   */
  @NonNull
  public static BadgeCardItemBinding bind(@NonNull View rootView) {
    ConstraintLayout badgeContainer = (ConstraintLayout) rootView;

    int id = R.id.frameImage;
    ImageView frameImage = (ImageView) rootView.findViewById(id);
    // getResourceName turns the integer into the qualified name of frameImage, so the message says
    // which view is missing.
    if (frameImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BadgeCardItemBinding((ConstraintLayout) rootView, badgeContainer, frameImage);
  }
}
