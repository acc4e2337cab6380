/*
 * Binds the result layout that shows a final image, two save texts, a loading bar over a
 * background view, and a toolbar. inflate creates the view unattached, optionally adds it to a
 * parent, and passes it to bind. bind looks up nine children by id in field order and reuses the
 * root as mainContainer. A missing child stops the lookups at once and raises NullPointerException
 * naming that child. Otherwise an immutable holder with all ten fields is returned.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityDpFinalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView finalDpView;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  /**
   * Holds the same object as rootView rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final Toolbar profileToolBar;

  /**
   * Declared as plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View progressBackground;

  @NonNull
  public final TextView saveToGallery;

  @NonNull
  public final TextView saveToInsta;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityDpFinalBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backArrow, @NonNull ImageView finalDpView,
      @NonNull ContentLoadingProgressBar loadingBar, @NonNull ConstraintLayout mainContainer,
      @NonNull Toolbar profileToolBar, @NonNull View progressBackground,
      @NonNull TextView saveToGallery, @NonNull TextView saveToInsta,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.finalDpView = finalDpView;
    this.loadingBar = loadingBar;
    this.mainContainer = mainContainer;
    this.profileToolBar = profileToolBar;
    this.progressBackground = progressBackground;
    this.saveToGallery = saveToGallery;
    this.saveToInsta = saveToInsta;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDpFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDpFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_dp_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDpFinalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break brings the failing id to the throw. If
    // finalDpView and loadingBar are found but profileToolBar is absent, id equals the
    // profileToolBar id, and progressBackground and later views are never searched.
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

      id = R.id.finalDpView;
      ImageView finalDpView = rootView.findViewById(id);
      if (finalDpView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      // Taken straight from the root, so this step cannot break out. The cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.profileToolBar;
      Toolbar profileToolBar = rootView.findViewById(id);
      if (profileToolBar == null) {
        break missingId;
      }

      id = R.id.progressBackground;
      View progressBackground = rootView.findViewById(id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.saveToGallery;
      TextView saveToGallery = rootView.findViewById(id);
      if (saveToGallery == null) {
        break missingId;
      }

      id = R.id.saveToInsta;
      TextView saveToInsta = rootView.findViewById(id);
      if (saveToInsta == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Arguments must follow constructor order. Four TextViews, two ImageViews and two
      // ConstraintLayouts share types, so a swap would compile yet bind the wrong views.
      return new ActivityDpFinalBinding((ConstraintLayout) rootView, appBar, backArrow, finalDpView,
          loadingBar, mainContainer, profileToolBar, progressBackground, saveToGallery, saveToInsta,
          toolbarTitle);
    }
    // Only reached after a break; getResourceName converts the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
