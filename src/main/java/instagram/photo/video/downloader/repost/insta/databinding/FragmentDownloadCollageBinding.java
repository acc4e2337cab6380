/*
 * Binds the download and collage screen: a ConstraintLayout root with three CardView steps, many
 * LinearLayout rows, image and text views, a search EditText, a RecyclerView, a NestedScrollView
 * and a MyAdvancedWebView. Both inflate overloads end in bind. bind fetches 27 children by id in a
 * fixed alphabetical order and stops at the first one that is null. Only when all are present does
 * it cast the root and call the constructor, which stores the references and does nothing else.
 * Callers therefore get either a binding whose fields are all non-null or a NullPointerException
 * naming one missing id.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.utils.MyAdvancedWebView;

/**
 * View binding for the {@code fragment_download_collage} layout.
 */
public final class FragmentDownloadCollageBinding implements ViewBinding {
  /**
   * The root is the only view not found by id. bind casts it to ConstraintLayout only at
   * construction time, after all 27 lookups succeed. A tree with another root type therefore fails
   * with ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared, looked up and passed to the constructor in alphabetical order, which is
   * why cvThree comes before cvTwo. Many arguments share a type, such as seventeen LinearLayouts,
   * so a swapped argument would still compile and silently bind the wrong view.
   */
  @NonNull
  public final CardView cvOne;

  @NonNull
  public final CardView cvThree;

  @NonNull
  public final CardView cvTwo;

  @NonNull
  public final LinearLayout download;

  /**
   * This field is only fetched here. No adapter or layout manager is set in this class, so callers
   * must attach them before any items can appear.
   */
  @NonNull
  public final RecyclerView freqRcv;

  @NonNull
  public final CardView freqVisitedLayout;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final AppCompatImageView ivTwo;

  @NonNull
  public final TextView learnHowToDownload;

  @NonNull
  public final LinearLayout llCollageMaker;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llPhotoGrid;

  @NonNull
  public final LinearLayout llResize;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final FrameLayout nativeAdArea;

  @NonNull
  public final LinearLayout nativeBigAd;

  /**
   * Unlike the root, this view is found by id among the root's descendants, so the layout must
   * give it that id or bind fails.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout pasteLink;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final LinearLayout recentDownloadsLayout;

  @NonNull
  public final LinearLayout saveInstaOneClick;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchViewLayout;

  @NonNull
  public final TextView tvSaveInstaOneClick;

  /**
   * The field is typed as MyAdvancedWebView, so the generic findViewById result is cast to that
   * class when it is assigned in bind. A plain web view under the same id would throw
   * ClassCastException there instead of the missing-view error.
   */
  @NonNull
  public final MyAdvancedWebView webView;

  private FragmentDownloadCollageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvOne, @NonNull CardView cvThree, @NonNull CardView cvTwo,
      @NonNull LinearLayout download, @NonNull RecyclerView freqRcv,
      @NonNull CardView freqVisitedLayout, @NonNull ImageView ivDownload,
      @NonNull AppCompatImageView ivOne, @NonNull AppCompatImageView ivTwo,
      @NonNull TextView learnHowToDownload, @NonNull LinearLayout llCollageMaker,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llPhotoGrid,
      @NonNull LinearLayout llResize, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull FrameLayout nativeAdArea, @NonNull LinearLayout nativeBigAd,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout pasteLink,
      @NonNull LinearLayout previewLayout, @NonNull LinearLayout recentDownloadsLayout,
      @NonNull LinearLayout saveInstaOneClick, @NonNull EditText search,
      @NonNull LinearLayout searchViewLayout, @NonNull TextView tvSaveInstaOneClick,
      @NonNull MyAdvancedWebView webView) {
    // The constructor only stores references; it sets no listeners, adapters or state. Callers
    // configure the views after bind returns.
    this.rootView = rootView;
    this.cvOne = cvOne;
    this.cvThree = cvThree;
    this.cvTwo = cvTwo;
    this.download = download;
    this.freqRcv = freqRcv;
    this.freqVisitedLayout = freqVisitedLayout;
    this.ivDownload = ivDownload;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.learnHowToDownload = learnHowToDownload;
    this.llCollageMaker = llCollageMaker;
    this.llOne = llOne;
    this.llPhotoGrid = llPhotoGrid;
    this.llResize = llResize;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.nativeAdArea = nativeAdArea;
    this.nativeBigAd = nativeBigAd;
    this.nestedScrollView = nestedScrollView;
    this.pasteLink = pasteLink;
    this.previewLayout = previewLayout;
    this.recentDownloadsLayout = recentDownloadsLayout;
    this.saveInstaOneClick = saveInstaOneClick;
    this.search = search;
    this.searchViewLayout = searchViewLayout;
    this.tvSaveInstaOneClick = tvSaveInstaOneClick;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. addView is called
    // afterwards only when attachToParent is true, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_download_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadCollageBinding bind(@NonNull View rootView) {
    // Each lookup writes its own id here first, so a break from the labeled block leaves the id of
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.cvOne;
      // Lookups run top to bottom, and the first null breaks out. If both cvOne and webView were
      // absent, only cvOne would be named, and the views after it would not be checked at all.
      CardView cvOne = rootView.findViewById(R.id.cvOne);
      if (cvOne == null) {
        break missingId;
      }

      id = R.id.cvThree;
      CardView cvThree = rootView.findViewById(R.id.cvThree);
      if (cvThree == null) {
        break missingId;
      }

      id = R.id.cvTwo;
      CardView cvTwo = rootView.findViewById(R.id.cvTwo);
      if (cvTwo == null) {
        break missingId;
      }

      // IDs here come from several R classes: this package's, story.reels.downloader.video's and
      // com.calvetec.collagemaker's. Each id assignment must use the same class as the lookup
      // beside it, or a failure would report a different view than the one that was missing.
      id = story.reels.downloader.video.R.id.download;
      LinearLayout download = rootView.findViewById(story.reels.downloader.video.R.id.download);
      if (download == null) {
        break missingId;
      }

      id = R.id.freqRcv;
      RecyclerView freqRcv = rootView.findViewById(R.id.freqRcv);
      if (freqRcv == null) {
        break missingId;
      }

      id = R.id.freqVisitedLayout;
      CardView freqVisitedLayout = rootView.findViewById(R.id.freqVisitedLayout);
      if (freqVisitedLayout == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(story.reels.downloader.video.R.id.ivDownload);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivOne;
      AppCompatImageView ivOne = rootView.findViewById(R.id.ivOne);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      AppCompatImageView ivTwo = rootView.findViewById(R.id.ivTwo);
      if (ivTwo == null) {
        break missingId;
      }

      // The resource entry is spelled learn_how_to_download while the field is camelCase. The
      // message reports the resource entry name that getResourceName returns for the id, not the
      // field name.
      id = story.reels.downloader.video.R.id.learn_how_to_download;
      TextView learnHowToDownload = rootView.findViewById(story.reels.downloader.video.R.id.learn_how_to_download);
      if (learnHowToDownload == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llCollageMaker;
      LinearLayout llCollageMaker = rootView.findViewById(story.reels.downloader.video.R.id.llCollageMaker);
      if (llCollageMaker == null) {
        break missingId;
      }

      id = R.id.llOne;
      LinearLayout llOne = rootView.findViewById(R.id.llOne);
      if (llOne == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.llPhotoGrid;
      LinearLayout llPhotoGrid = rootView.findViewById(story.reels.downloader.video.R.id.llPhotoGrid);
      if (llPhotoGrid == null) {
        break missingId;
      }

      id = R.id.llResize;
      LinearLayout llResize = rootView.findViewById(R.id.llResize);
      if (llResize == null) {
        break missingId;
      }

      id = R.id.llThree;
      LinearLayout llThree = rootView.findViewById(R.id.llThree);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.llTwo;
      LinearLayout llTwo = rootView.findViewById(R.id.llTwo);
      if (llTwo == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.nativeAdArea;
      FrameLayout nativeAdArea = rootView.findViewById(story.reels.downloader.video.R.id.nativeAdArea);
      if (nativeAdArea == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.native_big_ad;
      LinearLayout nativeBigAd = rootView.findViewById(story.reels.downloader.video.R.id.native_big_ad);
      if (nativeBigAd == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pasteLink;
      LinearLayout pasteLink = rootView.findViewById(R.id.pasteLink);
      if (pasteLink == null) {
        break missingId;
      }

      // Like the other cross-class lookups, this id is taken from the same R class as the
      // findViewById call beside it. A missing previewLayout is reported by that class's package
      // and entry name.
      id = com.calvetec.collagemaker.R.id.previewLayout;
      LinearLayout previewLayout = rootView.findViewById(com.calvetec.collagemaker.R.id.previewLayout);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.recentDownloadsLayout;
      LinearLayout recentDownloadsLayout = rootView.findViewById(R.id.recentDownloadsLayout);
      if (recentDownloadsLayout == null) {
        break missingId;
      }

      // The entry save_insta_one_click is checked later than saveInstaOneClick-style camelCase
      // fields would suggest: the order follows field names. It comes after recentDownloadsLayout
      // and before search.
      id = R.id.save_insta_one_click;
      LinearLayout saveInstaOneClick = rootView.findViewById(R.id.save_insta_one_click);
      if (saveInstaOneClick == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.search;
      EditText search = rootView.findViewById(story.reels.downloader.video.R.id.search);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_view_layout;
      LinearLayout searchViewLayout = rootView.findViewById(R.id.search_view_layout);
      if (searchViewLayout == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.tvSaveInstaOneClick;
      TextView tvSaveInstaOneClick = rootView.findViewById(story.reels.downloader.video.R.id.tvSaveInstaOneClick);
      if (tvSaveInstaOneClick == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.webView;
      MyAdvancedWebView webView = rootView.findViewById(story.reels.downloader.video.R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // This line is reached only when all 27 lookups returned non-null. The root cast happens
      // here, last, and the argument list repeats the constructor's alphabetical parameter order
      // exactly.
      return new FragmentDownloadCollageBinding((ConstraintLayout) rootView, cvOne, cvThree, cvTwo,
          download, freqRcv, freqVisitedLayout, ivDownload, ivOne, ivTwo, learnHowToDownload,
          llCollageMaker, llOne, llPhotoGrid, llResize, llThree, llTwo, nativeAdArea, nativeBigAd,
          nestedScrollView, pasteLink, previewLayout, recentDownloadsLayout, saveInstaOneClick,
          search, searchViewLayout, tvSaveInstaOneClick, webView);
    }
    // This line is reached only through a break. getResourceName turns the stored int into its
    // package:type/entry form; for example, a missing pasteLink produces a message ending in
    // id/pasteLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
