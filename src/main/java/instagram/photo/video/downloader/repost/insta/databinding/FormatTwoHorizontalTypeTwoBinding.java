/*
 * Binds the format_two_horizontal_type_two layout, whose RelativeLayout root is the only view
 * exposed. bind looks up no children, so the only checks are a null test on the root and a cast to
 * RelativeLayout.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

import java.util.Objects;

public final class FormatTwoHorizontalTypeTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final RelativeLayout rlTwoHorizontalTypeTwo;

  private FormatTwoHorizontalTypeTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTwoHorizontalTypeTwo) {
    this.rootView = rootView;
    this.rlTwoHorizontalTypeTwo = rlTwoHorizontalTypeTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatTwoHorizontalTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatTwoHorizontalTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added by parent.addView
    // directly after inflation.
    View root = inflater.inflate(R.layout.format_two_horizontal_type_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatTwoHorizontalTypeTwoBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case bind tests for; it throws a
    // NullPointerException labelled rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
    RelativeLayout rlTwoHorizontalTypeTwo = (RelativeLayout) rootView;

    return new FormatTwoHorizontalTypeTwoBinding((RelativeLayout) rootView,
        rlTwoHorizontalTypeTwo);
  }
}
