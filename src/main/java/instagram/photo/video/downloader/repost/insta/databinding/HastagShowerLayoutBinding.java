/*
 * Wraps the hashtag result screen layout: a ConstraintLayout root and eleven descendants found by
 * ID, among them an EditText, a TabLayout and two LinearLayouts. inflate reads the layout, may add
 * it to a parent, and passes the root to bind. bind looks up each ID in a fixed order and returns
 * only when all are present. On the first null it throws a NullPointerException naming that
 * resource. The root is not looked up; it is cast and stored as both rootView and
 * viewResultLayout.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * 标签展示布局的视图绑定类。
 * 提供对标签展示布局文件中视图的引用。
 */
public final class HastagShowerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView button2;

  @NonNull
  public final TabLayout captionTabBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText hascapsSearch;

  @NonNull
  public final ImageView hashtagImv;

  @NonNull
  public final LinearLayout hashtagShowerLayout;

  @NonNull
  public final LinearLayout hastagsLl;

  @NonNull
  public final Toolbar profileToolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout viewResultLayout;

  private HastagShowerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backArrow, @NonNull ImageView button2,
      @NonNull TabLayout captionTabBar, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText hascapsSearch, @NonNull ImageView hashtagImv,
      @NonNull LinearLayout hashtagShowerLayout, @NonNull LinearLayout hastagsLl,
      @NonNull Toolbar profileToolBar, @NonNull TextView toolbarTitle,
      @NonNull ConstraintLayout viewResultLayout) {
    // bind gives this constructor the same root object for rootView and viewResultLayout, so
    // getRoot and viewResultLayout refer to one view.
    this.rootView = rootView;
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.button2 = button2;
    this.captionTabBar = captionTabBar;
    this.constraintLayout = constraintLayout;
    this.hascapsSearch = hascapsSearch;
    this.hashtagImv = hashtagImv;
    this.hashtagShowerLayout = hashtagShowerLayout;
    this.hastagsLl = hastagsLl;
    this.profileToolBar = profileToolBar;
    this.toolbarTitle = toolbarTitle;
    this.viewResultLayout = viewResultLayout;
  }

  /**
   * 获取根视图。
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 将布局实例化为视图。
   */
  @NonNull
  public static HastagShowerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 将布局实例化为视图，并可选择将其添加到父视图中。
   */
  @NonNull
  public static HastagShowerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters for the root, while false keeps the inflater from
    // attaching it so that the step below decides.
    View root = inflater.inflate(R.layout.hastag_shower_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将根视图绑定到视图绑定类中。
   */
  @NonNull
  public static HastagShowerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id set to the ID that failed. The
    // return is skipped and control falls to the error at the end.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = (ImageView) rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.button2;
      ImageView button2 = (ImageView) rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.caption_tab_bar;
      TabLayout captionTabBar = (TabLayout) rootView.findViewById(id);
      if (captionTabBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.hascapsSearch;
      // The view here must be an EditText or a subclass, or the cast throws ClassCastException
      // rather than the missing-view error.
      EditText hascapsSearch = (EditText) rootView.findViewById(id);
      if (hascapsSearch == null) {
        break missingId;
      }

      id = R.id.hashtag_imv;
      ImageView hashtagImv = (ImageView) rootView.findViewById(id);
      if (hashtagImv == null) {
        break missingId;
      }

      id = R.id.hashtag_shower_layout;
      // This must cast to LinearLayout, so a successful match is never the ConstraintLayout root;
      // it is a LinearLayout inside the tree.
      LinearLayout hashtagShowerLayout = (LinearLayout) rootView.findViewById(id);
      if (hashtagShowerLayout == null) {
        break missingId;
      }

      id = R.id.hastags_ll;
      LinearLayout hastagsLl = (LinearLayout) rootView.findViewById(id);
      if (hastagsLl == null) {
        break missingId;
      }

      id = R.id.profileToolBar;
      Toolbar profileToolBar = (Toolbar) rootView.findViewById(id);
      if (profileToolBar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // No lookup: the root itself becomes viewResultLayout. The cast throws ClassCastException if
      // the top view is not a ConstraintLayout, and since this is the final step, every ID check
      // has already passed.
      ConstraintLayout viewResultLayout = (ConstraintLayout) rootView;

      // The root is cast a second time for rootView, so it and viewResultLayout hold the same
      // object.
      return new HastagShowerLayoutBinding((ConstraintLayout) rootView, appBar, backArrow, button2,
          captionTabBar, constraintLayout, hascapsSearch, hashtagImv, hashtagShowerLayout,
          hastagsLl, profileToolBar, toolbarTitle, viewResultLayout);
    }
    // If all views up to hashtag_imv are found but hashtag_shower_layout is not, id equals
    // R.id.hashtag_shower_layout and the message ends with that resource's name. The lookups after
    // it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
