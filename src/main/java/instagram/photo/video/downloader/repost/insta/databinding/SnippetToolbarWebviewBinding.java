/*
 * Binds the single AppBarLayout of the snippet_toolbar_webview layout to a public final field,
 * next to the root view. inflate attaches the layout under a parent and binds that parent. bind
 * either returns a binding with a non-null homeAppBar or throws, naming the missing id.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

import java.util.Objects;

public final class SnippetToolbarWebviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppBarLayout homeAppBar;

    private SnippetToolbarWebviewBinding(@NonNull View rootView,
            @NonNull AppBarLayout homeAppBar) {
        this.rootView = rootView;
        this.homeAppBar = homeAppBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent receives the inflated views and becomes the bound root, so getRoot returns the
     * caller's container.
     */
    @NonNull
    public static SnippetToolbarWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.snippet_toolbar_webview, parent);
        return SnippetToolbarWebviewBinding.bind(parent);
    }

    @NonNull
    public static SnippetToolbarWebviewBinding bind(@NonNull View rootView) {
        // id is set only on the break path. A successful lookup returns inside the block.
        int id;
        missingId: {
            AppBarLayout homeAppBar = rootView.findViewById(story.reels.downloader.video.R.id.homeAppBar);
            if (homeAppBar == null) {
                id = story.reels.downloader.video.R.id.homeAppBar;
                break missingId;
            }

            return new SnippetToolbarWebviewBinding(rootView, homeAppBar);
        }
        // Reached only when no homeAppBar view exists under rootView. The message carries the full
        // resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
