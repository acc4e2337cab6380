/*
 * Binds the activity_instats layout, rooted at a RelativeLayout, to an app bar, toolbar parts, a
 * scroll view, a loading bar and a download row. It also binds two included layouts, which are
 * exposed as nested bindings rather than views. bind resolves ids in alphabetical order of the id
 * names. For layoutStats and profileDetails it finds the include's root view, passes it to that
 * layout's own bind, and keeps the binding returned. Any id not found ends in the shared
 * NullPointerException path. Only a complete set reaches the private constructor.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityInstatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  /**
   * Holds a LayoutStatsBinding, not a View, so the included views are reached through that
   * binding's fields.
   */
  @NonNull
  public final LayoutStatsBinding layoutStats;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  /**
   * Holds a ProfileDetailsBinding for the included profile layout, built by bind in the same way
   * as layoutStats.
   */
  @NonNull
  public final ProfileDetailsBinding profileDetails;

  @NonNull
  public final Toolbar profileToolBar;

  @NonNull
  public final ScrollView scrollBarProfileStats;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDownloadInstats;

  private ActivityInstatsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backArrow, @NonNull LayoutStatsBinding layoutStats,
      @NonNull LinearLayout llDownload, @NonNull ContentLoadingProgressBar pbLoading,
      @NonNull ProfileDetailsBinding profileDetails, @NonNull Toolbar profileToolBar,
      @NonNull ScrollView scrollBarProfileStats, @NonNull TextView toolbarTitle,
      @NonNull TextView tvDownloadInstats) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.layoutStats = layoutStats;
    this.llDownload = llDownload;
    this.pbLoading = pbLoading;
    this.profileDetails = profileDetails;
    this.profileToolBar = profileToolBar;
    this.scrollBarProfileStats = scrollBarProfileStats;
    this.toolbarTitle = toolbarTitle;
    this.tvDownloadInstats = tvDownloadInstats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstatsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and attaching is done by hand below, so bind gets the
    // same root either way. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_instats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstatsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.layoutStats;
      // The include's root is found as a plain View, so any root class passes this check. Its
      // contents are handled only by the nested bind call.
      View layoutStats = rootView.findViewById(id);
      if (layoutStats == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, llDownload and the ids
      // after it are never checked, and the exception comes from LayoutStatsBinding.bind, not from
      // this method's throw.
      LayoutStatsBinding binding_layoutStats = LayoutStatsBinding.bind(layoutStats);

      id = R.id.llDownload;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ContentLoadingProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.profileDetails;
      // Same pattern as layoutStats: find the include's root as a plain View, then hand it to
      // ProfileDetailsBinding.bind.
      View profileDetails = rootView.findViewById(id);
      if (profileDetails == null) {
        break missingId;
      }
      ProfileDetailsBinding binding_profileDetails = ProfileDetailsBinding.bind(profileDetails);

      id = R.id.profileToolBar;
      Toolbar profileToolBar = rootView.findViewById(id);
      if (profileToolBar == null) {
        break missingId;
      }

      id = R.id.scrollBarProfileStats;
      ScrollView scrollBarProfileStats = rootView.findViewById(id);
      if (scrollBarProfileStats == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDownloadInstats;
      TextView tvDownloadInstats = rootView.findViewById(id);
      if (tvDownloadInstats == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityInstatsBinding((RelativeLayout) rootView, appBar, backArrow,
          binding_layoutStats, llDownload, pbLoading, binding_profileDetails, profileToolBar,
          scrollBarProfileStats, toolbarTitle, tvDownloadInstats);
    }
    // id holds only the lookups made in this method, since the nested binds keep their own state.
    // For example, if pbLoading is absent, the message names id/pbLoading, and profileDetails is
    // never looked up or bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
