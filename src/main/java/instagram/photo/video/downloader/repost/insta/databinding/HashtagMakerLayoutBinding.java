/*
 * Wraps the hashtag maker screen layout: a DrawerLayout root with an app bar, toolbar, title text,
 * back arrow image and fragment container found by ID. inflate reads the layout, may add it to a
 * parent, and passes the root to bind. bind checks five IDs in a fixed order and throws a
 * NullPointerException naming the first missing one. The root fills both rootView and the public
 * hashDrawer field.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * 哈希标签生成布局的视图绑定类。
 * 此类包含对应哈希标签生成布局文件中的视图的引用。
 */
public final class HashtagMakerLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final DrawerLayout hashDrawer;

  @NonNull
  public final Toolbar profileToolBar;

  @NonNull
  public final TextView toolbarTitle;

  private HashtagMakerLayoutBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backArrow, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull DrawerLayout hashDrawer, @NonNull Toolbar profileToolBar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.fragmentContainerView = fragmentContainerView;
    // hashDrawer and rootView receive the same object from bind.
    this.hashDrawer = hashDrawer;
    this.profileToolBar = profileToolBar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * 获取顶层视图。
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * 将布局文件实例化为视图。
   * @param inflater 用于实例化布局的 LayoutInflater 对象。
   * @return 返回实例化后的视图绑定对象。
   */
  @NonNull
  public static HashtagMakerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 将布局文件实例化为视图。
   * @param inflater 用于实例化布局的 LayoutInflater 对象。
   * @param parent 父容器，用于将实例化后的视图添加到布局中。
   * @param attachToParent 是否将视图添加到父容器中。
   * @return 返回实例化后的视图绑定对象。
   */
  @NonNull
  public static HashtagMakerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is done by the explicit
    // addView step, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.hashtag_maker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定视图到视图绑定类中。
   * @param rootView 根视图。
   * @return 返回绑定后的视图绑定对象。
   */
  @NonNull
  public static HashtagMakerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id holding the ID that failed, so the return
    // is skipped and the error below can name that view.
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

      id = R.id.fragmentContainerView;
      // bind only checks that this container exists. It does not touch which fragment, if any, is
      // placed in it.
      FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView.findViewById(id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // No ID is needed for the drawer because it is the root itself. The cast throws
      // ClassCastException if the top view is not a DrawerLayout, and id still holds the
      // fragmentContainerView value until the next lookup.
      DrawerLayout hashDrawer = (DrawerLayout) rootView;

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

      // The root is cast again for rootView, so getRoot and hashDrawer return the same view.
      return new HashtagMakerLayoutBinding((DrawerLayout) rootView, appBar, backArrow,
          fragmentContainerView, hashDrawer, profileToolBar, toolbarTitle);
    }
    // If appBar, backArrow and fragmentContainerView are found but profileToolBar is not, id
    // equals R.id.profileToolBar and the message names it. toolbarTitle was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
