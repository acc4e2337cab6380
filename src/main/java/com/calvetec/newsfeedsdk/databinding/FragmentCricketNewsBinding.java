/*
 * Binds the fragment_cricket_news layout, whose LinearLayout root holds a single RecyclerView,
 * into a typed object created through inflate or bind.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class FragmentCricketNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCricketFeed;

  private FragmentCricketNewsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCricketFeed) {
    this.rootView = rootView;
    this.rvCricketFeed = rvCricketFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCricketNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCricketNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params; attachToParent
    // true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_cricket_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCricketNewsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, rvCricketFeed is the only ID that can be reported missing; it still
    // goes through id so the error path after the block can name it.
    missingId: {
      id = R.id.rvCricketFeed;
      RecyclerView rvCricketFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvCricketFeed == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast, or a ClassCastException is thrown.
      return new FragmentCricketNewsBinding((LinearLayout) rootView, rvCricketFeed);
    }
    // Converts the missing ID into its full resource name, which becomes part of the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
