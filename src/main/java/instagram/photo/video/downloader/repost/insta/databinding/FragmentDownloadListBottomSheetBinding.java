/*
 * Holds typed references to the views of the fragment_download_list_bottom_sheet layout: a root
 * LinearLayout, a download button, a RecyclerView and a select-all text view. Callers either go
 * through inflate, which ends in bind, or call bind on a view tree they inflated themselves. bind
 * finds each child by id and stops at the first one that is absent, so a returned binding has
 * every field set.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentDownloadListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  private FragmentDownloadListBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDownload, @NonNull RecyclerView rvPosts,
      @NonNull AppCompatTextView tvSelectAll) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.rvPosts = rvPosts;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; when
    // attachment is requested the view is added by hand, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_download_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadListBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Ids here are read from story.reels.downloader.video.R, not the R imported above. A null
    // lookup breaks out of the labelled block with id still holding the failed id, so a missing
    // rvPosts ends in the throw below naming rvPosts.
    missingId: {
      id = story.reels.downloader.video.R.id.btnDownload;
      AppCompatButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.rvPosts;
      RecyclerView rvPosts = rootView.findViewById(id);
      if (rvPosts == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tvSelectAll;
      AppCompatTextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentDownloadListBottomSheetBinding((LinearLayout) rootView, btnDownload,
          rvPosts, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
