/*
 * Binds the saved-items layout, rooted in a LinearLayout, to typed fields for a list, a scrollable
 * empty state with image, title, description and action text, and a separate note text. inflate
 * loads fragment_saved_view and hands the root to bind. bind collects the children in a fixed
 * order and passes them, together with the root, to the private constructor. A missing child ends
 * binding with an exception naming its ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentSavedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoPosts;

  /**
   * Refers to the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final LinearLayout llSavedView;

  @NonNull
  public final NestedScrollView nsvNoPosts;

  @NonNull
  public final RecyclerView rvSavedView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvNoPosts;

  @NonNull
  public final TextView tvNoPostsDesc;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with this ID in the layout must
   * be that class.
   */
  @NonNull
  public final AppCompatTextView tvOnePlusNote;

  private FragmentSavedViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoPosts,
      @NonNull LinearLayout llSavedView, @NonNull NestedScrollView nsvNoPosts,
      @NonNull RecyclerView rvSavedView, @NonNull TextView tvAction, @NonNull TextView tvNoPosts,
      @NonNull TextView tvNoPostsDesc, @NonNull AppCompatTextView tvOnePlusNote) {
    this.rootView = rootView;
    this.ivNoPosts = ivNoPosts;
    this.llSavedView = llSavedView;
    this.nsvNoPosts = nsvNoPosts;
    this.rvSavedView = rvSavedView;
    this.tvAction = tvAction;
    this.tvNoPosts = tvNoPosts;
    this.tvNoPostsDesc = tvNoPostsDesc;
    this.tvOnePlusNote = tvOnePlusNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; attaching
    // is done below if requested.
    View root = inflater.inflate(R.layout.fragment_saved_view, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when one returns null, breaking out leaves id naming it and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.ivNoPosts;
      ImageView ivNoPosts = rootView.findViewById(id);
      if (ivNoPosts == null) {
        break missingId;
      }

      // llSavedView is the root itself, cast instead of searched; a root that is not a
      // LinearLayout throws ClassCastException here, after only ivNoPosts has been checked.
      LinearLayout llSavedView = (LinearLayout) rootView;

      id = R.id.nsvNoPosts;
      NestedScrollView nsvNoPosts = rootView.findViewById(id);
      if (nsvNoPosts == null) {
        break missingId;
      }

      id = R.id.rv_saved_view;
      RecyclerView rvSavedView = rootView.findViewById(id);
      if (rvSavedView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvNoPosts;
      TextView tvNoPosts = rootView.findViewById(id);
      if (tvNoPosts == null) {
        break missingId;
      }

      id = R.id.tvNoPostsDesc;
      TextView tvNoPostsDesc = rootView.findViewById(id);
      if (tvNoPostsDesc == null) {
        break missingId;
      }

      id = R.id.tvOnePlusNote;
      AppCompatTextView tvOnePlusNote = rootView.findViewById(id);
      if (tvOnePlusNote == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootView and llSavedView hold one
      // object.
      return new FragmentSavedViewBinding((LinearLayout) rootView, ivNoPosts, llSavedView, nsvNoPosts,
          rvSavedView, tvAction, tvNoPosts, tvNoPostsDesc, tvOnePlusNote);
    }
    // The numeric ID that failed is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
