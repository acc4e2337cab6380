/*
 * Binds the fragment_commentarty layout, whose root view is itself a CommentaryView, so the
 * binding holds that one view under two names.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.newsfeedsdk.R;
import com.calvetec.newsfeedsdk.customview.CommentaryView;

public final class FragmentCommentartyBinding implements ViewBinding {
  @NonNull
  private final CommentaryView rootView;

  @NonNull
  public final CommentaryView commentaryView;

  private FragmentCommentartyBinding(@NonNull CommentaryView rootView,
      @NonNull CommentaryView commentaryView) {
    this.rootView = rootView;
    this.commentaryView = commentaryView;
  }

  @Override
  @NonNull
  public CommentaryView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_commentarty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentartyBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup comes first that would otherwise fail; a
    // null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is done, since the root itself is the commentary view; the cast throws
    // ClassCastException if the layout's root is of another type.
    CommentaryView commentaryView = (CommentaryView) rootView;

    // rootView and commentaryView therefore refer to the same object.
    return new FragmentCommentartyBinding((CommentaryView) rootView, commentaryView);
  }
}
