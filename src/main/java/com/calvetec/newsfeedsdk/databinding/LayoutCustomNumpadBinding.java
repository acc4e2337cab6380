/*
 * Binds the custom numpad layout, which has ten digit keys and two auxiliary buttons, each paired
 * with its own LinearLayout container, under a ConstraintLayout root. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up all 24 child views by ID in a fixed order
 * and stops at the first absent one, reporting its resource name in a NullPointerException.
 * Callers keep the returned holder, read the public fields to wire up key handling, and use
 * getRoot to add the numpad to a screen.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class LayoutCustomNumpadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Digit labels key0 through key9 are TextViews, each paired with a keyNContainer LinearLayout
   * field of the same number.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final LinearLayout key0Container;

  @NonNull
  public final TextView key1;

  @NonNull
  public final LinearLayout key1Container;

  @NonNull
  public final TextView key2;

  @NonNull
  public final LinearLayout key2Container;

  @NonNull
  public final TextView key3;

  @NonNull
  public final LinearLayout key3Container;

  @NonNull
  public final TextView key4;

  @NonNull
  public final LinearLayout key4Container;

  @NonNull
  public final TextView key5;

  @NonNull
  public final LinearLayout key5Container;

  @NonNull
  public final TextView key6;

  @NonNull
  public final LinearLayout key6Container;

  @NonNull
  public final TextView key7;

  @NonNull
  public final LinearLayout key7Container;

  @NonNull
  public final TextView key8;

  @NonNull
  public final LinearLayout key8Container;

  @NonNull
  public final TextView key9;

  @NonNull
  public final LinearLayout key9Container;

  /**
   * The left auxiliary button is a TextView and shows text, while the right one is an
   * AppCompatImageView and shows an image. Code changing their content must therefore use a text
   * setter on the left and an image setter on the right.
   */
  @NonNull
  public final TextView leftAuxBtn;

  @NonNull
  public final LinearLayout leftAuxBtnContainer;

  @NonNull
  public final AppCompatImageView rightAuxBtn;

  @NonNull
  public final LinearLayout rightAuxBtnContainer;

  /**
   * The constructor is private, so instances come only from bind, which passes a view for every
   * argument only after all 24 lookups succeed.
   */
  private LayoutCustomNumpadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView key0,
      @NonNull LinearLayout key0Container, @NonNull TextView key1,
      @NonNull LinearLayout key1Container, @NonNull TextView key2,
      @NonNull LinearLayout key2Container, @NonNull TextView key3,
      @NonNull LinearLayout key3Container, @NonNull TextView key4,
      @NonNull LinearLayout key4Container, @NonNull TextView key5,
      @NonNull LinearLayout key5Container, @NonNull TextView key6,
      @NonNull LinearLayout key6Container, @NonNull TextView key7,
      @NonNull LinearLayout key7Container, @NonNull TextView key8,
      @NonNull LinearLayout key8Container, @NonNull TextView key9,
      @NonNull LinearLayout key9Container, @NonNull TextView leftAuxBtn,
      @NonNull LinearLayout leftAuxBtnContainer, @NonNull AppCompatImageView rightAuxBtn,
      @NonNull LinearLayout rightAuxBtnContainer) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key0Container = key0Container;
    this.key1 = key1;
    this.key1Container = key1Container;
    this.key2 = key2;
    this.key2Container = key2Container;
    this.key3 = key3;
    this.key3Container = key3Container;
    this.key4 = key4;
    this.key4Container = key4Container;
    this.key5 = key5;
    this.key5Container = key5Container;
    this.key6 = key6;
    this.key6Container = key6Container;
    this.key7 = key7;
    this.key7Container = key7Container;
    this.key8 = key8;
    this.key8Container = key8Container;
    this.key9 = key9;
    this.key9Container = key9Container;
    this.leftAuxBtn = leftAuxBtn;
    this.leftAuxBtnContainer = leftAuxBtnContainer;
    this.rightAuxBtn = rightAuxBtn;
    this.rightAuxBtnContainer = rightAuxBtnContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNumpadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root element are not turned into LayoutParams,
    // so the caller or a later addView must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still provides LayoutParams,
    // and attaching happens through addView. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_numpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNumpadBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when break missingId jumps out, id names exactly the
    // view that failed. The order runs key0, key0Container, key1 and so on to key9Container, then
    // leftAuxBtn, leftAuxBtnContainer, rightAuxBtn and rightAuxBtnContainer. For example, if key3
    // and key7 are both missing, the message names key3.
    missingId: {
      id = R.id.key0;
      // findChildViewById searches rootView's descendants for the ID. The result is cast to the
      // declared field type on assignment, so a view of a different class fails with
      // ClassCastException rather than returning null.
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key0Container;
      LinearLayout key0Container = ViewBindings.findChildViewById(rootView, id);
      if (key0Container == null) {
        break missingId;
      }

      id = R.id.key1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key1Container;
      LinearLayout key1Container = ViewBindings.findChildViewById(rootView, id);
      if (key1Container == null) {
        break missingId;
      }

      id = R.id.key2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key2Container;
      LinearLayout key2Container = ViewBindings.findChildViewById(rootView, id);
      if (key2Container == null) {
        break missingId;
      }

      id = R.id.key3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key3Container;
      LinearLayout key3Container = ViewBindings.findChildViewById(rootView, id);
      if (key3Container == null) {
        break missingId;
      }

      id = R.id.key4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key4Container;
      LinearLayout key4Container = ViewBindings.findChildViewById(rootView, id);
      if (key4Container == null) {
        break missingId;
      }

      id = R.id.key5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key5Container;
      LinearLayout key5Container = ViewBindings.findChildViewById(rootView, id);
      if (key5Container == null) {
        break missingId;
      }

      id = R.id.key6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key6Container;
      LinearLayout key6Container = ViewBindings.findChildViewById(rootView, id);
      if (key6Container == null) {
        break missingId;
      }

      id = R.id.key7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key7Container;
      LinearLayout key7Container = ViewBindings.findChildViewById(rootView, id);
      if (key7Container == null) {
        break missingId;
      }

      id = R.id.key8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key8Container;
      LinearLayout key8Container = ViewBindings.findChildViewById(rootView, id);
      if (key8Container == null) {
        break missingId;
      }

      id = R.id.key9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key9Container;
      LinearLayout key9Container = ViewBindings.findChildViewById(rootView, id);
      if (key9Container == null) {
        break missingId;
      }

      // The auxiliary buttons are checked after all twenty digit views, so a layout missing both a
      // digit and an auxiliary view reports the digit.
      id = R.id.leftAuxBtn;
      TextView leftAuxBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftAuxBtn == null) {
        break missingId;
      }

      id = R.id.leftAuxBtnContainer;
      LinearLayout leftAuxBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftAuxBtnContainer == null) {
        break missingId;
      }

      // This lookup expects an AppCompatImageView. A plain TextView with this ID would fail the
      // cast, even though the left auxiliary button is a TextView.
      id = R.id.rightAuxBtn;
      AppCompatImageView rightAuxBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightAuxBtn == null) {
        break missingId;
      }

      // This is the last check; getting past it means all 24 views exist and the holder can be
      // built.
      id = R.id.rightAuxBtnContainer;
      LinearLayout rightAuxBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightAuxBtnContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new LayoutCustomNumpadBinding((ConstraintLayout) rootView, key0, key0Container, key1,
          key1Container, key2, key2Container, key3, key3Container, key4, key4Container, key5,
          key5Container, key6, key6Container, key7, key7Container, key8, key8Container, key9,
          key9Container, leftAuxBtn, leftAuxBtnContainer, rightAuxBtn, rightAuxBtnContainer);
    }
    // getResourceName turns the int ID into a readable name for the message. An ID unknown to
    // these resources makes it throw Resources.NotFoundException instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
