/*
 * Binds the report-issue dialog layout: a root LinearLayout with an EditText, a close image, a
 * RecyclerView and a submit TextView. inflate builds the tree, and bind looks up the four children
 * by id in order. bind returns the holder when all are present and otherwise throws with the name
 * of the first missing id.
 */
package com.calvetec.newsfeedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvetec.newsfeedsdk.R;

public final class LayoutReportIssueDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText additional;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView rvReports;

  @NonNull
  public final TextView submit;

  /**
   * Only bind reaches this, after each of the four lookups has returned a view.
   */
  private LayoutReportIssueDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText additional, @NonNull AppCompatImageView close,
      @NonNull RecyclerView rvReports, @NonNull TextView submit) {
    this.rootView = rootView;
    this.additional = additional;
    this.close = close;
    this.rvReports = rvReports;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportIssueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout parameters. Attaching happens through addView, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutReportIssueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_issue_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportIssueDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.additional;
      EditText additional = ViewBindings.findChildViewById(rootView, id);
      if (additional == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rvReports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // passed.
      return new LayoutReportIssueDialogBinding((LinearLayout) rootView, additional, close,
          rvReports, submit);
    }
    // Example: if close is absent, id is R.id.close, rvReports and submit are never searched, and
    // the message names the close id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
