/*
 * Holds six typed views of the item_home_random_pager layout under a FrameLayout root: a CardView,
 * a ConstraintLayout, an image view and three text views. inflate creates the tree and passes it
 * to bind, which looks up each id in turn. bind builds the holder only when all six are found; the
 * first absent id ends the search with a NullPointerException naming it.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemHomeRandomPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnTvlensBtn;

  @NonNull
  public final ConstraintLayout clTvlens;

  @NonNull
  public final CardView cvTvlens;

  @NonNull
  public final AppCompatImageView imTvlensLogo;

  @NonNull
  public final TextView tvTvlensDescription;

  @NonNull
  public final TextView tvTvlensName;

  private ItemHomeRandomPagerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnTvlensBtn, @NonNull ConstraintLayout clTvlens,
      @NonNull CardView cvTvlens, @NonNull AppCompatImageView imTvlensLogo,
      @NonNull TextView tvTvlensDescription, @NonNull TextView tvTvlensName) {
    this.rootView = rootView;
    this.btnTvlensBtn = btnTvlensBtn;
    this.clTvlens = clTvlens;
    this.cvTvlens = cvTvlens;
    this.imTvlensLogo = imTvlensLogo;
    this.tvTvlensDescription = tvTvlensDescription;
    this.tvTvlensName = tvTvlensName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRandomPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRandomPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The root is attached afterwards, so bind sees
    // the inflated FrameLayout rather than the parent, and with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_home_random_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRandomPagerBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_tvlens_btn, cl_tvlens, cv_tvlens, im_tvlens_logo, tv_tvlens_description,
    // tv_tvlens_name. If, say, cv_tvlens is missing, id still holds it at the break and the last
    // three views are never looked up.
    missingId: {
      id = R.id.btn_tvlens_btn;
      TextView btnTvlensBtn = (TextView) rootView.findViewById(id);
      if (btnTvlensBtn == null) {
        break missingId;
      }

      id = R.id.cl_tvlens;
      ConstraintLayout clTvlens = (ConstraintLayout) rootView.findViewById(id);
      if (clTvlens == null) {
        break missingId;
      }

      id = R.id.cv_tvlens;
      // A view found under this id but of another type raises ClassCastException, not the
      // missing-id NullPointerException.
      CardView cvTvlens = (CardView) rootView.findViewById(id);
      if (cvTvlens == null) {
        break missingId;
      }

      id = R.id.im_tvlens_logo;
      AppCompatImageView imTvlensLogo = (AppCompatImageView) rootView.findViewById(id);
      if (imTvlensLogo == null) {
        break missingId;
      }

      id = R.id.tv_tvlens_description;
      TextView tvTvlensDescription = (TextView) rootView.findViewById(id);
      if (tvTvlensDescription == null) {
        break missingId;
      }

      id = R.id.tv_tvlens_name;
      TextView tvTvlensName = (TextView) rootView.findViewById(id);
      if (tvTvlensName == null) {
        break missingId;
      }

      return new ItemHomeRandomPagerBinding((FrameLayout) rootView, btnTvlensBtn, clTvlens, cvTvlens,
          imTvlensLogo, tvTvlensDescription, tvTvlensName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
