/*
 * Binds the item_story layout: a RelativeLayout root holding a ShapeableImageView for the profile
 * picture and a name text view. inflate creates the row and passes it to bind. bind finds the
 * image, then the name, by id, and throws with the first missing view's resource name. A returned
 * binding therefore always has both children and the root set.
 */
package com.calvetec.curatedstories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.curatedstories.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivProfilePic;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemStoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivProfilePic, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so that parent only supplies layout params. It is attached only
    // if attachToParent asks for it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById. If ivProfilePic is missing, the name lookup never
    // runs and the error names ivProfilePic.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ItemStoryBinding((RelativeLayout) rootView, ivProfilePic, tvName);
    }
    // Converts the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
