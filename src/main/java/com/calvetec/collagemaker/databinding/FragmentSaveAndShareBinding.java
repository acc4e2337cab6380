/*
 * Wraps the fragment_save_and_share layout, whose root is a LinearLayoutCompat, in typed
 * references to its rows and labels. inflate builds the tree from the resource and passes the root
 * to bind. bind looks up the llCancel, llSave, llShare and llShareToInsta containers and the
 * tvCancel, tvInsta, tvSave and tvShare texts, and constructs the binding only after every lookup
 * has found a view. llMain is the root itself, so it and getRoot return the same object.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;

public final class FragmentSaveAndShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llCancel;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat llSave;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final LinearLayoutCompat llShareToInsta;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvInsta;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Private, so a binding exists only after bind has found all eight looked-up views.
   */
  private FragmentSaveAndShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llCancel, @NonNull LinearLayoutCompat llMain,
      @NonNull LinearLayoutCompat llSave, @NonNull LinearLayoutCompat llShare,
      @NonNull LinearLayoutCompat llShareToInsta, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvInsta, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llMain = llMain;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llShareToInsta = llShareToInsta;
    this.tvCancel = tvCancel;
    this.tvInsta = tvInsta;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveAndShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is deferred to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_save_and_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveAndShareBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the block reports the one that returned null.
    int id;
    missingId: {
      id = R.id.llCancel;
      LinearLayoutCompat llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      // llMain is cast from the root between lookups, so a root of another type throws
      // ClassCastException, but only after llCancel has been found.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      // The remaining lookups keep this order; if llSave and tvSave are both missing, only llSave
      // is named.
      id = R.id.llSave;
      LinearLayoutCompat llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayoutCompat llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llShareToInsta;
      LinearLayoutCompat llShareToInsta = rootView.findViewById(id);
      if (llShareToInsta == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvInsta;
      AppCompatTextView tvInsta = rootView.findViewById(id);
      if (tvInsta == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      return new FragmentSaveAndShareBinding((LinearLayoutCompat) rootView, llCancel, llMain, llSave,
          llShare, llShareToInsta, tvCancel, tvInsta, tvSave, tvShare);
    }
    // getResourceName gives the package:type/entry form of the missing id, which becomes the end
    // of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
