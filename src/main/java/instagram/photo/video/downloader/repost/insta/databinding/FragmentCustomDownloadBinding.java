/*
 * Binds the custom download screen. It is a RelativeLayout root holding a link EditText, two image
 * views, a CardView, three step labels, a title, an ad container, a placeholder panel, a wrapper
 * LinearLayout and an AdvancedWebView. Both inflate overloads end in bind. bind fetches twelve
 * children by id, reuses the root as rlRoot, and calls the constructor only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * View binding for the {@code fragment_custom_download} layout.
 */
public final class FragmentCustomDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDownlaod;

  @NonNull
  public final AppCompatEditText etLink;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDownlaod;

  @NonNull
  public final LinearLayout llWebView;

  @NonNull
  public final FrameLayout nativeAdArea;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  /**
   * This is the same view as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AppCompatTextView stepOne;

  @NonNull
  public final AppCompatTextView stepThree;

  @NonNull
  public final AppCompatTextView stepTwo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The field is typed as AdvancedWebView, so the generic findViewById result is cast at
   * assignment. A view of another class under this id throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final AdvancedWebView webview;

  private FragmentCustomDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvDownlaod, @NonNull AppCompatEditText etLink,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDownlaod,
      @NonNull LinearLayout llWebView, @NonNull FrameLayout nativeAdArea,
      @NonNull RelativeLayout rlPlaceholder, @NonNull RelativeLayout rlRoot,
      @NonNull AppCompatTextView stepOne, @NonNull AppCompatTextView stepThree,
      @NonNull AppCompatTextView stepTwo, @NonNull AppCompatTextView tvTitle,
      @NonNull AdvancedWebView webview) {
    this.rootView = rootView;
    this.cvDownlaod = cvDownlaod;
    this.etLink = etLink;
    this.ivClose = ivClose;
    this.ivDownlaod = ivDownlaod;
    this.llWebView = llWebView;
    this.nativeAdArea = nativeAdArea;
    this.rlPlaceholder = rlPlaceholder;
    this.rlRoot = rlRoot;
    this.stepOne = stepOne;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the root gets the parent's layout parameters. It
    // is added by hand only if attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_custom_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDownloadBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // came back null.
    int id;
    missingId: {
      id = R.id.cvDownlaod;
      CardView cvDownlaod = rootView.findViewById(R.id.cvDownlaod);
      if (cvDownlaod == null) {
        break missingId;
      }

      id = R.id.etLink;
      AppCompatEditText etLink = rootView.findViewById(R.id.etLink);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDownlaod;
      AppCompatImageView ivDownlaod = rootView.findViewById(R.id.ivDownlaod);
      if (ivDownlaod == null) {
        break missingId;
      }

      // llWebView and nativeAdArea come from story.reels.downloader.video.R, and the other lookups
      // use this package's R. The id recorded before each lookup uses the same class, so the
      // failure message matches the view searched for.
      id = story.reels.downloader.video.R.id.llWebView;
      LinearLayout llWebView = rootView.findViewById(story.reels.downloader.video.R.id.llWebView);
      if (llWebView == null) {
        break missingId;
      }

      id = story.reels.downloader.video.R.id.nativeAdArea;
      FrameLayout nativeAdArea = rootView.findViewById(story.reels.downloader.video.R.id.nativeAdArea);
      if (nativeAdArea == null) {
        break missingId;
      }

      id = R.id.rlPlaceholder;
      RelativeLayout rlPlaceholder = rootView.findViewById(R.id.rlPlaceholder);
      if (rlPlaceholder == null) {
        break missingId;
      }

      // There is no lookup here because the root is the view itself. This step sits between
      // lookups but cannot fail apart from a ClassCastException, so it never sets id.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.stepOne;
      AppCompatTextView stepOne = rootView.findViewById(R.id.stepOne);
      if (stepOne == null) {
        break missingId;
      }

      // Lookups follow alphabetical field order, so stepThree is checked before stepTwo. If both
      // were missing, only stepThree would be reported.
      id = R.id.stepThree;
      AppCompatTextView stepThree = rootView.findViewById(R.id.stepThree);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      AppCompatTextView stepTwo = rootView.findViewById(R.id.stepTwo);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      AdvancedWebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // This line runs only after all twelve lookups returned non-null, so every final field in
      // the new binding refers to a real view.
      return new FragmentCustomDownloadBinding((RelativeLayout) rootView, cvDownlaod, etLink,
          ivClose, ivDownlaod, llWebView, nativeAdArea, rlPlaceholder, rlRoot, stepOne, stepThree,
          stepTwo, tvTitle, webview);
    }
    // getResourceName converts the recorded int id into its full package:type/entry name before it
    // is concatenated into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
