/*
 * Gives the login landing screen typed access to an ImageView and six TextViews under a
 * ConstraintLayout root. inflate builds the activity_login_landing tree and passes it to bind,
 * which looks up each child by id in field order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. mainContainer is the root cast, not a
 * looked-up child, so getRoot() and mainContainer return the same object.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityLoginLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageArt;

  @NonNull
  public final TextView loginWithInsta;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView textBot;

  @NonNull
  public final TextView textMid;

  @NonNull
  public final TextView textTop;

  /**
   * Private so that instances only come from bind, which passes views it has already found.
   */
  private ActivityLoginLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageArt, @NonNull TextView loginWithInsta,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView privacy, @NonNull TextView skip,
      @NonNull TextView textBot, @NonNull TextView textMid, @NonNull TextView textTop) {
    this.rootView = rootView;
    this.imageArt = imageArt;
    this.loginWithInsta = loginWithInsta;
    this.mainContainer = mainContainer;
    this.privacy = privacy;
    this.skip = skip;
    this.textBot = textBot;
    this.textMid = textMid;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached lets the parent supply layout params; attaching is
    // done by hand below when attachToParent is true, in which case parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_login_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLandingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step assigns id before calling findViewById, so when the block is left by break, id
    // still holds the lookup that returned null.
    missingId: {
      id = R.id.imageArt;
      // findViewById searches rootView and its descendants; a view found under the id but of
      // another class makes the cast throw ClassCastException instead of reaching the null check.
      ImageView imageArt = (ImageView) rootView.findViewById(id);
      if (imageArt == null) {
        break missingId;
      }

      id = R.id.loginWithInsta;
      TextView loginWithInsta = (TextView) rootView.findViewById(id);
      if (loginWithInsta == null) {
        break missingId;
      }

      // The root doubles as mainContainer, so this needs no lookup; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.privacy;
      TextView privacy = (TextView) rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = (TextView) rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.textBot;
      TextView textBot = (TextView) rootView.findViewById(id);
      if (textBot == null) {
        break missingId;
      }

      id = R.id.textMid;
      TextView textMid = (TextView) rootView.findViewById(id);
      if (textMid == null) {
        break missingId;
      }

      id = R.id.textTop;
      TextView textTop = (TextView) rootView.findViewById(id);
      if (textTop == null) {
        break missingId;
      }

      return new ActivityLoginLandingBinding((ConstraintLayout) rootView, imageArt, loginWithInsta,
          mainContainer, privacy, skip, textBot, textMid, textTop);
    }
    // Reached only after a break; for example, if skip is missing, id is R.id.skip, the later ids
    // are never searched, and the message ends with skip's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
