/*
 * Binds the four views of the snippet_toolbar_inner layout to public final fields: an
 * AppBarLayout, a back ImageView, a Toolbar and a title TextView. inflate attaches the layout
 * under a parent and binds that parent. bind either returns a binding whose four fields are all
 * non-null, or throws, naming the first view it could not find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

import java.util.Objects;

public final class SnippetToolbarInnerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final Toolbar profileToolBar;

    @NonNull
    public final TextView toolbarTitle;

    private SnippetToolbarInnerBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageView backArrow, @NonNull Toolbar profileToolBar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backArrow = backArrow;
        this.profileToolBar = profileToolBar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With a non-null parent, inflate attaches the layout's views to it, so parent becomes the
     * binding's root and the lookups search everything beneath it.
     */
    @NonNull
    public static SnippetToolbarInnerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.snippet_toolbar_inner, parent);
        return SnippetToolbarInnerBinding.bind(parent);
    }

    @NonNull
    public static SnippetToolbarInnerBinding bind(@NonNull View rootView) {
        // id is assigned only where a lookup fails and the code breaks out of the block. The
        // return inside the block keeps the throw below from running when every view is present.
        int id;
        missingId: {
            // appBar's id comes from the com.easyfilepicker R class, profileToolBar's from this
            // package's R, and the other two from story.reels.downloader.video. All four must
            // resolve to views in this tree.
            AppBarLayout appBar = rootView.findViewById(com.easyfilepicker.R.id.appBar);
            if (appBar == null) {
                id = com.easyfilepicker.R.id.appBar;
                break missingId;
            }

            ImageView backArrow = rootView.findViewById(story.reels.downloader.video.R.id.backArrow);
            if (backArrow == null) {
                id = story.reels.downloader.video.R.id.backArrow;
                break missingId;
            }

            Toolbar profileToolBar = rootView.findViewById(R.id.profileToolBar);
            if (profileToolBar == null) {
                id = R.id.profileToolBar;
                break missingId;
            }

            TextView toolbarTitle = rootView.findViewById(story.reels.downloader.video.R.id.toolbarTitle);
            if (toolbarTitle == null) {
                id = story.reels.downloader.video.R.id.toolbarTitle;
                break missingId;
            }

            // Reached only when none of the four lookups returned null.
            return new SnippetToolbarInnerBinding(rootView, appBar, backArrow, profileToolBar,
                    toolbarTitle);
        }
        // Only the first missing id is reported. For example, a tree lacking both backArrow and
        // toolbarTitle yields a message naming backArrow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
