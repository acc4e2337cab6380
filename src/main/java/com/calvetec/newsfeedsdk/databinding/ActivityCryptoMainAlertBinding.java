/*
 * Binds a layout whose ConstraintLayout root holds one required FragmentContainerView. inflate
 * creates the tree and passes it to bind. bind returns the binding if baseFragment is found, and
 * otherwise throws with that id's resource name.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class ActivityCryptoMainAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the container view, not a fragment. Fragments inside it are reached through a
   * FragmentManager.
   */
  @NonNull
  public final FragmentContainerView baseFragment;

  private ActivityCryptoMainAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView baseFragment) {
    this.rootView = rootView;
    this.baseFragment = baseFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoMainAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoMainAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's LayoutParams. Attaching follows, and only if requested.
    View root = inflater.inflate(R.layout.activity_crypto_main_alert, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoMainAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.baseFragment;
      FragmentContainerView baseFragment = ViewBindings.findChildViewById(rootView, id);
      if (baseFragment == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout, or a ClassCastException is
      // thrown.
      return new ActivityCryptoMainAlertBinding((ConstraintLayout) rootView, baseFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with a message naming the baseFragment id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
