/*
 * Wraps the view tree of the activity_dp_view layout in one object with typed references to nine
 * child views plus the root. Callers either call inflate, which builds the tree from the layout
 * and passes it to bind, or call bind directly on a tree they already hold. bind looks up each
 * child by id and returns a complete binding, or throws an exception naming the first id it could
 * not find. All references are final, so a binding stays tied to the one tree it was built from.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityDpViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final LinearLayout dpDownload;

    @NonNull
    public final Toolbar profileToolBar;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final ImageView shareDp;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final PhotoView userDp;

    @NonNull
    public final ConstraintLayout viewUserDp;

    @NonNull
    public final WebView webviewDp;

    private ActivityDpViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageView backArrow, @NonNull LinearLayout dpDownload,
            @NonNull Toolbar profileToolBar, @NonNull ContentLoadingProgressBar progressBar,
            @NonNull ImageView shareDp, @NonNull TextView toolbarTitle, @NonNull PhotoView userDp,
            @NonNull ConstraintLayout viewUserDp, @NonNull WebView webviewDp) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backArrow = backArrow;
        this.dpDownload = dpDownload;
        this.profileToolBar = profileToolBar;
        this.progressBar = progressBar;
        this.shareDp = shareDp;
        this.toolbarTitle = toolbarTitle;
        this.userDp = userDp;
        this.viewUserDp = viewUserDp;
        this.webviewDp = webviewDp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDpViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // attached nowhere. The caller must put getRoot() into a window or view itself, for
        // example by passing it to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDpViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params for the root. Attaching is
        // always false here and is done by hand below. When attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_dp_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated tree, so a layout that lacks any of the ids fails here
        // with the exception thrown by bind.
        return bind(root);
    }

    @NonNull
    public static ActivityDpViewBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named below.
        int id;
        // A null lookup breaks out of this labelled block to the throw below, with id still
        // holding the id that failed. Only the first missing view is reported. For example, if
        // both backArrow and shareDp are absent, the message names backArrow because it is looked
        // up first.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.backArrow;
            ImageView backArrow = rootView.findViewById(id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.dp_download;
            LinearLayout dpDownload = rootView.findViewById(id);
            if (dpDownload == null) {
                break missingId;
            }

            id = R.id.profileToolBar;
            Toolbar profileToolBar = rootView.findViewById(id);
            if (profileToolBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.shareDp;
            ImageView shareDp = rootView.findViewById(id);
            if (shareDp == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.user_dp;
            PhotoView userDp = rootView.findViewById(id);
            if (userDp == null) {
                break missingId;
            }

            // This is the root itself, not a child. The cast throws ClassCastException if the
            // tree's root is not a ConstraintLayout, and that happens before the webview lookup.
            ConstraintLayout viewUserDp = (ConstraintLayout) rootView;

            id = R.id.webview_dp;
            WebView webviewDp = rootView.findViewById(id);
            if (webviewDp == null) {
                break missingId;
            }

            // Reached only when all nine lookups return non-null; the root is cast again for the
            // rootView field.
            return new ActivityDpViewBinding((ConstraintLayout) rootView, appBar, backArrow,
                    dpDownload, profileToolBar, progressBar, shareDp, toolbarTitle, userDp,
                    viewUserDp, webviewDp);
        }
        // getResourceName turns the numeric id into its full package:type/name form, so the
        // message names the view the layout lacks rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
