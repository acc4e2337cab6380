/*
 * Gives typed access to the views of the home browser layout, whose root is a ConstraintLayout
 * that is also exposed as parentLayout. Callers inflate through either overload or call bind on an
 * existing view. bind checks each required id in turn and throws with the resource name of the
 * first absent one; otherwise it builds the binding. The webView field is the project's
 * CustomWebView, found by id like the plain widgets.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.utils.CustomWebView;

/**
 * Every field is final and non-null once built, because the constructor is private and only bind
 * calls it, after every lookup succeeded.
 */
public final class FragmentHomeInstagramBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clBrowser;
    @NonNull
    public final ConstraintLayout clBrowserHome;
    @NonNull
    public final AppCompatEditText etBrowserHomeUrl;
    @NonNull
    public final AppCompatEditText etWebViewUrl;
    @NonNull
    public final FrameLayout flBannerAd;
    @NonNull
    public final AppCompatImageView ivBrowserHomeGo;
    @NonNull
    public final AppCompatImageView ivWebViewHome;
    @NonNull
    public final AppCompatImageView ivWebViewReload;
    /**
     * Same object as the root returned by getRoot, because bind takes it from a cast rather than a
     * lookup.
     */
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final ProgressBar pbWebViewLoading;
    @NonNull
    public final AppCompatTextView tvFacebook;
    @NonNull
    public final AppCompatTextView tvInstagram;
    @NonNull
    public final AppCompatTextView tvTwitter;
    @NonNull
    public final AppCompatTextView tvVimeo;
    @NonNull
    public final CustomWebView webView;

    /**
     * Only bind calls this, with arguments already checked for null, and rootView and parentLayout
     * receive the same view.
     */
    private FragmentHomeInstagramBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBrowser, @NonNull ConstraintLayout clBrowserHome,
            @NonNull AppCompatEditText etBrowserHomeUrl,
            @NonNull AppCompatEditText etWebViewUrl, @NonNull FrameLayout flBannerAd,
            @NonNull AppCompatImageView ivBrowserHomeGo,
            @NonNull AppCompatImageView ivWebViewHome,
            @NonNull AppCompatImageView ivWebViewReload, @NonNull ConstraintLayout parentLayout,
            @NonNull ProgressBar pbWebViewLoading, @NonNull AppCompatTextView tvFacebook,
            @NonNull AppCompatTextView tvInstagram, @NonNull AppCompatTextView tvTwitter,
            @NonNull AppCompatTextView tvVimeo, @NonNull CustomWebView webView) {
        this.rootView = rootView;
        this.clBrowser = clBrowser;
        this.clBrowserHome = clBrowserHome;
        this.etBrowserHomeUrl = etBrowserHomeUrl;
        this.etWebViewUrl = etWebViewUrl;
        this.flBannerAd = flBannerAd;
        this.ivBrowserHomeGo = ivBrowserHomeGo;
        this.ivWebViewHome = ivWebViewHome;
        this.ivWebViewReload = ivWebViewReload;
        this.parentLayout = parentLayout;
        this.pbWebViewLoading = pbWebViewLoading;
        this.tvFacebook = tvFacebook;
        this.tvInstagram = tvInstagram;
        this.tvTwitter = tvTwitter;
        this.tvVimeo = tvVimeo;
        this.webView = webView;
    }

    /**
     * Returns the ConstraintLayout root, which is identical to parentLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Inflates detached with no parent, so no container layout params are applied to the root.
     */
    @NonNull
    public static FragmentHomeInstagramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params for the root during inflation. It must be non-null when
     * attachToParent is true, since the root is then added to it with addView.
     */
    @NonNull
    public static FragmentHomeInstagramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned View is the layout root that
        // bind expects, not parent.
        View root = inflater.inflate(R.layout.fragment_home_instagram, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root passed in must be a ConstraintLayout, and every id below must resolve inside its
     * tree, or this throws.
     */
    @NonNull
    public static FragmentHomeInstagramBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so the error path can report which view was
        // absent.
        int id;
        // A failed lookup leaves this block early through break; reaching the return means all
        // fourteen lookups succeeded.
        missingId: {
            id = R.id.clBrowser;
            ConstraintLayout clBrowser = rootView.findViewById(id);
            if (clBrowser == null) {
                break missingId;
            }

            id = R.id.clBrowserHome;
            ConstraintLayout clBrowserHome = rootView.findViewById(id);
            if (clBrowserHome == null) {
                break missingId;
            }

            id = R.id.etBrowserHomeUrl;
            AppCompatEditText etBrowserHomeUrl = rootView.findViewById(id);
            if (etBrowserHomeUrl == null) {
                break missingId;
            }

            id = R.id.etWebViewUrl;
            AppCompatEditText etWebViewUrl = rootView.findViewById(id);
            if (etWebViewUrl == null) {
                break missingId;
            }

            id = R.id.flBannerAd;
            FrameLayout flBannerAd = rootView.findViewById(id);
            if (flBannerAd == null) {
                break missingId;
            }

            id = R.id.ivBrowserHomeGo;
            AppCompatImageView ivBrowserHomeGo = rootView.findViewById(id);
            if (ivBrowserHomeGo == null) {
                break missingId;
            }

            id = R.id.ivWebViewHome;
            AppCompatImageView ivWebViewHome = rootView.findViewById(id);
            if (ivWebViewHome == null) {
                break missingId;
            }

            id = R.id.ivWebViewReload;
            AppCompatImageView ivWebViewReload = rootView.findViewById(id);
            if (ivWebViewReload == null) {
                break missingId;
            }

            // The root itself serves as parentLayout, so there is no lookup and no missing-id case
            // here; the cast throws ClassCastException if the root is another type.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            id = R.id.pbWebViewLoading;
            ProgressBar pbWebViewLoading = rootView.findViewById(id);
            if (pbWebViewLoading == null) {
                break missingId;
            }

            id = R.id.tvFacebook;
            AppCompatTextView tvFacebook = rootView.findViewById(id);
            if (tvFacebook == null) {
                break missingId;
            }

            id = R.id.tvInstagram;
            AppCompatTextView tvInstagram = rootView.findViewById(id);
            if (tvInstagram == null) {
                break missingId;
            }

            id = R.id.tvTwitter;
            AppCompatTextView tvTwitter = rootView.findViewById(id);
            if (tvTwitter == null) {
                break missingId;
            }

            id = R.id.tvVimeo;
            AppCompatTextView tvVimeo = rootView.findViewById(id);
            if (tvVimeo == null) {
                break missingId;
            }

            // The id is taken from another package's R class, so it matches only if the inflated
            // layout uses the same integer. If the view found is not a CustomWebView, the
            // assignment throws ClassCastException.
            id = story.reels.downloader.video.R.id.webView;
            CustomWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, so rootView and parentLayout are one
            // object.
            return new FragmentHomeInstagramBinding((ConstraintLayout) rootView, clBrowser,
                    clBrowserHome, etBrowserHomeUrl, etWebViewUrl, flBannerAd, ivBrowserHomeGo,
                    ivWebViewHome, ivWebViewReload, parentLayout, pbWebViewLoading, tvFacebook,
                    tvInstagram, tvTwitter, tvVimeo, webView);
        }
        // Converts the failing integer id into its package:type/entry name for the message, and
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing NullPointerException instead of returning null keeps callers from ever holding
        // a binding with an empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
