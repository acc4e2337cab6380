/*
 * Binds the collage home screen: a ScrollView root holding two RoundCorneredLayout cards, several
 * LinearLayoutCompat containers, four text views, a HomeToolbar and an included rating snippet.
 * inflate builds the view tree and hands it to bind. bind fetches each child by id, wraps the
 * included layout in its own RatingSnippetBinding, and passes everything to the private
 * constructor. Lookups run in a fixed order and stop at the first missing view, so the exception
 * names only that one. The public fields are final and set once, so a binding always refers to the
 * same views.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import in.bribelix.maskedimageview.RoundCorneredLayout;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.home.customs.HomeToolbar;

/**
 * View binding for the {@code fragment_collage_home} layout.
 */
public final class FragmentCollageHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundCorneredLayout collageCard;

  @NonNull
  public final RoundCorneredLayout gridCard;

  @NonNull
  public final LinearLayoutCompat llFeatures;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat nativeAdArea;

  /**
   * This is a nested binding for the included layout, built from the view found under
   * R.id.ratingLayout. Its children are not looked up one by one in this class.
   */
  @NonNull
  public final RatingSnippetBinding ratingLayout;

  /**
   * This is not a separate child: bind sets it to the root ScrollView, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final ScrollView scMain;

  @NonNull
  public final HomeToolbar topToolbar;

  @NonNull
  public final AppCompatTextView tvFilm;

  @NonNull
  public final AppCompatTextView tvMirror;

  @NonNull
  public final AppCompatTextView tvPip;

  @NonNull
  public final AppCompatTextView tvResize;

  private FragmentCollageHomeBinding(@NonNull ScrollView rootView,
      @NonNull RoundCorneredLayout collageCard, @NonNull RoundCorneredLayout gridCard,
      @NonNull LinearLayoutCompat llFeatures, @NonNull LinearLayoutCompat llMain,
      @NonNull LinearLayoutCompat nativeAdArea, @NonNull RatingSnippetBinding ratingLayout,
      @NonNull ScrollView scMain, @NonNull HomeToolbar topToolbar, @NonNull AppCompatTextView tvFilm,
      @NonNull AppCompatTextView tvMirror, @NonNull AppCompatTextView tvPip,
      @NonNull AppCompatTextView tvResize) {
    this.rootView = rootView;
    this.collageCard = collageCard;
    this.gridCard = gridCard;
    this.llFeatures = llFeatures;
    this.llMain = llMain;
    this.nativeAdArea = nativeAdArea;
    this.ratingLayout = ratingLayout;
    this.scMain = scMain;
    this.topToolbar = topToolbar;
    this.tvFilm = tvFilm;
    this.tvMirror = tvMirror;
    this.tvPip = tvPip;
    this.tvResize = tvResize;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root takes the parent's layout parameters without being added.
    // addView follows only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collage_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollageHomeBinding bind(@NonNull View rootView) {
    // Each step writes the id of the view being looked up before the lookup. A break out of the
    // labeled block therefore leaves id pointing at the missing view, and the code after the block
    // turns it into the error message.
    int id;
    missingId: {
      id = R.id.collageCard;
      RoundCorneredLayout collageCard = rootView.findViewById(R.id.collageCard);
      if (collageCard == null) {
        break missingId;
      }

      id = R.id.gridCard;
      RoundCorneredLayout gridCard = rootView.findViewById(R.id.gridCard);
      if (gridCard == null) {
        break missingId;
      }

      id = R.id.llFeatures;
      LinearLayoutCompat llFeatures = rootView.findViewById(R.id.llFeatures);
      if (llFeatures == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llMain;
      LinearLayoutCompat llMain = rootView.findViewById(story.reels.downloader.video.R.id.llMain);
      if (llMain == null) {
        break missingId;
      }

      // llMain and nativeAdArea are resolved through story.reels.downloader.video.R, while the
      // other lookups use this package's R. The id recorded on each of these lines comes from the
      // same class as its lookup, so the error names the entry that was actually searched.
      id = story.reels.downloader.video.R.id.nativeAdArea;
      LinearLayoutCompat nativeAdArea = rootView.findViewById(story.reels.downloader.video.R.id.nativeAdArea);
      if (nativeAdArea == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View and null-checked before
      // RatingSnippetBinding.bind runs. A missing include is therefore reported under this id
      // rather than reaching the nested bind.
      id = R.id.ratingLayout;
      View ratingLayout = rootView.findViewById(R.id.ratingLayout);
      if (ratingLayout == null) {
        break missingId;
      }
      RatingSnippetBinding binding_ratingLayout = RatingSnippetBinding.bind(ratingLayout);

      // The root itself serves as sc_main, so no lookup or null check is needed. The cast throws
      // ClassCastException if the layout root is not a ScrollView.
      ScrollView sc_main = (ScrollView) rootView;

      id = R.id.topToolbar;
      HomeToolbar topToolbar = rootView.findViewById(R.id.topToolbar);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tvFilm;
      AppCompatTextView tvFilm = rootView.findViewById(R.id.tvFilm);
      if (tvFilm == null) {
        break missingId;
      }

      id = R.id.tvMirror;
      AppCompatTextView tvMirror = rootView.findViewById(R.id.tvMirror);
      if (tvMirror == null) {
        break missingId;
      }

      id = R.id.tvPip;
      AppCompatTextView tvPip = rootView.findViewById(R.id.tvPip);
      if (tvPip == null) {
        break missingId;
      }

      id = R.id.tvResize;
      AppCompatTextView tvResize = rootView.findViewById(R.id.tvResize);
      if (tvResize == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned non-null. Arguments follow the
      // constructor's parameter order, and several share a type, so swapping two of them would
      // still compile but fill the wrong fields.
      return new FragmentCollageHomeBinding((ScrollView) rootView, collageCard, gridCard, llFeatures,
          llMain, nativeAdArea, binding_ratingLayout, sc_main, topToolbar, tvFilm, tvMirror, tvPip,
          tvResize);
    }
    // This line is reached only through a break. getResourceName expands the recorded int id into
    // its package:type/entry name; for example, a missing tvPip yields a message ending in
    // id/tvPip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
