/*
 * Wraps the fragment_bottom_sticker_emoji_dialog layout. inflate reads it, and bind returns a
 * binding that holds the FrameLayout root, again as llMain, and the RecyclerView rvEmoji, which
 * must be present.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

public final class FragmentBottomStickerEmojiDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llMain;

  @NonNull
  public final RecyclerView rvEmoji;

  private FragmentBottomStickerEmojiDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llMain, @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.rvEmoji = rvEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomStickerEmojiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomStickerEmojiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sticker_emoji_dialog, parent, false);
    // parent must be non-null here; the inflater itself was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomStickerEmojiDialogBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a FrameLayout throws
    // ClassCastException before rvEmoji is ever checked.
    FrameLayout llMain = (FrameLayout) rootView;

    // With only one required child there is no labeled block; a missing rvEmoji throws directly
    // with its resource name.
    int id = R.id.rvEmoji;
    RecyclerView rvEmoji = rootView.findViewById(id);
    if (rvEmoji == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentBottomStickerEmojiDialogBinding((FrameLayout) rootView, llMain, rvEmoji);
  }
}
