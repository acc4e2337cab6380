/*
 * Binds the fragment_whatsapp_saved layout and exposes its RecyclerView, SwipeRefreshLayout and
 * TextView. The inflate overloads inflate the layout and pass the root to bind, which finds the
 * three children by id in that order. bind throws NullPointerException naming the first missing
 * id; otherwise it casts the root to RelativeLayout and builds the binding.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentWhatsappSavedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvWaSaved;

  @NonNull
  public final SwipeRefreshLayout srlWaSaved;

  @NonNull
  public final TextView tvWaNoResult;

  /**
   * Private: instances come only from bind, after all three lookups succeed.
   */
  private FragmentWhatsappSavedBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvWaSaved, @NonNull SwipeRefreshLayout srlWaSaved,
      @NonNull TextView tvWaNoResult) {
    this.rootView = rootView;
    this.rvWaSaved = rvWaSaved;
    this.srlWaSaved = srlWaSaved;
    this.tvWaNoResult = tvWaNoResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsappSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsappSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the root is added by addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_whatsapp_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsappSavedBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path reports the id that failed.
    int id;
    missingId: {
      id = story.reels.downloader.video.R.id.rv_wa_saved;
      RecyclerView rvWaSaved = rootView.findViewById(id);
      if (rvWaSaved == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.srl_wa_saved;
      SwipeRefreshLayout srlWaSaved = rootView.findViewById(id);
      if (srlWaSaved == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tv_wa_no_result;
      TextView tvWaNoResult = rootView.findViewById(id);
      if (tvWaNoResult == null) {
        break missingId;
      }

      return new FragmentWhatsappSavedBinding((RelativeLayout) rootView, rvWaSaved, srlWaSaved,
          tvWaNoResult);
    }
    // Maps the failed numeric id to its resource name; e.g. a missing srl_wa_saved gives a name
    // ending in id/srl_wa_saved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
