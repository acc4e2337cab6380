/*
 * Binds the fragment_story_slider layout: one object holding its ConstraintLayout root and nine
 * required child views. Callers go through inflate, which builds the tree, or through bind, for a
 * tree they already have. bind fills the fields in a single pass of id lookups. The first lookup
 * that comes back null aborts the pass with an exception naming that view, so a constructed
 * binding always has every field set.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentStorySliderBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomTray;

    @NonNull
    public final ImageView closeStory;

    @NonNull
    public final ConstraintLayout containerView;

    @NonNull
    public final LinearLayout icRepostStory;

    @NonNull
    public final CircleImageView instaProfileImage;

    @NonNull
    public final LinearLayout ivDownloadStory;

    @NonNull
    public final LinearLayout ivShareStory;

    @NonNull
    public final CardView llStories;

    @NonNull
    public final TextView tvUserName;

    /**
     * Reachable only from bind, so every argument has already passed its null check.
     */
    private FragmentStorySliderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomTray, @NonNull ImageView closeStory, @NonNull ConstraintLayout containerView, @NonNull LinearLayout icRepostStory,
                                       @NonNull CircleImageView instaProfileImage, @NonNull LinearLayout ivDownloadStory, @NonNull LinearLayout ivShareStory, @NonNull CardView llStories, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.bottomTray = bottomTray;
        this.closeStory = closeStory;
        this.containerView = containerView;
        this.icRepostStory = icRepostStory;
        this.instaProfileImage = instaProfileImage;
        this.ivDownloadStory = ivDownloadStory;
        this.ivShareStory = ivShareStory;
        this.llStories = llStories;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with a null parent and no attachment.
     */
    @NonNull
    public static FragmentStorySliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and, if attachToParent is true, calls addView itself. A null
     * parent in that case ends in a NullPointerException before bind runs.
     */
    @NonNull
    public static FragmentStorySliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_story_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block acts as a single exit for any missing view. Every step sets id before its
     * lookup, so a break always leaves id pointing at the view just searched for. Example: if
     * closeStory is absent, only bottomTray has been found, id holds the closeStory id, and the
     * remaining seven lookups are skipped.
     */
    @NonNull
    public static FragmentStorySliderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error below.
        int id;
        missingId: {
            id = story.reels.downloader.video.R.id.bottomTray;
            LinearLayout bottomTray = rootView.findViewById(story.reels.downloader.video.R.id.bottomTray);
            if (bottomTray == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.closeStory;
            ImageView closeStory = rootView.findViewById(story.reels.downloader.video.R.id.closeStory);
            if (closeStory == null) {
                break missingId;
            }

            id = R.id.containerView;
            ConstraintLayout containerView = rootView.findViewById(R.id.containerView);
            if (containerView == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.icRepostStory;
            LinearLayout icRepostStory = rootView.findViewById(story.reels.downloader.video.R.id.icRepostStory);
            if (icRepostStory == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.instaProfileImage;
            CircleImageView instaProfileImage = rootView.findViewById(story.reels.downloader.video.R.id.instaProfileImage);
            if (instaProfileImage == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.ivDownloadStory;
            LinearLayout ivDownloadStory = rootView.findViewById(story.reels.downloader.video.R.id.ivDownloadStory);
            if (ivDownloadStory == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.ivShareStory;
            LinearLayout ivShareStory = rootView.findViewById(story.reels.downloader.video.R.id.ivShareStory);
            if (ivShareStory == null) {
                break missingId;
            }

            id = R.id.llStories;
            CardView llStories = rootView.findViewById(R.id.llStories);
            if (llStories == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.tvUserName;
            TextView tvUserName = rootView.findViewById(story.reels.downloader.video.R.id.tvUserName);
            if (tvUserName == null) {
                break missingId;
            }

            // Only reached when every lookup found a view. The root must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new FragmentStorySliderBinding((ConstraintLayout) rootView, bottomTray, closeStory,
                    containerView, icRepostStory, instaProfileImage, ivDownloadStory, ivShareStory, llStories,
                    tvUserName);
        }
        // Reached solely via a break. The failing id is turned into its full resource name so the
        // exception tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
