/*
 * View binding for the item_notification layout, holding its root LinearLayout and the
 * notificationSwitch found by id. inflate builds the view tree and hands it to bind, which throws
 * if the switch is absent.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvetec.newsfeedsdk.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** View binding of item_notification: the live score notification switch. */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat notificationSwitch;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat notificationSwitch) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked, so bind receives the
    // layout root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id = R.id.notificationSwitch;
    SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
    if (notificationSwitch == null) {
      // The message gives the full resource name of the missing id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws.
    return new ItemNotificationBinding((LinearLayout) rootView, notificationSwitch);
  }
}
