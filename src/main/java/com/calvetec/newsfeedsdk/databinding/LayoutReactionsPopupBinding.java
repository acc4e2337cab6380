/*
 * Holds the reactions popup: a root RelativeLayout and five image views, one per reaction. Either
 * inflate overload builds the tree and passes it to bind. bind finds the five images by id in a
 * fixed order and constructs the holder only when all exist; otherwise it throws with the name of
 * the first absent id. getRoot is typed RelativeLayout, matching the cast in bind.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class LayoutReactionsPopupBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so the layout's root element must be a RelativeLayout or bind fails on
   * its cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivReactionAngry;

  @NonNull
  public final AppCompatImageView ivReactionLike;

  @NonNull
  public final AppCompatImageView ivReactionLove;

  @NonNull
  public final AppCompatImageView ivReactionSad;

  @NonNull
  public final AppCompatImageView ivReactionWow;

  private LayoutReactionsPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivReactionAngry, @NonNull AppCompatImageView ivReactionLike,
      @NonNull AppCompatImageView ivReactionLove, @NonNull AppCompatImageView ivReactionSad,
      @NonNull AppCompatImageView ivReactionWow) {
    this.rootView = rootView;
    this.ivReactionAngry = ivReactionAngry;
    this.ivReactionLike = ivReactionLike;
    this.ivReactionLove = ivReactionLove;
    this.ivReactionSad = ivReactionSad;
    this.ivReactionWow = ivReactionWow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReactionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added by hand after inflating
   * with attachToRoot false.
   */
  @NonNull
  public static LayoutReactionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reactions_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReactionsPopupBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // The layout ids use underscores (iv_reaction_angry) while the fields are camel case, so each
    // lookup must name the layout id exactly.
    missingId: {
      id = R.id.iv_reaction_angry;
      AppCompatImageView ivReactionAngry = ViewBindings.findChildViewById(rootView, id);
      if (ivReactionAngry == null) {
        break missingId;
      }

      id = R.id.iv_reaction_like;
      AppCompatImageView ivReactionLike = ViewBindings.findChildViewById(rootView, id);
      if (ivReactionLike == null) {
        break missingId;
      }

      id = R.id.iv_reaction_love;
      AppCompatImageView ivReactionLove = ViewBindings.findChildViewById(rootView, id);
      if (ivReactionLove == null) {
        break missingId;
      }

      id = R.id.iv_reaction_sad;
      AppCompatImageView ivReactionSad = ViewBindings.findChildViewById(rootView, id);
      if (ivReactionSad == null) {
        break missingId;
      }

      id = R.id.iv_reaction_wow;
      AppCompatImageView ivReactionWow = ViewBindings.findChildViewById(rootView, id);
      if (ivReactionWow == null) {
        break missingId;
      }

      // Reached only once all five images were found, so every field of the result is non-null.
      return new LayoutReactionsPopupBinding((RelativeLayout) rootView, ivReactionAngry,
          ivReactionLike, ivReactionLove, ivReactionSad, ivReactionWow);
    }
    // Example: a popup missing only iv_reaction_sad leaves id at R.id.iv_reaction_sad, skips the
    // wow lookup and throws with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
