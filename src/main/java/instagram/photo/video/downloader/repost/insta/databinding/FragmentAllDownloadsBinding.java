/*
 * Binds the fragment_all_downloads layout, which has a CoordinatorLayout root holding an app bar,
 * a collapsing toolbar, a HomeToolbar, tabs, a ViewPager2, a LinearLayout and a FrameLayout, to
 * typed final fields. inflate creates the tree and passes it to bind. bind looks up each child in
 * a fixed order and builds the binding only when every one is present. The root is reachable both
 * through getRoot and as clDownloadsRoot.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.home.customs.HomeToolbar;

public final class FragmentAllDownloadsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout aplDownloads;

  @NonNull
  public final CoordinatorLayout clDownloadsRoot;

  @NonNull
  public final CollapsingToolbarLayout ctlDownloads;

  @NonNull
  public final LinearLayout llDownloads;

  @NonNull
  public final FrameLayout nativeAdAreaDownloadV2;

  @NonNull
  public final TabLayout tlDownload;

  @NonNull
  public final HomeToolbar toolbarDownload;

  @NonNull
  public final ViewPager2 vpDownload;

  /**
   * Private; bind is the only caller and passes views already checked for null, so every public
   * field is non-null.
   */
  private FragmentAllDownloadsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout aplDownloads, @NonNull CoordinatorLayout clDownloadsRoot,
      @NonNull CollapsingToolbarLayout ctlDownloads, @NonNull LinearLayout llDownloads,
      @NonNull FrameLayout nativeAdAreaDownloadV2, @NonNull TabLayout tlDownload,
      @NonNull HomeToolbar toolbarDownload, @NonNull ViewPager2 vpDownload) {
    this.rootView = rootView;
    this.aplDownloads = aplDownloads;
    this.clDownloadsRoot = clDownloadsRoot;
    this.ctlDownloads = ctlDownloads;
    this.llDownloads = llDownloads;
    this.nativeAdAreaDownloadV2 = nativeAdAreaDownloadV2;
    this.tlDownload = tlDownload;
    this.toolbarDownload = toolbarDownload;
    this.vpDownload = vpDownload;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the CoordinatorLayout root, not the parent. The manual
    // addView attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllDownloadsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run apl_downloads, ctl_downloads, ll_downloads, nativeAdAreaDownloadV2,
      // tl_download, toolbar_download, vp_download. Only the first absent one is reported.
      id = R.id.apl_downloads;
      AppBarLayout aplDownloads = rootView.findViewById(id);
      if (aplDownloads == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a CoordinatorLayout therefore
      // throws ClassCastException after apl_downloads is found, and the remaining ids are never
      // searched.
      CoordinatorLayout clDownloadsRoot = (CoordinatorLayout) rootView;

      id = R.id.ctl_downloads;
      CollapsingToolbarLayout ctlDownloads = rootView.findViewById(id);
      if (ctlDownloads == null) {
        break missingId;
      }

      id = R.id.ll_downloads;
      LinearLayout llDownloads = rootView.findViewById(id);
      if (llDownloads == null) {
        break missingId;
      }

      id = R.id.nativeAdAreaDownloadV2;
      FrameLayout nativeAdAreaDownloadV2 = rootView.findViewById(id);
      if (nativeAdAreaDownloadV2 == null) {
        break missingId;
      }

      id = R.id.tl_download;
      TabLayout tlDownload = rootView.findViewById(id);
      if (tlDownload == null) {
        break missingId;
      }

      id = R.id.toolbar_download;
      // findViewById is generic, so the result is typed as HomeToolbar with no explicit cast.
      HomeToolbar toolbarDownload = rootView.findViewById(id);
      if (toolbarDownload == null) {
        break missingId;
      }

      id = R.id.vp_download;
      ViewPager2 vpDownload = rootView.findViewById(id);
      if (vpDownload == null) {
        break missingId;
      }

      return new FragmentAllDownloadsBinding((CoordinatorLayout) rootView, aplDownloads,
          clDownloadsRoot, ctlDownloads, llDownloads, nativeAdAreaDownloadV2, tlDownload,
          toolbarDownload, vpDownload);
    }
    // id holds the lookup that failed, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
