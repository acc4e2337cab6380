/*
 * Binds the fragment_web_view layout and exposes its twelve children: an edit field, image and
 * text views, two LinearLayout containers, a FrameLayout, a ProgressBar and a NestedScrollWebView.
 * Both inflate overloads inflate the layout and delegate to bind, so every instance, however
 * obtained, has passed bind's checks. bind resolves the children by id one after another and stops
 * at the first one that is missing, reporting it by resource name in a NullPointerException.
 * Otherwise it casts the root to RelativeLayout and passes all the views to the private
 * constructor.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.utils.NestedScrollWebView;

public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatEditText etUrl;
    @NonNull
    public final AppCompatImageView fab;
    /**
     * This field, ivInstagram, ivTwitter and ivVimeo are typed AppCompatTextView, not image views,
     * so code using them must treat them as text views.
     */
    @NonNull
    public final AppCompatTextView ivFacebook;
    @NonNull
    public final AppCompatTextView ivInstagram;
    @NonNull
    public final AppCompatImageView ivSearch;
    @NonNull
    public final AppCompatTextView ivTwitter;
    @NonNull
    public final AppCompatTextView ivVimeo;
    @NonNull
    public final LinearLayout llHome;
    @NonNull
    public final LinearLayout llWebView;
    @NonNull
    public final FrameLayout nativeAdArea;
    @NonNull
    public final ProgressBar pbLoading;
    /**
     * Typed as the app's own NestedScrollWebView, so the layout must declare that class for this
     * id; the implicit cast in bind throws ClassCastException for a plain WebView.
     */
    @NonNull
    public final NestedScrollWebView webViewInsta;

    /**
     * Private: only bind, after checking every lookup, constructs the binding.
     */
    private FragmentWebViewBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText etUrl,
                                   @NonNull AppCompatImageView fab, @NonNull AppCompatTextView ivFacebook,
                                   @NonNull AppCompatTextView ivInstagram, @NonNull AppCompatImageView ivSearch,
                                   @NonNull AppCompatTextView ivTwitter, @NonNull AppCompatTextView ivVimeo,
                                   @NonNull LinearLayout llHome, @NonNull LinearLayout llWebView,
                                   @NonNull FrameLayout nativeAdArea, @NonNull ProgressBar pbLoading,
                                   @NonNull NestedScrollWebView webViewInsta) {
        this.rootView = rootView;
        this.etUrl = etUrl;
        this.fab = fab;
        this.ivFacebook = ivFacebook;
        this.ivInstagram = ivInstagram;
        this.ivSearch = ivSearch;
        this.ivTwitter = ivTwitter;
        this.ivVimeo = ivVimeo;
        this.llHome = llHome;
        this.llWebView = llWebView;
        this.nativeAdArea = nativeAdArea;
        this.pbLoading = pbLoading;
        this.webViewInsta = webViewInsta;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment.
     */
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply the root's layout params
        // without attaching it; the attach step is done separately by addView.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id that failed.
        int id;
        // Labeled block: a break jumps past the return to the error path, so all twelve lookups
        // must succeed for an instance to be built.
        missingId: {
            id = story.reels.downloader.video.R.id.etUrl;
            AppCompatEditText etUrl = rootView.findViewById(id);
            if (etUrl == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.fab;
            AppCompatImageView fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.ivFacebook;
            AppCompatTextView ivFacebook = rootView.findViewById(id);
            if (ivFacebook == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.ivInstagram;
            AppCompatTextView ivInstagram = rootView.findViewById(id);
            if (ivInstagram == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.ivSearch;
            AppCompatImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.ivTwitter;
            AppCompatTextView ivTwitter = rootView.findViewById(id);
            if (ivTwitter == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.ivVimeo;
            AppCompatTextView ivVimeo = rootView.findViewById(id);
            if (ivVimeo == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.llHome;
            LinearLayout llHome = rootView.findViewById(id);
            if (llHome == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.llWebView;
            LinearLayout llWebView = rootView.findViewById(id);
            if (llWebView == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.nativeAdArea;
            FrameLayout nativeAdArea = rootView.findViewById(id);
            if (nativeAdArea == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.pbLoading;
            ProgressBar pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.webViewInsta;
            NestedScrollWebView webViewInsta = rootView.findViewById(id);
            if (webViewInsta == null) {
                break missingId;
            }

            // All twelve views exist here; the RelativeLayout cast throws ClassCastException for
            // any other root type.
            return new FragmentWebViewBinding((RelativeLayout) rootView, etUrl, fab, ivFacebook,
                    ivInstagram, ivSearch, ivTwitter, ivVimeo, llHome, llWebView, nativeAdArea,
                    pbLoading, webViewInsta);
        }
        // Resource name of the failed id; e.g. a missing llHome yields a message ending in
        // id/llHome.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
