/*
 * Binds an interests layout with a FrameLayout root: a save button, a progress bar, two
 * RecyclerViews and an intro text. Every inflate path hands the new root to bind. bind finds the
 * five children in declaration order and builds the binding only when all of them exist. Otherwise
 * it throws a NullPointerException naming the first missing id, and nothing is kept.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class FragmentInterestsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final AppCompatTextView tvIntro;

  private FragmentInterestsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvInterests, @NonNull RecyclerView rvLanguages,
      @NonNull AppCompatTextView tvIntro) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.pbLoading = pbLoading;
    this.rvInterests = rvInterests;
    this.rvLanguages = rvLanguages;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that fit it. With attach false the
    // inflater returns the layout's own root, and it is added to the parent afterwards only when
    // asked, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Order matters for the error. Lookups run btnSave, pbLoading, rvInterests, rvLanguages,
    // tvIntro, and the first null stops the search. If rvLanguages is absent, the three views
    // already found are dropped and the message ends in id/rvLanguages, even if tvIntro is also
    // missing.
    missingId: {
      id = R.id.btnSave;
      // The lookup is generic, so the cast to the field type happens on assignment: a view with
      // this id but a different class fails with ClassCastException, not with the missing-view
      // message.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvInterests;
      RecyclerView rvInterests = ViewBindings.findChildViewById(rootView, id);
      if (rvInterests == null) {
        break missingId;
      }

      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      AppCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentInterestsBinding((FrameLayout) rootView, btnSave, pbLoading, rvInterests,
          rvLanguages, tvIntro);
    }
    // Turns the stored int id back into its full resource name, so the exception names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
