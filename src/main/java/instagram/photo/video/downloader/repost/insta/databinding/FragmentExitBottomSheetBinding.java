/*
 * Binds the fragment_exit_bottom_sheet layout, rooted at a LinearLayoutCompat, to a message text
 * view and two answer text views. Callers reach bind either directly or through inflate. bind
 * looks up exitMsg, exitNo and exitYes by id and throws naming the first absent one, while
 * exitRoot needs no lookup.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentExitBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView exitMsg;

  @NonNull
  public final TextView exitNo;

  /**
   * Same object as rootView; bind passes the root into both constructor slots.
   */
  @NonNull
  public final LinearLayoutCompat exitRoot;

  @NonNull
  public final TextView exitYes;

  private FragmentExitBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView exitMsg, @NonNull TextView exitNo,
      @NonNull LinearLayoutCompat exitRoot, @NonNull TextView exitYes) {
    this.rootView = rootView;
    this.exitMsg = exitMsg;
    this.exitNo = exitNo;
    this.exitRoot = exitRoot;
    this.exitYes = exitYes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually only on request, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_exit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exitMsg;
      TextView exitMsg = rootView.findViewById(id);
      if (exitMsg == null) {
        break missingId;
      }

      id = R.id.exitNo;
      TextView exitNo = rootView.findViewById(id);
      if (exitNo == null) {
        break missingId;
      }

      // The root itself is taken as exitRoot, so there is no id check here, and a root that is not
      // a LinearLayoutCompat throws ClassCastException rather than the missing-view error.
      LinearLayoutCompat exitRoot = (LinearLayoutCompat) rootView;

      id = R.id.exitYes;
      TextView exitYes = rootView.findViewById(id);
      if (exitYes == null) {
        break missingId;
      }

      return new FragmentExitBottomSheetBinding((LinearLayoutCompat) rootView, exitMsg, exitNo,
          exitRoot, exitYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
