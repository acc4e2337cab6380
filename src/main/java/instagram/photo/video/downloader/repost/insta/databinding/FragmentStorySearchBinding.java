/*
 * Caches the nine child views of the fragment_story_search layout behind one object whose root is
 * a ConstraintLayout. Either inflate overload creates the tree and delegates to bind. bind looks
 * each child up by id in a set order. Reaching the end builds the instance, while any null result
 * skips straight to an exception naming that id. Instances share no state, and no call order is
 * needed beyond obtaining one through inflate or bind.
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

public final class FragmentStorySearchBinding implements ViewBinding {
    /**
     * Returned by getRoot. Unlike the nine public fields, it is not looked up; it is the very view
     * passed to bind.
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
     * Private, so the only way to get an instance is through bind, which makes sure none of the
     * arguments is null.
     */
    private FragmentStorySearchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomTray, @NonNull ImageView closeStory, @NonNull ConstraintLayout containerView, @NonNull LinearLayout icRepostStory,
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
     * Shortcut for inflating with no parent and no attachment.
     */
    @NonNull
    public static FragmentStorySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater's third argument is always false, and attaching, when requested, is done by
     * addView afterwards. attachToParent true therefore needs a non-null parent, or addView throws
     * NullPointerException. Both cases return the result of bind.
     */
    @NonNull
    public static FragmentStorySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_story_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id, then breaks out of the labeled block if findViewById
     * returns null; that call searches the root and its descendants. With llStories missing, for
     * instance, the seven earlier views are found and id ends as the llStories id. tvUserName is
     * never looked up, and control falls to the throw.
     */
    @NonNull
    public static FragmentStorySearchBinding bind(@NonNull View rootView) {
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

            // Reached only when all nine lookups succeeded. The cast assumes the root is a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new FragmentStorySearchBinding((ConstraintLayout) rootView, bottomTray, closeStory,
                    containerView, icRepostStory, instaProfileImage, ivDownloadStory, ivShareStory, llStories,
                    tvUserName);
        }
        // Runs only after a break, with id naming the first view that was not found. The message
        // carries that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
