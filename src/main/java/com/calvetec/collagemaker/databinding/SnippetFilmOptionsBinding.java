/*
 * Binds the snippet_film_options layout to final fields for its RelativeLayout root and two image
 * views. The inflate overloads pass the inflated root to bind, which checks firstOption and then
 * secondOption and throws if either is absent. The root itself is stored as clMain as well as
 * rootView.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

/**
 * A view binding class for the layout "snippet_film_options.xml".
 */
public final class SnippetFilmOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from casting the root view to RelativeLayout, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout clMain;

  @NonNull
  public final AppCompatImageView firstOption;

  @NonNull
  public final AppCompatImageView secondOption;

  private SnippetFilmOptionsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clMain,
      @NonNull AppCompatImageView firstOption, @NonNull AppCompatImageView secondOption) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached, with no layout params from a parent.
   */
  @NonNull
  public static SnippetFilmOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetFilmOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. A true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.snippet_film_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RelativeLayout cast comes before either lookup, so a wrong root type throws
   * ClassCastException first.
   */
  @NonNull
  public static SnippetFilmOptionsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      RelativeLayout clMain = (RelativeLayout) rootView;

      // firstOption is checked before secondOption. If both are absent, the message names
      // firstOption.
      id = R.id.firstOption;
      AppCompatImageView firstOption = rootView.findViewById(id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.secondOption;
      AppCompatImageView secondOption = rootView.findViewById(id);
      if (secondOption == null) {
        break missingId;
      }

      return new SnippetFilmOptionsBinding((RelativeLayout) rootView, clMain, firstOption,
          secondOption);
    }
    // Builds a name such as "com.calvetec.collagemaker:id/secondOption" from the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
