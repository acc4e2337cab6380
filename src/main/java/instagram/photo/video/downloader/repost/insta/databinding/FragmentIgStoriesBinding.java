/*
 * Binds the stories layout, whose root is a ConstraintLayout, and keeps references to thirteen
 * views besides the root. The same inflate-then-bind path applies: inflate builds the tree and
 * bind checks each ID in order, throwing a NullPointerException that names the first one absent.
 * One reference, clIgStoriesRoot, is the root view itself and not a looked-up child. It is never
 * null-checked and is the same object that getRoot returns.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentIgStoriesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clIgStories;

    /**
     * Always the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout clIgStoriesRoot;

    @NonNull
    public final ConstraintLayout clStorySaverInsta;

    @NonNull
    public final ImageView imStorySaverInstaIcon;

    @NonNull
    public final ImageView imgIgShowAccounts;

    @NonNull
    public final AppCompatImageView ivRefreshStories;

    @NonNull
    public final LinearLayout llInstaStoryLogin;

    @NonNull
    public final RecyclerView rvIgStoriesUsers;

    /**
     * Declared as a FlexboxLayout from the flexbox library, so whatever view carries this ID in
     * the layout must be that class or bind throws ClassCastException.
     */
    @NonNull
    public final FlexboxLayout tvIgStoriesProfile;

    @NonNull
    public final TextView tvInstaStoryLogin;

    @NonNull
    public final TextView tvStorySaverInstaDesc;

    @NonNull
    public final TextView tvStorySaverInstaHeading;

    @NonNull
    public final TextView tvWaNoInsta;

    /**
     * Called only from bind with every reference already confirmed non-null. Arguments are matched
     * by position, so the two ConstraintLayout parameters after rootView must keep their order.
     */
    private FragmentIgStoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clIgStories, @NonNull ConstraintLayout clIgStoriesRoot, @NonNull ConstraintLayout clStorySaverInsta, @NonNull ImageView imStorySaverInstaIcon, @NonNull ImageView imgIgShowAccounts, @NonNull AppCompatImageView ivRefreshStories, @NonNull LinearLayout llInstaStoryLogin, @NonNull RecyclerView rvIgStoriesUsers, @NonNull FlexboxLayout tvIgStoriesProfile, @NonNull TextView tvInstaStoryLogin, @NonNull TextView tvStorySaverInstaDesc, @NonNull TextView tvStorySaverInstaHeading, @NonNull TextView tvWaNoInsta) {
        this.rootView = rootView;
        this.clIgStories = clIgStories;
        this.clIgStoriesRoot = clIgStoriesRoot;
        this.clStorySaverInsta = clStorySaverInsta;
        this.imStorySaverInstaIcon = imStorySaverInstaIcon;
        this.imgIgShowAccounts = imgIgShowAccounts;
        this.ivRefreshStories = ivRefreshStories;
        this.llInstaStoryLogin = llInstaStoryLogin;
        this.rvIgStoriesUsers = rvIgStoriesUsers;
        this.tvIgStoriesProfile = tvIgStoriesProfile;
        this.tvInstaStoryLogin = tvInstaStoryLogin;
        this.tvStorySaverInstaDesc = tvStorySaverInstaDesc;
        this.tvStorySaverInstaHeading = tvStorySaverInstaHeading;
        this.tvWaNoInsta = tvWaNoInsta;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIgStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned view is the new root. When attachToParent is
     * true, the root is added with addView afterwards, which needs a non-null parent.
     */
    @NonNull
    public static FragmentIgStoriesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ig_stories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIgStoriesBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the error after the block can name the view that was
        // absent.
        int id;
        missingId: {
            id = R.id.cl_ig_stories;
            ConstraintLayout clIgStories = rootView.findViewById(id);
            if (clIgStories == null) {
                break missingId;
            }

            // Taken from rootView by cast, not by lookup. It runs after the cl_ig_stories check,
            // so a missing cl_ig_stories is reported before a root of the wrong class raises
            // ClassCastException here.
            ConstraintLayout clIgStoriesRoot = (ConstraintLayout) rootView;

            id = R.id.cl_story_saver_insta;
            ConstraintLayout clStorySaverInsta = rootView.findViewById(id);
            if (clStorySaverInsta == null) {
                break missingId;
            }

            id = R.id.im_story_saver_insta_icon;
            ImageView imStorySaverInstaIcon = rootView.findViewById(id);
            if (imStorySaverInstaIcon == null) {
                break missingId;
            }

            id = R.id.img_ig_show_accounts;
            ImageView imgIgShowAccounts = rootView.findViewById(id);
            if (imgIgShowAccounts == null) {
                break missingId;
            }

            id = R.id.ivRefreshStories;
            AppCompatImageView ivRefreshStories = rootView.findViewById(id);
            if (ivRefreshStories == null) {
                break missingId;
            }

            id = R.id.llInstaStoryLogin;
            LinearLayout llInstaStoryLogin = rootView.findViewById(id);
            if (llInstaStoryLogin == null) {
                break missingId;
            }

            id = R.id.rv_ig_stories_users;
            RecyclerView rvIgStoriesUsers = rootView.findViewById(id);
            if (rvIgStoriesUsers == null) {
                break missingId;
            }

            id = R.id.tv_ig_stories_profile;
            FlexboxLayout tvIgStoriesProfile = rootView.findViewById(id);
            if (tvIgStoriesProfile == null) {
                break missingId;
            }

            id = R.id.tvInstaStoryLogin;
            TextView tvInstaStoryLogin = rootView.findViewById(id);
            if (tvInstaStoryLogin == null) {
                break missingId;
            }

            id = R.id.tv_story_saver_insta_desc;
            TextView tvStorySaverInstaDesc = rootView.findViewById(id);
            if (tvStorySaverInstaDesc == null) {
                break missingId;
            }

            id = R.id.tv_story_saver_insta_heading;
            TextView tvStorySaverInstaHeading = rootView.findViewById(id);
            if (tvStorySaverInstaHeading == null) {
                break missingId;
            }

            id = R.id.tv_wa_no_insta;
            TextView tvWaNoInsta = rootView.findViewById(id);
            if (tvWaNoInsta == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as clIgStoriesRoot. Both fields
            // therefore refer to one view.
            return new FragmentIgStoriesBinding(clIgStoriesRoot, clIgStories, clIgStoriesRoot,
                    clStorySaverInsta, imStorySaverInstaIcon, imgIgShowAccounts, ivRefreshStories,
                    llInstaStoryLogin, rvIgStoriesUsers, tvIgStoriesProfile, tvInstaStoryLogin,
                    tvStorySaverInstaDesc, tvStorySaverInstaHeading, tvWaNoInsta);
        }
        // Reached only through a break. getResourceName gives the readable package:type/entry name
        // of the last ID assigned, and throws Resources.NotFoundException if that ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
