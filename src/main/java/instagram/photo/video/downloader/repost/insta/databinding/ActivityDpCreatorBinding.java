/*
 * Binds a layout with a preview image, a select-photo text, a description and a toolbar, giving
 * typed final references to eight children plus the root. inflate creates the view tree detached,
 * optionally adds it to a parent, then hands it to bind. bind looks up each required id in field
 * order and stops at the first miss. The same ConstraintLayout instance is stored twice, once as
 * the private root and once as mainContainer, so both names refer to one view.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityDpCreatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView descText;

  /**
   * Holds the very same object as rootView, not a separate child; changing the layout root type
   * affects both fields.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Toolbar profileToolBar;

  @NonNull
  public final TextView selectPhoto;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityDpCreatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backArrow, @NonNull TextView descText,
      @NonNull ConstraintLayout mainContainer, @NonNull ImageView previewImage,
      @NonNull Toolbar profileToolBar, @NonNull TextView selectPhoto,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.descText = descText;
    this.mainContainer = mainContainer;
    this.previewImage = previewImage;
    this.profileToolBar = profileToolBar;
    this.selectPhoto = selectPhoto;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDpCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDpCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null and receives the view afterward.
    View root = inflater.inflate(R.layout.activity_dp_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDpCreatorBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten just before each search, so a break carries the failing id to
    // the throw below. For example, a found appBar followed by a missing backArrow reports
    // backArrow, and nothing after it is searched.
    missingId: {
      id = com.easyfilepicker.R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.backArrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // No lookup happens here because the container is the root itself, so id keeps its previous
      // value and this step cannot break out. The cast still throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.previewImage;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.profileToolBar;
      Toolbar profileToolBar = rootView.findViewById(id);
      if (profileToolBar == null) {
        break missingId;
      }

      id = R.id.selectPhoto;
      TextView selectPhoto = rootView.findViewById(id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Arguments must match the constructor order. ImageView, TextView and ConstraintLayout each
      // appear more than once, so a swap would compile yet bind the wrong views.
      return new ActivityDpCreatorBinding((ConstraintLayout) rootView, appBar, backArrow, descText,
          mainContainer, previewImage, profileToolBar, selectPhoto, toolbarTitle);
    }
    // Reached only through a break; the message uses the resource name of the id assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
