/*
 * Wraps the snippet_post_preview_home layout, which exposes no child views, so the binding holds
 * only a root view.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

import java.util.Objects;

public final class SnippetPostPreviewHomeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private SnippetPostPreviewHomeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SnippetPostPreviewHomeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The layout is attached into parent and parent is bound, so getRoot returns the caller's
        // container rather than a view from the layout.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.snippet_post_preview_home, parent);
        return SnippetPostPreviewHomeBinding.bind(parent);
    }

    @NonNull
    public static SnippetPostPreviewHomeBinding bind(@NonNull View rootView) {
        // With no children to look up, this is the only check. A null rootView fails here with the
        // message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        return new SnippetPostPreviewHomeBinding(rootView);
    }
}
