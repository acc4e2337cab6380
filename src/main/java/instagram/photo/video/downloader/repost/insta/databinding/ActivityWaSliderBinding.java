/*
 * Ties the activity_wa_slider layout to its root LinearLayout, four ImageView children and one
 * ViewPager. The inflate overloads build the tree and pass it to bind, which finds the five
 * children by id in a fixed order. bind either returns a binding in which every field is non-null
 * or throws a NullPointerException naming the first id it could not find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityWaSliderBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imWaSliderBack;

  @NonNull
  public final ImageView imWaSliderDelete;

  @NonNull
  public final ImageView imWaSliderRepost;

  @NonNull
  public final ImageView imWaSliderShare;

  /**
   * The pager is handed over without an adapter; this class sets up no pages.
   */
  @NonNull
  public final ViewPager vpWaSliderFull;

  /**
   * Private, so a binding exists only after bind has checked every view.
   */
  private ActivityWaSliderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imWaSliderBack,
      @NonNull ImageView imWaSliderDelete, @NonNull ImageView imWaSliderRepost,
      @NonNull ImageView imWaSliderShare, @NonNull ViewPager vpWaSliderFull) {
    this.rootView = rootView;
    this.imWaSliderBack = imWaSliderBack;
    this.imWaSliderDelete = imWaSliderDelete;
    this.imWaSliderRepost = imWaSliderRepost;
    this.imWaSliderShare = imWaSliderShare;
    this.vpWaSliderFull = vpWaSliderFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root and not the parent.
    // Attaching, when asked for, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wa_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this block past the return, so the throw below sees id set
    // to the missing view. For example, a layout lacking vp_wa_slider_full passes the four image
    // checks and then reports that id.
    missingId: {
      id = story.reels.downloader.video.R.id.im_wa_slider_back;
      // The generic findViewById casts here, so a view with this id that is not an ImageView fails
      // with a ClassCastException instead.
      ImageView imWaSliderBack = rootView.findViewById(id);
      if (imWaSliderBack == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.im_wa_slider_delete;
      ImageView imWaSliderDelete = rootView.findViewById(id);
      if (imWaSliderDelete == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.im_wa_slider_repost;
      ImageView imWaSliderRepost = rootView.findViewById(id);
      if (imWaSliderRepost == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.im_wa_slider_share;
      ImageView imWaSliderShare = rootView.findViewById(id);
      if (imWaSliderShare == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.vp_wa_slider_full;
      ViewPager vpWaSliderFull = rootView.findViewById(id);
      if (vpWaSliderFull == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ActivityWaSliderBinding((LinearLayout) rootView, imWaSliderBack, imWaSliderDelete,
          imWaSliderRepost, imWaSliderShare, vpWaSliderFull);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
