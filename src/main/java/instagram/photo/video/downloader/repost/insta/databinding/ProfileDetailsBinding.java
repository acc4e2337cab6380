/*
 * Holds typed references to the views of the profile_details layout: a profile image card, name,
 * bio, post, follower and following counts, and a row of action labels. Callers get an instance
 * from an inflate overload, which inflates the layout and passes the new root to bind, or by
 * calling bind on a view they already have. bind looks up each required child by id and throws at
 * the first one that is absent, so a returned binding has every field set. All fields are final
 * and are set once by the private constructor.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ProfileDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvProfileImage;

    @NonNull
    public final ImageView instaProfileImage;

    @NonNull
    public final LinearLayout llBioContainer;

    @NonNull
    public final LinearLayout llProfileAction;

    @NonNull
    public final ContentLoadingProgressBar pbFollow;

    /**
     * Not found by id: bind stores the layout root itself here, so this field and getRoot return
     * one object.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RelativeLayout rlUserDetails;

    @NonNull
    public final TextView tvBio;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvFollower;

    @NonNull
    public final TextView tvFollowersCount;

    @NonNull
    public final TextView tvFollowing;

    @NonNull
    public final TextView tvFollowingCount;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvPost;

    @NonNull
    public final TextView tvPostCount;

    @NonNull
    public final TextView tvSavePosts;

    @NonNull
    public final TextView tvViewDP;

    @NonNull
    public final TextView tvViewStories;

    /**
     * Private, so bind is the only way to get an instance. It stores each argument without checks
     * because bind has already rejected every null lookup.
     */
    private ProfileDetailsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvProfileImage,
            @NonNull ImageView instaProfileImage, @NonNull LinearLayout llBioContainer,
            @NonNull LinearLayout llProfileAction, @NonNull ContentLoadingProgressBar pbFollow,
            @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlUserDetails, @NonNull TextView tvBio,
            @NonNull TextView tvFollow, @NonNull TextView tvFollower, @NonNull TextView tvFollowersCount,
            @NonNull TextView tvFollowing, @NonNull TextView tvFollowingCount, @NonNull TextView tvFullName,
            @NonNull TextView tvPost, @NonNull TextView tvPostCount, @NonNull TextView tvSavePosts,
            @NonNull TextView tvViewDP, @NonNull TextView tvViewStories) {
        this.rootView = rootView;
        this.cvProfileImage = cvProfileImage;
        this.instaProfileImage = instaProfileImage;
        this.llBioContainer = llBioContainer;
        this.llProfileAction = llProfileAction;
        this.pbFollow = pbFollow;
        this.rlRoot = rlRoot;
        this.rlUserDetails = rlUserDetails;
        this.tvBio = tvBio;
        this.tvFollow = tvFollow;
        this.tvFollower = tvFollower;
        this.tvFollowersCount = tvFollowersCount;
        this.tvFollowing = tvFollowing;
        this.tvFollowingCount = tvFollowingCount;
        this.tvFullName = tvFullName;
        this.tvPost = tvPost;
        this.tvPostCount = tvPostCount;
        this.tvSavePosts = tvSavePosts;
        this.tvViewDP = tvViewDP;
        this.tvViewStories = tvViewStories;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no layout params from a container and is
     * left unattached, so the caller must add getRoot to a view tree.
     */
    @NonNull
    public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false for attachToRoot lets parent supply layout params while still returning
        // the layout root rather than parent. bind needs that root as its argument, so attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.profile_details, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose hierarchy contains the required ids, not only one inflated here. The
     * root itself must be a RelativeLayout.
     */
    @NonNull
    public static ProfileDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup so that, after a break, it still names the view that was
        // not found. findViewById searches the root and all its descendants. A match of the wrong
        // class throws ClassCastException on assignment instead.
        missingId: {
            id = R.id.cvProfileImage;
            CardView cvProfileImage = rootView.findViewById(id);
            if (cvProfileImage == null) {
                break missingId;
            }

            id = R.id.instaProfileImage;
            ImageView instaProfileImage = rootView.findViewById(id);
            if (instaProfileImage == null) {
                break missingId;
            }

            id = R.id.llBioContainer;
            LinearLayout llBioContainer = rootView.findViewById(id);
            if (llBioContainer == null) {
                break missingId;
            }

            id = R.id.llProfileAction;
            LinearLayout llProfileAction = rootView.findViewById(id);
            if (llProfileAction == null) {
                break missingId;
            }

            id = R.id.pbFollow;
            ContentLoadingProgressBar pbFollow = rootView.findViewById(id);
            if (pbFollow == null) {
                break missingId;
            }

            // The root itself becomes rlRoot by a cast, not a lookup, so id is not updated here. A
            // root that is not a RelativeLayout throws ClassCastException, not the missing-view
            // error.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.rlUserDetails;
            RelativeLayout rlUserDetails = rootView.findViewById(id);
            if (rlUserDetails == null) {
                break missingId;
            }

            id = R.id.tvBio;
            TextView tvBio = rootView.findViewById(id);
            if (tvBio == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvFollower;
            TextView tvFollower = rootView.findViewById(id);
            if (tvFollower == null) {
                break missingId;
            }

            id = R.id.tvFollowersCount;
            TextView tvFollowersCount = rootView.findViewById(id);
            if (tvFollowersCount == null) {
                break missingId;
            }

            id = R.id.tvFollowing;
            TextView tvFollowing = rootView.findViewById(id);
            if (tvFollowing == null) {
                break missingId;
            }

            id = R.id.tvFollowingCount;
            TextView tvFollowingCount = rootView.findViewById(id);
            if (tvFollowingCount == null) {
                break missingId;
            }

            id = R.id.tvFullName;
            TextView tvFullName = rootView.findViewById(id);
            if (tvFullName == null) {
                break missingId;
            }

            id = R.id.tvPost;
            TextView tvPost = rootView.findViewById(id);
            if (tvPost == null) {
                break missingId;
            }

            id = R.id.tvPostCount;
            TextView tvPostCount = rootView.findViewById(id);
            if (tvPostCount == null) {
                break missingId;
            }

            id = R.id.tvSavePosts;
            TextView tvSavePosts = rootView.findViewById(id);
            if (tvSavePosts == null) {
                break missingId;
            }

            id = R.id.tvViewDP;
            TextView tvViewDP = rootView.findViewById(id);
            if (tvViewDP == null) {
                break missingId;
            }

            id = R.id.tvViewStories;
            TextView tvViewStories = rootView.findViewById(id);
            if (tvViewStories == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. rootView is passed twice, once as
            // the root and once as rlRoot.
            return new ProfileDetailsBinding((RelativeLayout) rootView, cvProfileImage, instaProfileImage, llBioContainer, llProfileAction, pbFollow, rlRoot, rlUserDetails, tvBio, tvFollow, tvFollower, tvFollowersCount, tvFollowing, tvFollowingCount, tvFullName, tvPost, tvPostCount, tvSavePosts, tvViewDP, tvViewStories);
        }
        // Turns the numeric id into its full resource name. For example, if every view before
        // tvBio is present but tvBio is absent, id holds R.id.tvBio and the message ends with the
        // package name followed by :id/tvBio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
