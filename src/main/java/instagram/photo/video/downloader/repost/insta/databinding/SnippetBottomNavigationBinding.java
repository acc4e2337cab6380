/*
 * Binds the views of the snippet_bottom_navigation layout to public final fields, so callers reach
 * each item of the bar without their own lookups. A caller either passes an existing view tree to
 * bind, or calls inflate, which attaches the layout under a parent and then binds that parent.
 * bind looks up sixteen views in a fixed order and stops at the first one it cannot find, throwing
 * with that view's resource name. Otherwise it passes all sixteen to the private constructor, so
 * every field of a returned binding is non-null.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

import java.util.Objects;

public final class SnippetBottomNavigationBinding implements ViewBinding {
    /**
     * Holds whatever root bind received. When the binding comes from inflate, this is the caller's
     * parent group rather than a view from the layout, because the inflated views are attached
     * into that parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View divider;

    /**
     * This field and instaBadge are looked up through this package's R class, while the other
     * fourteen ids come from the story.reels.downloader.video R class. bind needs views for both
     * sets of ids in the tree.
     */
    @NonNull
    public final LinearLayout downloadsBadge;

    @NonNull
    public final ImageView downloadsIv;

    @NonNull
    public final TextView downloadsTv;

    @NonNull
    public final ImageView homeIv;

    @NonNull
    public final RelativeLayout homeLayout;

    @NonNull
    public final TextView homeTv;

    @NonNull
    public final LinearLayout instaBadge;

    @NonNull
    public final ImageView instagramIv;

    @NonNull
    public final ConstraintLayout instagramLayout;

    @NonNull
    public final TextView instagramTv;

    @NonNull
    public final ImageView reelsIcon;

    @NonNull
    public final RelativeLayout reelsLayout;

    @NonNull
    public final TextView reelsTitle;

    @NonNull
    public final LinearLayout tabSwitcherLayout;

    @NonNull
    public final RelativeLayout toolsLayout;

    /**
     * Private, so bind is the only way to build an instance. Several parameters share a type:
     * three RelativeLayouts, three LinearLayouts, four ImageViews and four TextViews. bind's
     * argument list must therefore match this parameter order exactly, because a swap between
     * same-typed views would still compile and store the wrong view.
     */
    private SnippetBottomNavigationBinding(@NonNull View rootView, @NonNull View divider,
            @NonNull LinearLayout downloadsBadge, @NonNull ImageView downloadsIv,
            @NonNull TextView downloadsTv, @NonNull ImageView homeIv,
            @NonNull RelativeLayout homeLayout, @NonNull TextView homeTv,
            @NonNull LinearLayout instaBadge, @NonNull ImageView instagramIv,
            @NonNull ConstraintLayout instagramLayout, @NonNull TextView instagramTv,
            @NonNull ImageView reelsIcon, @NonNull RelativeLayout reelsLayout,
            @NonNull TextView reelsTitle, @NonNull LinearLayout tabSwitcherLayout,
            @NonNull RelativeLayout toolsLayout) {
        this.rootView = rootView;
        this.divider = divider;
        this.downloadsBadge = downloadsBadge;
        this.downloadsIv = downloadsIv;
        this.downloadsTv = downloadsTv;
        this.homeIv = homeIv;
        this.homeLayout = homeLayout;
        this.homeTv = homeTv;
        this.instaBadge = instaBadge;
        this.instagramIv = instagramIv;
        this.instagramLayout = instagramLayout;
        this.instagramTv = instagramTv;
        this.reelsIcon = reelsIcon;
        this.reelsLayout = reelsLayout;
        this.reelsTitle = reelsTitle;
        this.tabSwitcherLayout = tabSwitcherLayout;
        this.toolsLayout = toolsLayout;
    }

    /**
     * Returns the stored root unchanged. After inflate this is the parent container, not a top
     * view of the layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the layout's views to a non-null parent.
     * That is why its result is ignored and bind runs on parent. Lookups then search everything
     * under parent, not only the newly added views. The requireNonNull check makes a null parent
     * fail at once with the message "parent", before any inflation.
     */
    @NonNull
    public static SnippetBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.snippet_bottom_navigation, parent);
        return SnippetBottomNavigationBinding.bind(parent);
    }

    @NonNull
    public static SnippetBottomNavigationBinding bind(@NonNull View rootView) {
        // id is assigned only on the paths that break out of the labelled block. The success path
        // returns from inside the block, so the code after it always sees id set.
        int id;
        missingId: {
            // Each lookup checks for null before the next one runs, so a failure reports the first
            // missing view in this order. For example, if divider is found but downloads_badge is
            // not, the message names downloads_badge even when later views are also missing.
            // findViewById's generic result is cast to the local's type, so a view with the right
            // id but a different class throws ClassCastException here instead.
            View divider = rootView.findViewById(story.reels.downloader.video.R.id.divider);
            if (divider == null) {
                id = story.reels.downloader.video.R.id.divider;
                break missingId;
            }

            LinearLayout downloadsBadge = rootView.findViewById(R.id.downloads_badge);
            if (downloadsBadge == null) {
                id = R.id.downloads_badge;
                break missingId;
            }

            ImageView downloadsIv = rootView.findViewById(story.reels.downloader.video.R.id.downloadsIv);
            if (downloadsIv == null) {
                id = story.reels.downloader.video.R.id.downloadsIv;
                break missingId;
            }

            TextView downloadsTv = rootView.findViewById(story.reels.downloader.video.R.id.downloadsTv);
            if (downloadsTv == null) {
                id = story.reels.downloader.video.R.id.downloadsTv;
                break missingId;
            }

            ImageView homeIv = rootView.findViewById(story.reels.downloader.video.R.id.homeIv);
            if (homeIv == null) {
                id = story.reels.downloader.video.R.id.homeIv;
                break missingId;
            }

            RelativeLayout homeLayout = rootView.findViewById(story.reels.downloader.video.R.id.homeLayout);
            if (homeLayout == null) {
                id = story.reels.downloader.video.R.id.homeLayout;
                break missingId;
            }

            TextView homeTv = rootView.findViewById(story.reels.downloader.video.R.id.homeTv);
            if (homeTv == null) {
                id = story.reels.downloader.video.R.id.homeTv;
                break missingId;
            }

            LinearLayout instaBadge = rootView.findViewById(R.id.insta_badge);
            if (instaBadge == null) {
                id = R.id.insta_badge;
                break missingId;
            }

            ImageView instagramIv = rootView.findViewById(story.reels.downloader.video.R.id.instagramIv);
            if (instagramIv == null) {
                id = story.reels.downloader.video.R.id.instagramIv;
                break missingId;
            }

            ConstraintLayout instagramLayout = rootView.findViewById(story.reels.downloader.video.R.id.instagramLayout);
            if (instagramLayout == null) {
                id = story.reels.downloader.video.R.id.instagramLayout;
                break missingId;
            }

            TextView instagramTv = rootView.findViewById(story.reels.downloader.video.R.id.instagramTv);
            if (instagramTv == null) {
                id = story.reels.downloader.video.R.id.instagramTv;
                break missingId;
            }

            ImageView reelsIcon = rootView.findViewById(story.reels.downloader.video.R.id.reelsIcon);
            if (reelsIcon == null) {
                id = story.reels.downloader.video.R.id.reelsIcon;
                break missingId;
            }

            RelativeLayout reelsLayout = rootView.findViewById(story.reels.downloader.video.R.id.reelsLayout);
            if (reelsLayout == null) {
                id = story.reels.downloader.video.R.id.reelsLayout;
                break missingId;
            }

            TextView reelsTitle = rootView.findViewById(story.reels.downloader.video.R.id.reelsTitle);
            if (reelsTitle == null) {
                id = story.reels.downloader.video.R.id.reelsTitle;
                break missingId;
            }

            LinearLayout tabSwitcherLayout = rootView.findViewById(story.reels.downloader.video.R.id.tab_switcher_layout);
            if (tabSwitcherLayout == null) {
                id = story.reels.downloader.video.R.id.tab_switcher_layout;
                break missingId;
            }

            RelativeLayout toolsLayout = rootView.findViewById(story.reels.downloader.video.R.id.toolsLayout);
            if (toolsLayout == null) {
                id = story.reels.downloader.video.R.id.toolsLayout;
                break missingId;
            }

            // Reached only when all sixteen lookups found a view.
            return new SnippetBottomNavigationBinding(rootView, divider, downloadsBadge,
                    downloadsIv, downloadsTv, homeIv, homeLayout, homeTv, instaBadge, instagramIv,
                    instagramLayout, instagramTv, reelsIcon, reelsLayout, reelsTitle,
                    tabSwitcherLayout, toolsLayout);
        }
        // getResourceName returns the full package:type/entry name, so the message ends in
        // something like id/downloads_badge. An id unknown to these resources would make this call
        // throw Resources.NotFoundException before the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
