/*
 * Binds a search layout made of a NachoTextView input with an image button, two RecyclerViews, a
 * label inside a container, and a toolbar, exposing eleven children plus the root. inflate builds
 * the tree unattached and optionally adds it to a parent before calling bind. bind resolves ten
 * children by id in field order and takes the remaining one directly from the root. The first
 * missing id ends the walk with a NullPointerException naming it, and success yields an immutable
 * holder.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.hootsuite.nachos.NachoTextView;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityDpDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  /**
   * Same object as rootView: the root LinearLayout doubles as the search layout, so no separate
   * view with this role exists.
   */
  @NonNull
  public final LinearLayout dpSearchLayout;

  @NonNull
  public final NachoTextView hascapsSearch;

  @NonNull
  public final ImageButton hashsearchImg;

  @NonNull
  public final Toolbar profileToolBar;

  /**
   * Its children are not looked up through this container. recUserlistRecView and recUserlistTv
   * are searched from the root, so they only need to sit somewhere under it.
   */
  @NonNull
  public final LinearLayout recUserlist;

  @NonNull
  public final RecyclerView recUserlistRecView;

  @NonNull
  public final TextView recUserlistTv;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView userlistRecView;

  private ActivityDpDownloadBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backArrow, @NonNull LinearLayout dpSearchLayout,
      @NonNull NachoTextView hascapsSearch, @NonNull ImageButton hashsearchImg,
      @NonNull Toolbar profileToolBar, @NonNull LinearLayout recUserlist,
      @NonNull RecyclerView recUserlistRecView, @NonNull TextView recUserlistTv,
      @NonNull TextView toolbarTitle, @NonNull RecyclerView userlistRecView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.dpSearchLayout = dpSearchLayout;
    this.hascapsSearch = hascapsSearch;
    this.hashsearchImg = hashsearchImg;
    this.profileToolBar = profileToolBar;
    this.recUserlist = recUserlist;
    this.recUserlistRecView = recUserlistRecView;
    this.recUserlistTv = recUserlistTv;
    this.toolbarTitle = toolbarTitle;
    this.userlistRecView = userlistRecView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDpDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDpDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself rather than the parent. If
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_dp_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDpDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break jumps to the throw with the id of the first
    // absent view. If hascapsSearch is missing, the message names it, and hashsearch_img and the
    // rest are never searched.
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

      // Taken from the root without a lookup, so no break can come from this step; the cast
      // requires the layout root to be a LinearLayout or it throws ClassCastException.
      LinearLayout dpSearchLayout = (LinearLayout) rootView;

      id = story.reels.downloader.video.R.id.hascapsSearch;
      NachoTextView hascapsSearch = rootView.findViewById(id);
      if (hascapsSearch == null) {
        break missingId;
      }

      // The resource id is spelled with underscores while the field is camelCase, so renaming
      // either one means editing this reference by hand.
      id = story.reels.downloader.video.R.id.hashsearch_img;
      ImageButton hashsearchImg = rootView.findViewById(id);
      if (hashsearchImg == null) {
        break missingId;
      }

      id = R.id.profileToolBar;
      Toolbar profileToolBar = rootView.findViewById(id);
      if (profileToolBar == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.rec_userlist;
      LinearLayout recUserlist = rootView.findViewById(id);
      if (recUserlist == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.rec_userlist_rec_view;
      RecyclerView recUserlistRecView = rootView.findViewById(id);
      if (recUserlistRecView == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.rec_userlist_tv;
      TextView recUserlistTv = rootView.findViewById(id);
      if (recUserlistTv == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.userlist_rec_view;
      RecyclerView userlistRecView = rootView.findViewById(id);
      if (userlistRecView == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Two RecyclerViews, three LinearLayouts and two
      // TextViews share types, so a swap would compile but bind the wrong views.
      return new ActivityDpDownloadBinding((LinearLayout) rootView, appBar, backArrow,
          dpSearchLayout, hascapsSearch, hashsearchImg, profileToolBar, recUserlist,
          recUserlistRecView, recUserlistTv, toolbarTitle, userlistRecView);
    }
    // Only reachable via a break; getResourceName turns the stored int into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
