/*
 * Binds the four views of the snippet_toolbar_search layout to public final fields: an
 * AppCompatEditText, an AppBarLayout and two AppCompatImageViews. inflate attaches the layout
 * under a parent and binds that parent. bind either returns a binding with every field non-null or
 * throws, naming the first id it could not find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

import java.util.Objects;

public final class SnippetToolbarSearchBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Declared as AppCompatEditText, so bind's cast fails if the view under etSearchUrl is a
     * different class.
     */
    @NonNull
    public final AppCompatEditText etSearchUrl;

    @NonNull
    public final AppBarLayout homeAppBar;

    @NonNull
    public final AppCompatImageView ivHome;

    @NonNull
    public final AppCompatImageView ivRefresh;

    private SnippetToolbarSearchBinding(@NonNull View rootView, @NonNull AppCompatEditText etSearchUrl,
            @NonNull AppBarLayout homeAppBar, @NonNull AppCompatImageView ivHome,
            @NonNull AppCompatImageView ivRefresh) {
        this.rootView = rootView;
        this.etSearchUrl = etSearchUrl;
        this.homeAppBar = homeAppBar;
        this.ivHome = ivHome;
        this.ivRefresh = ivRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the layout into parent, so parent becomes the root that
     * bind searches and getRoot returns. A null parent fails at once with the message "parent".
     */
    @NonNull
    public static SnippetToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.snippet_toolbar_search, parent);
        return SnippetToolbarSearchBinding.bind(parent);
    }

    @NonNull
    public static SnippetToolbarSearchBinding bind(@NonNull View rootView) {
        // id is assigned only before a break. The return inside the block means the throw below
        // runs only after a failed lookup.
        int id;
        missingId: {
            // All four ids come from the story.reels.downloader.video R class. Lookups stop at the
            // first null, so a tree missing homeAppBar and ivRefresh reports homeAppBar.
            AppCompatEditText etSearchUrl = rootView.findViewById(story.reels.downloader.video.R.id.etSearchUrl);
            if (etSearchUrl == null) {
                id = story.reels.downloader.video.R.id.etSearchUrl;
                break missingId;
            }

            AppBarLayout homeAppBar = rootView.findViewById(story.reels.downloader.video.R.id.homeAppBar);
            if (homeAppBar == null) {
                id = story.reels.downloader.video.R.id.homeAppBar;
                break missingId;
            }

            AppCompatImageView ivHome = rootView.findViewById(story.reels.downloader.video.R.id.ivHome);
            if (ivHome == null) {
                id = story.reels.downloader.video.R.id.ivHome;
                break missingId;
            }

            AppCompatImageView ivRefresh = rootView.findViewById(story.reels.downloader.video.R.id.ivRefresh);
            if (ivRefresh == null) {
                id = story.reels.downloader.video.R.id.ivRefresh;
                break missingId;
            }

            // Reached only when all four views were found.
            return new SnippetToolbarSearchBinding(rootView, etSearchUrl, homeAppBar, ivHome,
                    ivRefresh);
        }
        // Resolving the name can itself throw Resources.NotFoundException if the id is unknown to
        // rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
