/*
 * Inflates activity_collage_hashtag_home and looks its views up by id once, so callers reach them
 * as typed final fields. Both inflate overloads end in bind. bind checks each required view, then
 * either builds the binding or throws with the name of the first id it could not find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.home.customs.NoSwipePager;

/**
 * Binds activity_collage_hashtag_home, the shell of the hashtag and collage homes: a drawer root
 * (also hashtagHomeNavBar) holding the pager, the bottom bar and the navigation view.
 */
public final class ActivityCollageHashtagHomeBinding implements ViewBinding {
  /**
   * The same object as hashtagHomeNavBar, since the layout's root is the drawer itself. getRoot
   * returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavBar;

  @NonNull
  public final DrawerLayout hashtagHomeNavBar;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NoSwipePager vpHome;

  private ActivityCollageHashtagHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavBar, @NonNull DrawerLayout hashtagHomeNavBar,
      @NonNull NavigationView navView, @NonNull NoSwipePager vpHome) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.hashtagHomeNavBar = hashtagHomeNavBar;
    this.navView = navView;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollageHashtagHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the root tag are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollageHashtagHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that addView below can attach it. Passing true would
    // make inflate return the parent rather than the layout root, and bind would then look up
    // views on the wrong object.
    View root = inflater.inflate(R.layout.activity_collage_hashtag_home, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollageHashtagHomeBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the code after the labelled block can name the view that was
    // missing.
    int id;
    // A failed lookup breaks out of this block. Only a complete set of views reaches the return
    // inside it.
    missingId: {
      id = R.id.bottomNavBar;
      BottomNavigationView bottomNavBar = (BottomNavigationView) rootView.findViewById(id);
      if (bottomNavBar == null) {
        break missingId;
      }

      // The drawer is the root itself.
      DrawerLayout hashtagHomeNavBar = (DrawerLayout) rootView;

      id = R.id.navView;
      NavigationView navView = (NavigationView) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.vpHome;
      NoSwipePager vpHome = (NoSwipePager) rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout, so a layout whose root is not a DrawerLayout fails here
      // with a ClassCastException.
      return new ActivityCollageHashtagHomeBinding((DrawerLayout) rootView, bottomNavBar,
          hashtagHomeNavBar, navView, vpHome);
    }
    // getResourceName turns the numeric id into its resource name for the message, in the form
    // package:id/vpHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
