/*
 * Binds the story-saver home layout: a CoordinatorLayout root that holds a fragment container and
 * a native ad view. inflate creates the tree and passes it to bind, which checks both children,
 * throws on the first one missing, and otherwise builds an immutable binding.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentHomeStorySaverBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout clStorySaverRoot;

  @NonNull
  public final FragmentContainerView fcvCuratedStories;

  /**
   * The view is looked up as a NativeAdView from the Google Mobile Ads library, so the view in the
   * layout with this ID must be one.
   */
  @NonNull
  public final NativeAdView flStorySaverAds;

  private FragmentHomeStorySaverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clStorySaverRoot,
      @NonNull FragmentContainerView fcvCuratedStories, @NonNull NativeAdView flStorySaverAds) {
    this.rootView = rootView;
    this.clStorySaverRoot = clStorySaverRoot;
    this.fcvCuratedStories = fcvCuratedStories;
    this.flStorySaverAds = flStorySaverAds;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeStorySaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeStorySaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_story_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeStorySaverBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
    // ClassCastException before a missing child can be reported.
    CoordinatorLayout clStorySaverRoot = (CoordinatorLayout) rootView;
    int id;
    // A break leaves id set to the absent view's ID, so the throw below names fcvCuratedStories
    // before fl_story_saver_ads when both are missing.
    missingId: {
      id = R.id.fcvCuratedStories;
      FragmentContainerView fcvCuratedStories = rootView.findViewById(id);
      if (fcvCuratedStories == null) {
        break missingId;
      }

      id = R.id.fl_story_saver_ads;
      NativeAdView flStorySaverAds = rootView.findViewById(id);
      if (flStorySaverAds == null) {
        break missingId;
      }

      // rootView and clStorySaverRoot are the same object, passed as two arguments.
      return new FragmentHomeStorySaverBinding((CoordinatorLayout) rootView, clStorySaverRoot,
          fcvCuratedStories, flStorySaverAds);
    }
    // The ID is turned into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
