/*
 * Binds the activity_permission layout, a RelativeLayout root holding a TextView and an
 * AppCompatTextView. inflate builds the tree and bind finds the two children by id, throwing a
 * NullPointerException naming whichever is missing first.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final AppCompatTextView tvTermsAndPolicy;

  /**
   * Private, so instances exist only via bind with both views found.
   */
  private ActivityPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueBtn, @NonNull AppCompatTextView tvTermsAndPolicy) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.tvTermsAndPolicy = tvTermsAndPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching afterward requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is set before each lookup, and break carries it to the error message below.
    missingId: {
      id = R.id.continueBtn;
      TextView continueBtn = (TextView) rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.tvTermsAndPolicy;
      AppCompatTextView tvTermsAndPolicy = (AppCompatTextView) rootView.findViewById(id);
      if (tvTermsAndPolicy == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityPermissionBinding((RelativeLayout) rootView, continueBtn,
          tvTermsAndPolicy);
    }
    // If continueBtn is absent, tvTermsAndPolicy is never looked up and the message names the
    // continueBtn id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
