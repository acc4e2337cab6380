/*
 * Binds the item_story_rect layout, which has the same two children as the item_story row (a
 * ShapeableImageView and a name text view) but a ConstraintLayout root. inflate builds the row and
 * delegates to bind. bind resolves the image, then the name, by id and throws naming the first one
 * it cannot find. Code that switches between the two row layouts can use the same child fields on
 * either binding; only getRoot's type differs.
 */
package com.calvetec.curatedstories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.curatedstories.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemStoryRectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivProfilePic;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemStoryRectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivProfilePic, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without being attached. The addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_story_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryRectBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, a layout missing both children reports
    // ivProfilePic, the first one checked.
    missingId: {
      id = R.id.ivProfilePic;
      ShapeableImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only difference from the item_story row's bind, and it
      // fails with ClassCastException if the root is another type.
      return new ItemStoryRectBinding((ConstraintLayout) rootView, ivProfilePic, tvName);
    }
    // Reached only by a break. The integer id becomes a resource name so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
