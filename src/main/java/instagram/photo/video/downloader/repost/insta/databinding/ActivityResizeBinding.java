/*
 * Collects the views of the resize screen: a RelativeLayout root with a blurred background image,
 * a PhotoView of the original image, blur and color controls, and a bottom navigation bar. inflate
 * inflates the layout detached and passes its root to bind. bind looks up eleven child views by id
 * in declaration order and stops at the first one absent, throwing a NullPointerException with its
 * resource name. The binding is built only when every lookup succeeds, so callers never see a
 * partly filled instance.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityResizeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView blurBackgroundImage;

  public final AppCompatSeekBar blurSeekBar;

  public final BottomNavigationView bottomNavigation;

  public final ColorSeekBar colorSlider;

  public final LinearLayout llBlur;

  public final LinearLayout llColor;

  public final LinearLayout llDummy;

  public final PhotoView originalImage;

  public final RelativeLayout rlFinal;

  /**
   * Same object as the root; bind does not search for it.
   */
  public final RelativeLayout rlMain;

  public final AppCompatTextView tvBlur;

  /**
   * Typed only as View, so callers that need a specific subclass must cast it themselves.
   */
  public final View viewColor;

  private ActivityResizeBinding(RelativeLayout rootView, AppCompatImageView blurBackgroundImage,
      AppCompatSeekBar blurSeekBar, BottomNavigationView bottomNavigation, ColorSeekBar colorSlider,
      LinearLayout llBlur, LinearLayout llColor, LinearLayout llDummy, PhotoView originalImage,
      RelativeLayout rlFinal, RelativeLayout rlMain, AppCompatTextView tvBlur, View viewColor) {
    this.rootView = rootView;
    this.blurBackgroundImage = blurBackgroundImage;
    this.blurSeekBar = blurSeekBar;
    this.bottomNavigation = bottomNavigation;
    this.colorSlider = colorSlider;
    this.llBlur = llBlur;
    this.llColor = llColor;
    this.llDummy = llDummy;
    this.originalImage = originalImage;
    this.rlFinal = rlFinal;
    this.rlMain = rlMain;
    this.tvBlur = tvBlur;
    this.viewColor = viewColor;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityResizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityResizeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects, while a non-null
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityResizeBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing ends in the exception below.
    int id;
    // Worked case: suppose blurBackgroundImage through llColor are found but llDummy is not. The
    // block is left with id set to llDummy's id, and the remaining four lookups (originalImage,
    // rlFinal, tvBlur, viewColor) never run. The exception then names llDummy.
    missingId: {
      id = story.reels.downloader.video.R.id.blurBackgroundImage;
      AppCompatImageView blurBackgroundImage = rootView.findViewById(id);
      if (blurBackgroundImage == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.blurSeekBar;
      AppCompatSeekBar blurSeekBar = rootView.findViewById(id);
      if (blurSeekBar == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.colorSlider;
      ColorSeekBar colorSlider = rootView.findViewById(id);
      if (colorSlider == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llBlur;
      LinearLayout llBlur = rootView.findViewById(id);
      if (llBlur == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llColor;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llDummy;
      LinearLayout llDummy = rootView.findViewById(id);
      if (llDummy == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.originalImage;
      PhotoView originalImage = rootView.findViewById(id);
      if (originalImage == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.rlFinal;
      RelativeLayout rlFinal = rootView.findViewById(id);
      if (rlFinal == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. If it is not a RelativeLayout, a
      // ClassCastException is thrown before tvBlur and viewColor are checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = story.reels.downloader.video.R.id.tvBlur;
      AppCompatTextView tvBlur = rootView.findViewById(id);
      if (tvBlur == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.viewColor;
      View viewColor = rootView.findViewById(id);
      if (viewColor == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, which takes the root first and
      // later takes it again as rlMain.
      return new ActivityResizeBinding((RelativeLayout) rootView, blurBackgroundImage, blurSeekBar,
          bottomNavigation, colorSlider, llBlur, llColor, llDummy, originalImage, rlFinal, rlMain,
          tvBlur, viewColor);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
