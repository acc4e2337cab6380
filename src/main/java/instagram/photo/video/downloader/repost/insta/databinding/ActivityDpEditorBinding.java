/*
 * Binds the editing layout with a CropImageView, a RecyclerView, badge and frame image and text
 * views, a done button, a loading bar with a background view, and a toolbar. inflate builds the
 * tree detached, optionally attaches it, then calls bind. bind resolves sixteen children by id in
 * field order and reuses the root as the seventeenth. A labeled block lets any failed lookup skip
 * construction and report the id it was searching for. On success every field is final and
 * non-null, so callers can use them without null checks.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.dpCreator.cropper.CropImageView;

public final class ActivityDpEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView badgeIv;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final RelativeLayout badgesLayout;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ImageView framesIv;

  /**
   * A child ConstraintLayout found by id, distinct from mainContainer, which is the root.
   */
  @NonNull
  public final ConstraintLayout framesLayout;

  @NonNull
  public final TextView framesTv;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  /**
   * The same object as rootView; both names reach one view.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final Toolbar profileToolBar;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View progressBackground;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout tabSwitcherLayout;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityDpEditorBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backArrow, @NonNull ImageView badgeIv, @NonNull TextView badgeTv,
      @NonNull RelativeLayout badgesLayout, @NonNull AppCompatButton btnDone,
      @NonNull CropImageView cropView, @NonNull ImageView framesIv,
      @NonNull ConstraintLayout framesLayout, @NonNull TextView framesTv,
      @NonNull ContentLoadingProgressBar loadingBar, @NonNull ConstraintLayout mainContainer,
      @NonNull Toolbar profileToolBar, @NonNull View progressBackground,
      @NonNull RecyclerView recycler, @NonNull LinearLayout tabSwitcherLayout,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.badgeIv = badgeIv;
    this.badgeTv = badgeTv;
    this.badgesLayout = badgesLayout;
    this.btnDone = btnDone;
    this.cropView = cropView;
    this.framesIv = framesIv;
    this.framesLayout = framesLayout;
    this.framesTv = framesTv;
    this.loadingBar = loadingBar;
    this.mainContainer = mainContainer;
    this.profileToolBar = profileToolBar;
    this.progressBackground = progressBackground;
    this.recycler = recycler;
    this.tabSwitcherLayout = tabSwitcherLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDpEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDpEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. Manual
    // attachment follows only when asked, and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dp_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDpEditorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a break leaves it pointing at the first missing
    // view. For instance, if badgeIv and badgeTv exist but badgesLayout does not, the message
    // names badgesLayout and btnDone onward are skipped.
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

      id = R.id.badgeIv;
      ImageView badgeIv = rootView.findViewById(id);
      if (badgeIv == null) {
        break missingId;
      }

      id = R.id.badgeTv;
      TextView badgeTv = rootView.findViewById(id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.badgesLayout;
      RelativeLayout badgesLayout = rootView.findViewById(id);
      if (badgesLayout == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.btnDone;
      AppCompatButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cropView;
      // findViewById returns a generic type that is cast on assignment. A view with this id but of
      // another class fails with ClassCastException instead of taking the break path.
      CropImageView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.framesIv;
      ImageView framesIv = rootView.findViewById(id);
      if (framesIv == null) {
        break missingId;
      }

      id = R.id.framesLayout;
      ConstraintLayout framesLayout = rootView.findViewById(id);
      if (framesLayout == null) {
        break missingId;
      }

      id = R.id.framesTv;
      TextView framesTv = rootView.findViewById(id);
      if (framesTv == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      // No lookup; the root serves as the container, so id still holds the loadingBar id, but no
      // break follows here. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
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

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tab_switcher_layout;
      LinearLayout tabSwitcherLayout = rootView.findViewById(id);
      if (tabSwitcherLayout == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Eighteen positional arguments must match the constructor exactly. Three ImageViews, four
      // TextViews and three ConstraintLayouts share types, so a misordering compiles silently and
      // binds the wrong views.
      return new ActivityDpEditorBinding((ConstraintLayout) rootView, appBar, backArrow, badgeIv,
          badgeTv, badgesLayout, btnDone, cropView, framesIv, framesLayout, framesTv, loadingBar,
          mainContainer, profileToolBar, progressBackground, recycler, tabSwitcherLayout,
          toolbarTitle);
    }
    // Builds the message from the resource name of the id stored at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
