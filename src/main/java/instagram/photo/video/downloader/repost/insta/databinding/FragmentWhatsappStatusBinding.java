/*
 * Binds the fragment_whatsapp_status layout and exposes a RecyclerView, a SwipeRefreshLayout and
 * two TextViews. inflate inflates the layout, optionally attaches it to a parent and calls bind.
 * bind fetches the four children by id in field order and creates the binding only when all are
 * present, with the root cast to RelativeLayout. The first missing child aborts bind with a
 * NullPointerException carrying that child's resource name.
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

public final class FragmentWhatsappStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvWaStatus;

  @NonNull
  public final SwipeRefreshLayout srlWaStatus;

  @NonNull
  public final TextView tvWaNoWhatsapp;

  @NonNull
  public final TextView tvWaStatusNo;

  /**
   * Private: only bind, once all four views are found, creates instances.
   */
  private FragmentWhatsappStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvWaStatus, @NonNull SwipeRefreshLayout srlWaStatus,
      @NonNull TextView tvWaNoWhatsapp, @NonNull TextView tvWaStatusNo) {
    this.rootView = rootView;
    this.rvWaStatus = rvWaStatus;
    this.srlWaStatus = srlWaStatus;
    this.tvWaNoWhatsapp = tvWaNoWhatsapp;
    this.tvWaStatusNo = tvWaStatusNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsappStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsappStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_whatsapp_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsappStatusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name the view that was missing.
    int id;
    // A failed lookup breaks out here and later lookups are skipped; e.g. with rv_wa_status
    // missing, the message names rv_wa_status even if other views are missing too.
    missingId: {
      id = story.reels.downloader.video.R.id.rv_wa_status;
      RecyclerView rvWaStatus = rootView.findViewById(id);
      if (rvWaStatus == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.srl_wa_status;
      SwipeRefreshLayout srlWaStatus = rootView.findViewById(id);
      if (srlWaStatus == null) {
        break missingId;
      }

      id = R.id.tv_wa_no_whatsapp;
      TextView tvWaNoWhatsapp = rootView.findViewById(id);
      if (tvWaNoWhatsapp == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tv_wa_status_no;
      TextView tvWaStatusNo = rootView.findViewById(id);
      if (tvWaStatusNo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a RelativeLayout.
      return new FragmentWhatsappStatusBinding((RelativeLayout) rootView, rvWaStatus, srlWaStatus,
          tvWaNoWhatsapp, tvWaStatusNo);
    }
    // Turns the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
