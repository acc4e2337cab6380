/*
 * Holds the collapsed podcast layout: an app icon and name, a cover image, play, backward and
 * forward controls, publisher and title texts, and the root LinearLayout, which is also exposed as
 * podcastMainLayout. Both inflate overloads build the tree and delegate to bind. bind resolves
 * eight children by id in a fixed order and either returns a fully populated holder or throws,
 * naming the first absent id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class LayoutPodcastCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView backward;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView play;

  /**
   * Refers to the root view itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout podcastMainLayout;

  @NonNull
  public final TextView publisherName;

  @NonNull
  public final TextView title;

  private LayoutPodcastCollapsedBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ImageView backward, @NonNull ImageView forward,
      @NonNull ImageView image, @NonNull ImageView play, @NonNull LinearLayout podcastMainLayout,
      @NonNull TextView publisherName, @NonNull TextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.backward = backward;
    this.forward = forward;
    this.image = image;
    this.play = play;
    this.podcastMainLayout = podcastMainLayout;
    this.publisherName = publisherName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodcastCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws at addView. With a parent, the parent only
   * affects layout parameters, since inflation never attaches.
   */
  @NonNull
  public static LayoutPodcastCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_podcast_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodcastCollapsedBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it can never trigger the missing-view path;
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout podcastMainLayout = (LinearLayout) rootView;

      id = R.id.publisherName;
      TextView publisherName = ViewBindings.findChildViewById(rootView, id);
      if (publisherName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view; this cast repeats the one above on the
      // same object.
      return new LayoutPodcastCollapsedBinding((LinearLayout) rootView, appIcon, appName, backward,
          forward, image, play, podcastMainLayout, publisherName, title);
    }
    // Example: if image is absent, the block exits with id equal to R.id.image, and play,
    // publisherName and title are never searched. The thrown message carries image's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
