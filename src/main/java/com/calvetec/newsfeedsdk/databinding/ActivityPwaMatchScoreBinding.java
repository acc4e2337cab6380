/*
 * Binds activity_pwa_match_score, whose LinearLayout root holds a header, a no-connection panel, a
 * progress bar, several image buttons and an AdvancedWebView. bind looks up each child in order
 * and throws, naming the first absent id. The root itself fills the mainLayout field without any
 * lookup. Callers get every view as a public final field and reach the root through getRoot or
 * mainLayout, which are the same object.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityPwaMatchScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView checkConnection;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Unlike the other fields, mainLayout is never searched for. It is the root view, so it cannot
   * be missing and needs no null check.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout noInternet;

  @NonNull
  public final AppCompatTextView noInternetTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView refresh;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView title;

  /**
   * The binding only stores this view from the AdvancedWebView library and configures nothing on
   * it.
   */
  @NonNull
  public final AdvancedWebView webview;

  @NonNull
  public final AppCompatImageView whatsappShare;

  private ActivityPwaMatchScoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView checkConnection,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout noInternet, @NonNull AppCompatTextView noInternetTitle,
      @NonNull ProgressBar progress, @NonNull AppCompatImageView refresh,
      @NonNull AppCompatImageView share, @NonNull TextView title, @NonNull AdvancedWebView webview,
      @NonNull AppCompatImageView whatsappShare) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkConnection = checkConnection;
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
    this.noInternet = noInternet;
    this.noInternetTitle = noInternetTitle;
    this.progress = progress;
    this.refresh = refresh;
    this.share = share;
    this.title = title;
    this.webview = webview;
    this.whatsappShare = whatsappShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwaMatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwaMatchScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root rather than parent is returned; parent only supplies
    // the layout params type here.
    View root = inflater.inflate(R.layout.activity_pwa_match_score, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwaMatchScoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The mainLayout step between headerLayout and
    // noInternet never breaks, so it cannot leave a wrong id for the error path.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkConnection;
      AppCompatTextView checkConnection = ViewBindings.findChildViewById(rootView, id);
      if (checkConnection == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root view itself is the main layout
      LinearLayout mainLayout = (LinearLayout) rootView;

      // The root cast just above runs before the remaining lookups. A root that is not a
      // LinearLayout therefore fails with ClassCastException before any later missing view could
      // be reported.
      id = R.id.noInternet;
      LinearLayout noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.noInternetTitle;
      AppCompatTextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      // If the view under this id is a plain WebView or any other class rather than
      // AdvancedWebView, the assignment throws ClassCastException instead of reaching the
      // missing-id path.
      AdvancedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.whatsappShare;
      AppCompatImageView whatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (whatsappShare == null) {
        break missingId;
      }

      // mainLayout is passed twice, as the root and as the mainLayout field, so getRoot() and
      // mainLayout refer to the same view in every instance.
      return new ActivityPwaMatchScoreBinding(mainLayout, backBtn, checkConnection, headerLayout,
          mainLayout, noInternet, noInternetTitle, progress, refresh, share, title, webview,
          whatsappShare);
    }
    // Reached only through a break, and it reports only the first missing id in lookup order. For
    // example, with progress and refresh both absent, the message names progress alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
