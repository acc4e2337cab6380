/*
 * Holds typed references to the two clickable rows and their title texts that the
 * bottom_sheet_feed_menu layout must contain. The inflate overloads inflate that layout,
 * optionally add it to a parent, and pass it to bind. bind finds each view by id under a
 * LinearLayout root and throws a NullPointerException naming the first one absent. getRoot returns
 * that root.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class BottomSheetFeedMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contactPublisherTitle;

  @NonNull
  public final LinearLayout llContactPublisher;

  @NonNull
  public final LinearLayout llReportPost;

  @NonNull
  public final AppCompatTextView reportPostTitle;

  /**
   * Private, so instances come only from bind with every view non-null; the two LinearLayouts and
   * two AppCompatTextViews share types, so their argument order must match bind's call exactly.
   */
  private BottomSheetFeedMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contactPublisherTitle,
      @NonNull LinearLayout llContactPublisher, @NonNull LinearLayout llReportPost,
      @NonNull AppCompatTextView reportPostTitle) {
    this.rootView = rootView;
    this.contactPublisherTitle = contactPublisherTitle;
    this.llContactPublisher = llContactPublisher;
    this.llReportPost = llReportPost;
    this.reportPostTitle = reportPostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFeedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; when attachToParent is true
    // the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_feed_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in the order contactPublisherTitle, llContactPublisher, llReportPost,
      // reportPostTitle; with both titles missing, only contactPublisherTitle is reported.
      id = R.id.contactPublisherTitle;
      AppCompatTextView contactPublisherTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactPublisherTitle == null) {
        break missingId;
      }

      id = R.id.llContactPublisher;
      LinearLayout llContactPublisher = ViewBindings.findChildViewById(rootView, id);
      if (llContactPublisher == null) {
        break missingId;
      }

      id = R.id.llReportPost;
      LinearLayout llReportPost = ViewBindings.findChildViewById(rootView, id);
      if (llReportPost == null) {
        break missingId;
      }

      id = R.id.reportPostTitle;
      AppCompatTextView reportPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportPostTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the cast requires a LinearLayout root,
      // or ClassCastException is thrown here.
      return new BottomSheetFeedMenuBinding((LinearLayout) rootView, contactPublisherTitle,
          llContactPublisher, llReportPost, reportPostTitle);
    }
    // id still holds the failing id, converted to its package:type/entry name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
