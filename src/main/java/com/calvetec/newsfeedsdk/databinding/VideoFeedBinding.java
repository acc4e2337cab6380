/*
 * Gives typed access to the two children of the video feed layout, a loading ProgressBar and a
 * RecyclerView, under a LinearLayout root. inflate builds the tree from R.layout.video_feed and
 * passes its root to bind, which resolves both children or throws.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

/**
 * A bindable representation of the {@code video_feed} layout.
 */
public final class VideoFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Found by id below the root in bind and never null once the binding exists.
   */
  @NonNull
  public final RecyclerView rvShortBytes;

  private VideoFeedBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvShortBytes) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvShortBytes = rvShortBytes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while the attach flag stays false; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFeedBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    // A null from either lookup breaks out to the throw below; the return runs only when both
    // views are found.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvShortBytes;
      RecyclerView rvShortBytes = ViewBindings.findChildViewById(rootView, id);
      if (rvShortBytes == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException only
      // after both children were found.
      return new VideoFeedBinding((LinearLayout) rootView, pbLoading, rvShortBytes);
    }
    // Converts the numeric id to its package:type/entry resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
