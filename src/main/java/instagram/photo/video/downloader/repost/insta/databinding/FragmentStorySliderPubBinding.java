/*
 * Binds the fragment_story_slider_pub layout, keeping its ConstraintLayout root and thirteen
 * required child views in final fields. inflate creates the view tree and passes it to bind. bind
 * searches for each child by id in declaration order and either constructs the binding once all
 * are found or throws for the first id that is missing. Here the profile picture is typed as a
 * plain ImageView, and the other view names carry a P suffix. Callers must therefore use these
 * field names, not those of the slider binding.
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

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentStorySliderPubBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. bind supplies it by casting the view it was given, not by
     * a lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agoText;

    @NonNull
    public final LinearLayout bottomTray;

    @NonNull
    public final ImageView closeStoryP;

    @NonNull
    public final ConstraintLayout containerUser;

    @NonNull
    public final ConstraintLayout containerView;

    @NonNull
    public final LinearLayout icRepostStoryP;

    /**
     * Declared as a plain ImageView, so any ImageView subclass found under this id is accepted.
     */
    @NonNull
    public final ImageView instaProfileImageP;

    @NonNull
    public final LinearLayout ivDownloadStoryP;

    @NonNull
    public final LinearLayout ivShareStoryP;

    @NonNull
    public final CardView llStories;

    @NonNull
    public final ImageView moreDots;

    @NonNull
    public final TextView tvUserNameP;

    @NonNull
    public final TextView viewMoreStories;

    /**
     * Private, so an instance exists only after bind has confirmed all thirteen views are
     * non-null.
     */
    private FragmentStorySliderPubBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agoText, @NonNull LinearLayout bottomTray, @NonNull ImageView closeStoryP, @NonNull ConstraintLayout containerUser,
                                          @NonNull ConstraintLayout containerView, @NonNull LinearLayout icRepostStoryP, @NonNull ImageView instaProfileImageP, @NonNull LinearLayout ivDownloadStoryP, @NonNull LinearLayout ivShareStoryP, @NonNull CardView llStories, @NonNull ImageView moreDots, @NonNull TextView tvUserNameP,
                                          @NonNull TextView viewMoreStories) {
        this.rootView = rootView;
        this.agoText = agoText;
        this.bottomTray = bottomTray;
        this.closeStoryP = closeStoryP;
        this.containerUser = containerUser;
        this.containerView = containerView;
        this.icRepostStoryP = icRepostStoryP;
        this.instaProfileImageP = instaProfileImageP;
        this.ivDownloadStoryP = ivDownloadStoryP;
        this.ivShareStoryP = ivShareStoryP;
        this.llStories = llStories;
        this.moreDots = moreDots;
        this.tvUserNameP = tvUserNameP;
        this.viewMoreStories = viewMoreStories;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root unattached.
     */
    @NonNull
    public static FragmentStorySliderPubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attachment, and addView does the attaching when asked.
     * attachToParent true with a null parent therefore throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentStorySliderPubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_story_slider_pub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order of thirteen. The first null result breaks out of the labeled
     * block with id still set to that view's id. For example, if containerUser is absent, agoText,
     * bottomTray and closeStoryP have been found. The remaining nine are never looked up, and the
     * exception names containerUser.
     */
    @NonNull
    public static FragmentStorySliderPubBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error below.
        int id;
        missingId: {
            id = story.reels.downloader.video.R.id.agoText;
            TextView agoText = rootView.findViewById(story.reels.downloader.video.R.id.agoText);
            if (agoText == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.bottomTray;
            LinearLayout bottomTray = rootView.findViewById(story.reels.downloader.video.R.id.bottomTray);
            if (bottomTray == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.closeStoryP;
            ImageView closeStoryP = rootView.findViewById(story.reels.downloader.video.R.id.closeStoryP);
            if (closeStoryP == null) {
                break missingId;
            }

            // containerUser and containerView are both looked up as children. Neither is taken
            // from the root, which is passed separately to the constructor.
            id = R.id.containerUser;
            ConstraintLayout containerUser = rootView.findViewById(R.id.containerUser);
            if (containerUser == null) {
                break missingId;
            }

            id = R.id.containerView;
            ConstraintLayout containerView = rootView.findViewById(R.id.containerView);
            if (containerView == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.icRepostStoryP;
            LinearLayout icRepostStoryP = rootView.findViewById(story.reels.downloader.video.R.id.icRepostStoryP);
            if (icRepostStoryP == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.instaProfileImageP;
            ImageView instaProfileImageP = rootView.findViewById(story.reels.downloader.video.R.id.instaProfileImageP);
            if (instaProfileImageP == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.ivDownloadStoryP;
            LinearLayout ivDownloadStoryP = rootView.findViewById(story.reels.downloader.video.R.id.ivDownloadStoryP);
            if (ivDownloadStoryP == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.ivShareStoryP;
            LinearLayout ivShareStoryP = rootView.findViewById(story.reels.downloader.video.R.id.ivShareStoryP);
            if (ivShareStoryP == null) {
                break missingId;
            }

            id = R.id.llStories;
            CardView llStories = rootView.findViewById(R.id.llStories);
            if (llStories == null) {
                break missingId;
            }

            id = R.id.moreDots;
            ImageView moreDots = rootView.findViewById(R.id.moreDots);
            if (moreDots == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.tvUserNameP;
            TextView tvUserNameP = rootView.findViewById(story.reels.downloader.video.R.id.tvUserNameP);
            if (tvUserNameP == null) {
                break missingId;
            }

            id = R.id.viewMoreStories;
            TextView viewMoreStories = rootView.findViewById(R.id.viewMoreStories);
            if (viewMoreStories == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The root must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentStorySliderPubBinding((ConstraintLayout) rootView, agoText, bottomTray,
                    closeStoryP, containerUser, containerView, icRepostStoryP, instaProfileImageP,
                    ivDownloadStoryP, ivShareStoryP, llStories, moreDots, tvUserNameP, viewMoreStories);
        }
        // Only a break leads here. getResourceName expands the stored id into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
