/*
 * Binds the toolbar_webview layout, whose root is an AppCompat Toolbar holding close and share
 * ImageViews and a title TextView. The toolbar field and the private rootView are the same
 * Toolbar, so callers can reach it through either the field or getRoot. Inflation runs through
 * bind, which either returns the complete binding or throws, naming the first missing view.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ToolbarWebviewBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView share;

    @NonNull
    public final TextView title;

    /**
     * Set from the root in bind rather than found by id, so it can never be reported as missing.
     */
    @NonNull
    public final Toolbar toolbar;

    private ToolbarWebviewBinding(@NonNull Toolbar rootView, @NonNull ImageView close,
            @NonNull ImageView share, @NonNull TextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.close = close;
        this.share = share;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the toolbar is created detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied only by the addView below; when it is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.toolbar_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarWebviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        // close, share and title are searched in that order; id keeps the last one tried, which is
        // the missing one when the block is left by a break.
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // A cast instead of a lookup; a root that is not an androidx Toolbar fails here with a
            // ClassCastException.
            Toolbar toolbar = (Toolbar) rootView;

            return new ToolbarWebviewBinding((Toolbar) rootView, close, share, title, toolbar);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
