/*
 * Binds a toolbar layout whose root view is itself a Toolbar, and exposes that root and two
 * TextView children as final fields. Both inflate overloads end in bind, which looks up each child
 * by ID and then either returns a filled holder or throws with the first ID it could not find.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * This is the same Toolbar object as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvToolbarName;

  private LayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar myToolbar,
      @NonNull TextView tvDone, @NonNull TextView tvToolbarName) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.tvDone = tvDone;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated Toolbar rather than parent, while parent
    // still supplies the layout params. Because the view is then added by hand, parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a Toolbar fails with
    // ClassCastException instead of the missing-ID error.
    Toolbar myToolbar = (Toolbar) rootView;

    int id;
    missingId:
    {
      id = R.id.tvDone;
      TextView tvDone = (TextView) rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_name;
      TextView tvToolbarName = (TextView) rootView.findViewById(id);
      if (tvToolbarName == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((Toolbar) rootView, myToolbar, tvDone, tvToolbarName);
    }
    // id still holds the ID set just before the failed lookup, so tvDone is the one reported when
    // both text views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
