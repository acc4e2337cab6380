/*
 * Wraps the podcast bottom card layout, whose root LinearLayout also serves as the
 * podcastMainLayout field, together with four image controls and two text views. inflate builds
 * the tree and passes it to bind. bind finds the six child views by id and stops at the first that
 * is absent, throwing with its name. Otherwise it returns a holder in which every field is
 * non-null.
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

public final class LayoutPodcastBottomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView podcastBottomBackward;

  @NonNull
  public final ImageView podcastBottomForward;

  @NonNull
  public final ImageView podcastBottomImage;

  @NonNull
  public final ImageView podcastBottomPlay;

  @NonNull
  public final TextView podcastBottomPublisherName;

  @NonNull
  public final TextView podcastBottomTitle;

  /**
   * Same object as rootView: bind fills both from the root itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout podcastMainLayout;

  private LayoutPodcastBottomCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView podcastBottomBackward, @NonNull ImageView podcastBottomForward,
      @NonNull ImageView podcastBottomImage, @NonNull ImageView podcastBottomPlay,
      @NonNull TextView podcastBottomPublisherName, @NonNull TextView podcastBottomTitle,
      @NonNull LinearLayout podcastMainLayout) {
    this.rootView = rootView;
    this.podcastBottomBackward = podcastBottomBackward;
    this.podcastBottomForward = podcastBottomForward;
    this.podcastBottomImage = podcastBottomImage;
    this.podcastBottomPlay = podcastBottomPlay;
    this.podcastBottomPublisherName = podcastBottomPublisherName;
    this.podcastBottomTitle = podcastBottomTitle;
    this.podcastMainLayout = podcastMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodcastBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false and the optional add happens afterwards, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutPodcastBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_podcast_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodcastBottomCardBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // If more than one child is missing, only the first in this order (backward, forward, image,
    // play, publisher name, title) is reported.
    missingId: {
      id = R.id.podcastBottomBackward;
      ImageView podcastBottomBackward = ViewBindings.findChildViewById(rootView, id);
      if (podcastBottomBackward == null) {
        break missingId;
      }

      id = R.id.podcastBottomForward;
      ImageView podcastBottomForward = ViewBindings.findChildViewById(rootView, id);
      if (podcastBottomForward == null) {
        break missingId;
      }

      id = R.id.podcastBottomImage;
      ImageView podcastBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (podcastBottomImage == null) {
        break missingId;
      }

      id = R.id.podcastBottomPlay;
      ImageView podcastBottomPlay = ViewBindings.findChildViewById(rootView, id);
      if (podcastBottomPlay == null) {
        break missingId;
      }

      id = R.id.podcastBottomPublisherName;
      TextView podcastBottomPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (podcastBottomPublisherName == null) {
        break missingId;
      }

      id = R.id.podcastBottomTitle;
      TextView podcastBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastBottomTitle == null) {
        break missingId;
      }

      // The root itself carries this view, and findChildViewById searches only below the root, so
      // it is taken by casting rootView. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout podcastMainLayout = (LinearLayout) rootView;

      return new LayoutPodcastBottomCardBinding((LinearLayout) rootView, podcastBottomBackward,
          podcastBottomForward, podcastBottomImage, podcastBottomPlay, podcastBottomPublisherName,
          podcastBottomTitle, podcastMainLayout);
    }
    // Example: with all four images present but podcastBottomPublisherName absent, id holds
    // R.id.podcastBottomPublisherName and the message ends with its package:id/name. The title
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
