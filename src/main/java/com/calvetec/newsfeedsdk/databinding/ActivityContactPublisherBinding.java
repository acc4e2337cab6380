/*
 * Gives typed access to the contact-publisher layout: a back icon, a toolbar row, a WebView, and
 * an image/text pair (ivBroken, tvBroken). inflate creates the tree and hands it to bind. bind
 * checks the six children in field order and throws with the resource name of the first one it
 * cannot find. The returned binding only holds these views.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class ActivityContactPublisherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBroken;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final AppCompatTextView tvBroken;

  @NonNull
  public final AppCompatTextView tvContactPublisher;

  /**
   * Bound like any other child. The binding applies no WebView settings and loads nothing, so
   * configuring and loading it is up to the caller.
   */
  @NonNull
  public final WebView webView;

  private ActivityContactPublisherBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBroken,
      @NonNull LinearLayout llToolbar, @NonNull AppCompatTextView tvBroken,
      @NonNull AppCompatTextView tvContactPublisher, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBroken = ivBroken;
    this.llToolbar = llToolbar;
    this.tvBroken = tvBroken;
    this.tvContactPublisher = tvContactPublisher;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent shape the root's LayoutParams.
    // Adding the root is done separately below.
    View root = inflater.inflate(R.layout.activity_contact_publisher, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactPublisherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBroken;
      AppCompatImageView ivBroken = ViewBindings.findChildViewById(rootView, id);
      if (ivBroken == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tvBroken;
      AppCompatTextView tvBroken = ViewBindings.findChildViewById(rootView, id);
      if (tvBroken == null) {
        break missingId;
      }

      id = R.id.tvContactPublisher;
      AppCompatTextView tvContactPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPublisher == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Every field is final and non-null. Once construction succeeds, no view reference changes
      // for the life of the binding.
      return new ActivityContactPublisherBinding((RelativeLayout) rootView, ivBack, ivBroken,
          llToolbar, tvBroken, tvContactPublisher, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvBroken and webView are both absent, the checks stop at tvBroken. The message
    // then carries its full resource name, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
