/*
 * Binds the five views of the snippet_toolbar_photo_editor layout to public final fields: an
 * AppBarLayout, a back ImageView, an AppCompatButton, a Toolbar and a title TextView. inflate
 * attaches the layout into a parent and binds that parent. bind finds each view in a fixed order,
 * then either constructs a binding with all fields non-null or throws, naming the first id it
 * could not find.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

import java.util.Objects;

public final class SnippetToolbarPhotoEditorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backArrow;

    /**
     * Declared as AppCompatButton, so bind's cast throws ClassCastException if the view under
     * btnDone is a different class.
     */
    @NonNull
    public final AppCompatButton btnDone;

    @NonNull
    public final Toolbar profileToolBar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Only bind calls this, and it always passes the five views in this order after checking each
     * for null.
     */
    private SnippetToolbarPhotoEditorBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageView backArrow, @NonNull AppCompatButton btnDone,
            @NonNull Toolbar profileToolBar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backArrow = backArrow;
        this.btnDone = btnDone;
        this.profileToolBar = profileToolBar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Because parent is non-null, the layout is attached to it rather than returned standalone.
     * parent is then bound, so getRoot returns that container.
     */
    @NonNull
    public static SnippetToolbarPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.snippet_toolbar_photo_editor, parent);
        return SnippetToolbarPhotoEditorBinding.bind(parent);
    }

    @NonNull
    public static SnippetToolbarPhotoEditorBinding bind(@NonNull View rootView) {
        // id is set only when a lookup fails. The successful path returns from inside the labelled
        // block, so the lines after the block run only after a break.
        int id;
        missingId: {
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

            // This lookup runs only if appBar and backArrow were found. A layout missing backArrow
            // as well as btnDone reports backArrow.
            AppCompatButton btnDone = rootView.findViewById(story.reels.downloader.video.R.id.btnDone);
            if (btnDone == null) {
                id = story.reels.downloader.video.R.id.btnDone;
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

            return new SnippetToolbarPhotoEditorBinding(rootView, appBar, backArrow, btnDone,
                    profileToolBar, toolbarTitle);
        }
        // The id is turned into its full package:type/entry name. An id unknown to rootView's
        // Resources would throw Resources.NotFoundException here instead of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
