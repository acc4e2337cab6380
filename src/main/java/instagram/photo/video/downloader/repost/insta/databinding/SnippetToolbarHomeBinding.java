/*
 * Binds ten views of the snippet_toolbar_home layout to public final fields. They include an
 * AppBarLayout, a Toolbar, a ContentLoadingProgressBar, and several image, text and linear-layout
 * views. inflate attaches the layout into a parent and binds that parent. bind looks up each view
 * in a fixed order and either throws, naming the first id it could not find, or builds a binding
 * in which every field is non-null.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

import java.util.Objects;

public final class SnippetToolbarHomeBinding implements ViewBinding {
    /**
     * This is the view bind was given. When the binding comes from inflate, it is the parent that
     * received the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout darkMode;

    @NonNull
    public final ImageView darkModeImage;

    @NonNull
    public final ImageView drawer;

    @NonNull
    public final TextView followInstore;

    @NonNull
    public final AppBarLayout homeAppBar;

    /**
     * Declared as ContentLoadingProgressBar, so bind's cast fails if the view under
     * loadingBarFollow is a plain ProgressBar or another class.
     */
    @NonNull
    public final ContentLoadingProgressBar loadingBarFollow;

    @NonNull
    public final LinearLayout premium;

    @NonNull
    public final ImageView premiumIcon;

    /**
     * profileToolBar and premiumIcon are resolved through this package's R class. The other eight
     * ids come from the story.reels.downloader.video R class.
     */
    @NonNull
    public final Toolbar profileToolBar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Only bind calls this. Its argument order must follow this parameter list, because the two
     * LinearLayouts, three ImageViews and two TextViews could be swapped without a compile error.
     */
    private SnippetToolbarHomeBinding(@NonNull View rootView, @NonNull LinearLayout darkMode,
            @NonNull ImageView darkModeImage, @NonNull ImageView drawer,
            @NonNull TextView followInstore, @NonNull AppBarLayout homeAppBar,
            @NonNull ContentLoadingProgressBar loadingBarFollow, @NonNull LinearLayout premium,
            @NonNull ImageView premiumIcon, @NonNull Toolbar profileToolBar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.darkMode = darkMode;
        this.darkModeImage = darkModeImage;
        this.drawer = drawer;
        this.followInstore = followInstore;
        this.homeAppBar = homeAppBar;
        this.loadingBarFollow = loadingBarFollow;
        this.premium = premium;
        this.premiumIcon = premiumIcon;
        this.profileToolBar = profileToolBar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflating with a non-null parent attaches the views to it, which is why the return value is
     * dropped and parent is bound. A null parent is rejected with the message "parent" before
     * inflation.
     */
    @NonNull
    public static SnippetToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.snippet_toolbar_home, parent);
        return SnippetToolbarHomeBinding.bind(parent);
    }

    @NonNull
    public static SnippetToolbarHomeBinding bind(@NonNull View rootView) {
        // id is assigned only on a break path. The normal path returns inside the block, so the
        // code after the block runs only once a lookup has failed.
        int id;
        missingId: {
            // Lookups run in declaration order and stop at the first null. If darkMode and
            // darkModeImage exist but drawer does not, the exception names drawer, whatever
            // follows.
            LinearLayout darkMode = rootView.findViewById(story.reels.downloader.video.R.id.dark_mode);
            if (darkMode == null) {
                id = story.reels.downloader.video.R.id.dark_mode;
                break missingId;
            }

            ImageView darkModeImage = rootView.findViewById(story.reels.downloader.video.R.id.dark_mode_image);
            if (darkModeImage == null) {
                id = story.reels.downloader.video.R.id.dark_mode_image;
                break missingId;
            }

            ImageView drawer = rootView.findViewById(story.reels.downloader.video.R.id.drawer);
            if (drawer == null) {
                id = story.reels.downloader.video.R.id.drawer;
                break missingId;
            }

            TextView followInstore = rootView.findViewById(story.reels.downloader.video.R.id.followInstore);
            if (followInstore == null) {
                id = story.reels.downloader.video.R.id.followInstore;
                break missingId;
            }

            AppBarLayout homeAppBar = rootView.findViewById(story.reels.downloader.video.R.id.homeAppBar);
            if (homeAppBar == null) {
                id = story.reels.downloader.video.R.id.homeAppBar;
                break missingId;
            }

            ContentLoadingProgressBar loadingBarFollow = rootView.findViewById(story.reels.downloader.video.R.id.loadingBarFollow);
            if (loadingBarFollow == null) {
                id = story.reels.downloader.video.R.id.loadingBarFollow;
                break missingId;
            }

            LinearLayout premium = rootView.findViewById(story.reels.downloader.video.R.id.premium);
            if (premium == null) {
                id = story.reels.downloader.video.R.id.premium;
                break missingId;
            }

            ImageView premiumIcon = rootView.findViewById(R.id.premium_icon);
            if (premiumIcon == null) {
                id = R.id.premium_icon;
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

            // Reached only after all ten lookups succeed.
            return new SnippetToolbarHomeBinding(rootView, darkMode, darkModeImage, drawer,
                    followInstore, homeAppBar, loadingBarFollow, premium, premiumIcon,
                    profileToolBar, toolbarTitle);
        }
        // The resource name is resolved from rootView's Resources. An id missing from them would
        // throw Resources.NotFoundException here instead of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
