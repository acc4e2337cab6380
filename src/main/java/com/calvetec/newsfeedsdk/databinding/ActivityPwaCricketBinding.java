/*
 * Binds the activity_pwa_cricket layout: a LinearLayout root holding a back button, a
 * FragmentContainerView and a text view. inflate creates the tree and passes it to bind, which
 * finds the three children in order and either constructs the binding or throws, naming the first
 * id it could not find.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class ActivityPwaCricketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Only the container view is held here; this class adds and manages no fragment in it.
   */
  @NonNull
  public final FragmentContainerView cricketPWAFragment;

  @NonNull
  public final AppCompatTextView tvInterest;

  private ActivityPwaCricketBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull FragmentContainerView cricketPWAFragment,
      @NonNull AppCompatTextView tvInterest) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cricketPWAFragment = cricketPWAFragment;
    this.tvInterest = tvInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwaCricketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwaCricketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent only when asked. With attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_pwa_cricket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwaCricketBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value set just before the failing lookup. If tvInterest is absent, the message
    // names R.id.tvInterest even though the first two views were found.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cricketPWAFragment;
      FragmentContainerView cricketPWAFragment = ViewBindings.findChildViewById(rootView, id);
      if (cricketPWAFragment == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      AppCompatTextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityPwaCricketBinding((LinearLayout) rootView, backBtn, cricketPWAFragment,
          tvInterest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
