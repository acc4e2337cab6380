/*
 * Binds the caption editor screen's layout to typed references for its app bar, toolbar, caption
 * text field, caption list container, counters, scroll view, and copy and select-all buttons.
 * inflate builds the tree. bind then resolves twelve children by ID in a fixed order and adds the
 * root itself, passing all thirteen to the private constructor. Because bind either returns a
 * fully filled binding or throws, every public field can be used without null checks. getRoot and
 * captionEditLayout return the same ConstraintLayout.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class CaptionEditorLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backArrow;

    /**
     * Same object as getRoot(). It is the root cast to its type, not a looked-up child.
     */
    @NonNull
    public final ConstraintLayout captionEditLayout;

    @NonNull
    public final EditText captionEt;

    @NonNull
    public final LinearLayout captionTitleLl;

    @NonNull
    public final LinearLayout captionsList;

    @NonNull
    public final AppCompatButton copyBtn;

    @NonNull
    public final TextView hashtitlecount;

    @NonNull
    public final TextView postscount;

    @NonNull
    public final Toolbar profileToolBar;

    @NonNull
    public final ScrollView scrollViewLayout;

    @NonNull
    public final AppCompatButton selectAllBtn;

    @NonNull
    public final TextView toolbarTitle;

    private CaptionEditorLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ImageView backArrow,
            @NonNull ConstraintLayout captionEditLayout, @NonNull EditText captionEt,
            @NonNull LinearLayout captionTitleLl, @NonNull LinearLayout captionsList,
            @NonNull AppCompatButton copyBtn, @NonNull TextView hashtitlecount,
            @NonNull TextView postscount, @NonNull Toolbar profileToolBar,
            @NonNull ScrollView scrollViewLayout, @NonNull AppCompatButton selectAllBtn,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backArrow = backArrow;
        this.captionEditLayout = captionEditLayout;
        this.captionEt = captionEt;
        this.captionTitleLl = captionTitleLl;
        this.captionsList = captionsList;
        this.copyBtn = copyBtn;
        this.hashtitlecount = hashtitlecount;
        this.postscount = postscount;
        this.profileToolBar = profileToolBar;
        this.scrollViewLayout = scrollViewLayout;
        this.selectAllBtn = selectAllBtn;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptionEditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptionEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is not attached during inflation, so
        // root stays the layout's own top view for bind.
        View root = inflater.inflate(R.layout.caption_editor_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise parent.addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptionEditorLayoutBinding bind(@NonNull View rootView) {
        // Breaks out at the first required view that is missing and reports its ID.
        int id;
        // Lookups run top to bottom and stop at the first null. Example: if appBar and backArrow
        // are found but caption_et is not, the block is left with id set to caption_et's ID, and
        // the later views are never searched.
        missingId: {
            id = com.easyfilepicker.R.id.appBar;
            // findViewById also matches the root itself and any descendant. A view with this ID
            // but a different class throws ClassCastException rather than the missing-view error.
            AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.backArrow;
            ImageView backArrow = (ImageView) rootView.findViewById(id);
            if (backArrow == null) {
                break missingId;
            }

            // No lookup here: the root is cast directly, so a layout whose top view is not a
            // ConstraintLayout fails with ClassCastException after appBar and backArrow are found.
            ConstraintLayout captionEditLayout = (ConstraintLayout) rootView;

            id = story.reels.downloader.video.R.id.caption_et;
            EditText captionEt = (EditText) rootView.findViewById(id);
            if (captionEt == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.caption_title_ll;
            LinearLayout captionTitleLl = (LinearLayout) rootView.findViewById(id);
            if (captionTitleLl == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.captionsList;
            LinearLayout captionsList = (LinearLayout) rootView.findViewById(id);
            if (captionsList == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.copy_btn;
            AppCompatButton copyBtn = (AppCompatButton) rootView.findViewById(id);
            if (copyBtn == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.hashtitlecount;
            TextView hashtitlecount = (TextView) rootView.findViewById(id);
            if (hashtitlecount == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.postscount;
            TextView postscount = (TextView) rootView.findViewById(id);
            if (postscount == null) {
                break missingId;
            }

            id = R.id.profileToolBar;
            Toolbar profileToolBar = (Toolbar) rootView.findViewById(id);
            if (profileToolBar == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.scroll_view_layout;
            ScrollView scrollViewLayout = (ScrollView) rootView.findViewById(id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.select_all_btn;
            AppCompatButton selectAllBtn = (AppCompatButton) rootView.findViewById(id);
            if (selectAllBtn == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.toolbarTitle;
            TextView toolbarTitle = (TextView) rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only once all twelve ID lookups have returned a view.
            return new CaptionEditorLayoutBinding((ConstraintLayout) rootView, appBar, backArrow,
                    captionEditLayout, captionEt, captionTitleLl, captionsList, copyBtn,
                    hashtitlecount, postscount, profileToolBar, scrollViewLayout, selectAllBtn,
                    toolbarTitle);
        }
        // getResourceName turns the numeric id into its package-qualified resource name for the
        // message. It throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
