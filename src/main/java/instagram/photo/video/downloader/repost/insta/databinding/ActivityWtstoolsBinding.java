/*
 * Binds the activity_wtstools layout. A LinearLayout root holds a listen image, a
 * RippleBackground, a RecyclerView and three text views. Both inflate paths end in bind. bind
 * resolves the six child IDs in order and either builds a fully filled binding or throws a
 * NullPointerException naming the first ID not found.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.skyfishjy.library.RippleBackground;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityWtstoolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWTSListen;

  /**
   * This is the RippleBackground view from the layout. Starting or stopping its effect is left to
   * the caller.
   */
  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final RecyclerView rvWtsRecent;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtWTSBack;

  @NonNull
  public final TextView txtWtsRecent;

  /**
   * This field is the root view itself and has no lookup, so it is always the object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout wtsToolRoot;

  private ActivityWtstoolsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWTSListen,
      @NonNull RippleBackground rippleBackground, @NonNull RecyclerView rvWtsRecent,
      @NonNull TextView textView7, @NonNull TextView txtWTSBack, @NonNull TextView txtWtsRecent,
      @NonNull LinearLayout wtsToolRoot) {
    this.rootView = rootView;
    this.imgWTSListen = imgWTSListen;
    this.rippleBackground = rippleBackground;
    this.rvWtsRecent = rvWtsRecent;
    this.textView7 = textView7;
    this.txtWTSBack = txtWTSBack;
    this.txtWtsRecent = txtWtsRecent;
    this.wtsToolRoot = wtsToolRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWtstoolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned root, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWtstoolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false makes layout params that fit parent but
    // returns the layout root for bind. attachToParent true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.activity_wtstools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWtstoolsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID set.
    int id;
    missingId: {
      // If more than one ID is missing, only the first in this order is reported. For example,
      // when rippleBackground and txtWTSBack are both absent, the error names rippleBackground.
      id = R.id.imgWTSListen;
      ImageView imgWTSListen = rootView.findViewById(id);
      if (imgWTSListen == null) {
        break missingId;
      }

      id = R.id.rippleBackground;
      RippleBackground rippleBackground = rootView.findViewById(id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.rvWtsRecent;
      RecyclerView rvWtsRecent = rootView.findViewById(id);
      if (rvWtsRecent == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txtWTSBack;
      TextView txtWTSBack = rootView.findViewById(id);
      if (txtWTSBack == null) {
        break missingId;
      }

      id = R.id.txtWtsRecent;
      TextView txtWtsRecent = rootView.findViewById(id);
      if (txtWtsRecent == null) {
        break missingId;
      }

      // Only a cast: the layout's top element must be a LinearLayout, or ClassCastException is
      // thrown here.
      LinearLayout wtsToolRoot = (LinearLayout) rootView;

      return new ActivityWtstoolsBinding((LinearLayout) rootView, imgWTSListen, rippleBackground,
          rvWtsRecent, textView7, txtWTSBack, txtWtsRecent, wtsToolRoot);
    }
    // getResourceName returns a name like package:id/txtWTSBack, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
