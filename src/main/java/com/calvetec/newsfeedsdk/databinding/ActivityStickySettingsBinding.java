/*
 * Holds typed references to the views that the activity_sticky_settings layout is required to
 * contain, so callers reach them as fields instead of repeated id lookups. Both inflate overloads
 * end in bind, which looks up every required child by id and throws a NullPointerException naming
 * the first absent one. Otherwise bind passes every view found to the private constructor. getRoot
 * returns the RelativeLayout that bind received, and each field is final and set once in the
 * constructor.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.newsfeedsdk.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, since the constructor is private, so a binding never holds a null
 * view; all 36 child fields are found or none are stored.
 */
public final class ActivityStickySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so a layout
   * whose top view is another type fails with ClassCastException in bind before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView closeNotificationBar;

  @NonNull
  public final TextView cricketNotificationText;

  @NonNull
  public final TextView customiseTitle;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView save;

  @NonNull
  public final FrameLayout searchIconFrame;

  @NonNull
  public final ImageView searchIconUrl;

  @NonNull
  public final ImageView settings;

  /**
   * tabLayout and vpTabs are separate fields; nothing in this class links the tabs to the pager,
   * so any pairing has to be done by the code that uses the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Tiles are numbered 0 to 4, and tileName0 to tileName4 follow the same numbers, but the icon
   * frames and icon images exist only for 1 to 4, so no icon view in this binding carries index 0.
   */
  @NonNull
  public final LinearLayout tile0;

  @NonNull
  public final LinearLayout tile1;

  @NonNull
  public final LinearLayout tile2;

  @NonNull
  public final LinearLayout tile3;

  @NonNull
  public final LinearLayout tile4;

  /**
   * The index in tileIconFrame1 to tileIconFrame4 and tileIconUrl1 to tileIconUrl4 runs from 1 to
   * 4; each of these eight views is found by its own id in bind.
   */
  @NonNull
  public final FrameLayout tileIconFrame1;

  @NonNull
  public final FrameLayout tileIconFrame2;

  @NonNull
  public final FrameLayout tileIconFrame3;

  @NonNull
  public final FrameLayout tileIconFrame4;

  @NonNull
  public final ImageView tileIconUrl1;

  @NonNull
  public final ImageView tileIconUrl2;

  @NonNull
  public final ImageView tileIconUrl3;

  @NonNull
  public final ImageView tileIconUrl4;

  @NonNull
  public final TextView tileName0;

  @NonNull
  public final TextView tileName1;

  @NonNull
  public final TextView tileName2;

  @NonNull
  public final TextView tileName3;

  @NonNull
  public final TextView tileName4;

  @NonNull
  public final LinearLayout tiles;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView turnOffCricketIcon;

  @NonNull
  public final ImageView turnOffIcon;

  @NonNull
  public final ViewPager2 vpTabs;

  /**
   * Takes the looked-up views in the exact order bind passes them; because many arguments share a
   * type, swapping two of the same type (say two TextViews) would still compile but put the wrong
   * view in a field, so any edit here must match the call in bind.
   */
  private ActivityStickySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView closeNotificationBar, @NonNull TextView cricketNotificationText,
      @NonNull TextView customiseTitle, @NonNull FrameLayout footerLayout,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout notificationLayout,
      @NonNull TextView notificationText, @NonNull TextView save, @NonNull FrameLayout searchIconFrame,
      @NonNull ImageView searchIconUrl, @NonNull ImageView settings, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tile0, @NonNull LinearLayout tile1, @NonNull LinearLayout tile2,
      @NonNull LinearLayout tile3, @NonNull LinearLayout tile4, @NonNull FrameLayout tileIconFrame1,
      @NonNull FrameLayout tileIconFrame2, @NonNull FrameLayout tileIconFrame3,
      @NonNull FrameLayout tileIconFrame4, @NonNull ImageView tileIconUrl1,
      @NonNull ImageView tileIconUrl2, @NonNull ImageView tileIconUrl3,
      @NonNull ImageView tileIconUrl4, @NonNull TextView tileName0, @NonNull TextView tileName1,
      @NonNull TextView tileName2, @NonNull TextView tileName3, @NonNull TextView tileName4,
      @NonNull LinearLayout tiles, @NonNull TextView title, @NonNull ImageView turnOffCricketIcon,
      @NonNull ImageView turnOffIcon, @NonNull ViewPager2 vpTabs) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeNotificationBar = closeNotificationBar;
    this.cricketNotificationText = cricketNotificationText;
    this.customiseTitle = customiseTitle;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.notificationLayout = notificationLayout;
    this.notificationText = notificationText;
    this.save = save;
    this.searchIconFrame = searchIconFrame;
    this.searchIconUrl = searchIconUrl;
    this.settings = settings;
    this.tabLayout = tabLayout;
    this.tile0 = tile0;
    this.tile1 = tile1;
    this.tile2 = tile2;
    this.tile3 = tile3;
    this.tile4 = tile4;
    this.tileIconFrame1 = tileIconFrame1;
    this.tileIconFrame2 = tileIconFrame2;
    this.tileIconFrame3 = tileIconFrame3;
    this.tileIconFrame4 = tileIconFrame4;
    this.tileIconUrl1 = tileIconUrl1;
    this.tileIconUrl2 = tileIconUrl2;
    this.tileIconUrl3 = tileIconUrl3;
    this.tileIconUrl4 = tileIconUrl4;
    this.tileName0 = tileName0;
    this.tileName1 = tileName1;
    this.tileName2 = tileName2;
    this.tileName3 = tileName3;
    this.tileName4 = tileName4;
    this.tiles = tiles;
    this.title = title;
    this.turnOffCricketIcon = turnOffCricketIcon;
    this.turnOffIcon = turnOffIcon;
    this.vpTabs = vpTabs;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type and returns the same
   * instance bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a parent to supply its layout
   * params and is left unattached.
   */
  @NonNull
  public static ActivityStickySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * with false, parent may be null and only serves to shape the root's layout params.
   */
  @NonNull
  public static ActivityStickySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still lets the
    // inflater build the root's layout params, and the call returns the inflated root itself
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_sticky_settings, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the layout's own top view; addView with no
      // index adds it as the parent's last child.
      parent.addView(root);
    }
    // Lookup happens after the attach, so when a required view is missing the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on an already inflated view of this layout; that view must be a
   * RelativeLayout and must contain all 36 child ids below it, or this method throws.
   */
  @NonNull
  public static ActivityStickySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so its resource name can be reported.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error path
    // with id still holding the id that failed; reaching the end of the block returns the binding
    // instead.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: with both
      // back_btn and vpTabs missing, only back_btn is named, because the first break ends the
      // search.
      id = R.id.back_btn;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast to the declared type at this assignment, so a view of another class
      // with this id throws ClassCastException here.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.close_notification_bar;
      TextView closeNotificationBar = ViewBindings.findChildViewById(rootView, id);
      if (closeNotificationBar == null) {
        break missingId;
      }

      id = R.id.cricket_notification_text;
      TextView cricketNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (cricketNotificationText == null) {
        break missingId;
      }

      id = R.id.customiseTitle;
      TextView customiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (customiseTitle == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.searchIconFrame;
      FrameLayout searchIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchIconFrame == null) {
        break missingId;
      }

      id = R.id.searchIconUrl;
      ImageView searchIconUrl = ViewBindings.findChildViewById(rootView, id);
      if (searchIconUrl == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tile0;
      LinearLayout tile0 = ViewBindings.findChildViewById(rootView, id);
      if (tile0 == null) {
        break missingId;
      }

      id = R.id.tile1;
      LinearLayout tile1 = ViewBindings.findChildViewById(rootView, id);
      if (tile1 == null) {
        break missingId;
      }

      id = R.id.tile2;
      LinearLayout tile2 = ViewBindings.findChildViewById(rootView, id);
      if (tile2 == null) {
        break missingId;
      }

      id = R.id.tile3;
      LinearLayout tile3 = ViewBindings.findChildViewById(rootView, id);
      if (tile3 == null) {
        break missingId;
      }

      id = R.id.tile4;
      LinearLayout tile4 = ViewBindings.findChildViewById(rootView, id);
      if (tile4 == null) {
        break missingId;
      }

      id = R.id.tileIconFrame1;
      FrameLayout tileIconFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (tileIconFrame1 == null) {
        break missingId;
      }

      id = R.id.tileIconFrame2;
      FrameLayout tileIconFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (tileIconFrame2 == null) {
        break missingId;
      }

      id = R.id.tileIconFrame3;
      FrameLayout tileIconFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (tileIconFrame3 == null) {
        break missingId;
      }

      id = R.id.tileIconFrame4;
      FrameLayout tileIconFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (tileIconFrame4 == null) {
        break missingId;
      }

      id = R.id.tileIconUrl1;
      ImageView tileIconUrl1 = ViewBindings.findChildViewById(rootView, id);
      if (tileIconUrl1 == null) {
        break missingId;
      }

      id = R.id.tileIconUrl2;
      ImageView tileIconUrl2 = ViewBindings.findChildViewById(rootView, id);
      if (tileIconUrl2 == null) {
        break missingId;
      }

      id = R.id.tileIconUrl3;
      ImageView tileIconUrl3 = ViewBindings.findChildViewById(rootView, id);
      if (tileIconUrl3 == null) {
        break missingId;
      }

      id = R.id.tileIconUrl4;
      ImageView tileIconUrl4 = ViewBindings.findChildViewById(rootView, id);
      if (tileIconUrl4 == null) {
        break missingId;
      }

      id = R.id.tileName0;
      TextView tileName0 = ViewBindings.findChildViewById(rootView, id);
      if (tileName0 == null) {
        break missingId;
      }

      id = R.id.tileName1;
      TextView tileName1 = ViewBindings.findChildViewById(rootView, id);
      if (tileName1 == null) {
        break missingId;
      }

      id = R.id.tileName2;
      TextView tileName2 = ViewBindings.findChildViewById(rootView, id);
      if (tileName2 == null) {
        break missingId;
      }

      id = R.id.tileName3;
      TextView tileName3 = ViewBindings.findChildViewById(rootView, id);
      if (tileName3 == null) {
        break missingId;
      }

      id = R.id.tileName4;
      TextView tileName4 = ViewBindings.findChildViewById(rootView, id);
      if (tileName4 == null) {
        break missingId;
      }

      id = R.id.tiles;
      LinearLayout tiles = ViewBindings.findChildViewById(rootView, id);
      if (tiles == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.turn_off_cricket_icon;
      ImageView turnOffCricketIcon = ViewBindings.findChildViewById(rootView, id);
      if (turnOffCricketIcon == null) {
        break missingId;
      }

      id = R.id.turn_off_icon;
      ImageView turnOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (turnOffIcon == null) {
        break missingId;
      }

      id = R.id.vpTabs;
      // Last lookup; only when it also returns a view does control reach the constructor call
      // below.
      ViewPager2 vpTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpTabs == null) {
        break missingId;
      }

      // Every local passed here is non-null, because each null result left the block above; the
      // RelativeLayout cast is the one check on the root itself.
      return new ActivityStickySettingsBinding((RelativeLayout) rootView, backBtn,
          closeNotificationBar, cricketNotificationText, customiseTitle, footerLayout, headerLayout,
          notificationLayout, notificationText, save, searchIconFrame, searchIconUrl, settings,
          tabLayout, tile0, tile1, tile2, tile3, tile4, tileIconFrame1, tileIconFrame2,
          tileIconFrame3, tileIconFrame4, tileIconUrl1, tileIconUrl2, tileIconUrl3, tileIconUrl4,
          tileName0, tileName1, tileName2, tileName3, tileName4, tiles, title, turnOffCricketIcon,
          turnOffIcon, vpTabs);
    }
    // Reached only through a break, so id is always the one whose lookup returned null;
    // getResourceName gives its full name in package:type/entry form, so a missing back_btn yields
    // a name ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the failing view can be
    // identified from the exception text alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
