/*
 * Wraps the tools-screen layout, whose root is a CoordinatorLayout, and holds a direct reference
 * to each of twenty-one child views so callers can use them without repeated lookups. Callers get
 * an instance from inflate, which inflates the layout and passes the new view tree to bind, or
 * they call bind directly on a tree they already have. bind looks up every ID in a fixed order and
 * builds the object only when all of them are found. The first view that is absent stops the
 * process with a NullPointerException that names its resource.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.home.customs.HomeToolbar;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null once an instance exists. The references point into one view tree, so inflating the
 * layout again needs a new bind call to get matching references.
 */
public final class FragmentHomeToolsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, with the CoordinatorLayout type that bind
     * casts the root view to.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout clToolsSmDownload;

    @NonNull
    public final AppCompatEditText etPasteUrl;

    @NonNull
    public final AppCompatImageView imToolsSmDownload;

    @NonNull
    public final LinearLayoutCompat llDownloadPost;

    @NonNull
    public final LinearLayoutCompat llRoot;

    @NonNull
    public final LinearProgressIndicator lpiToolsSmProgress;

    @NonNull
    public final FrameLayout nativeAdAreaToolsV2;

    @NonNull
    public final NestedScrollView nsvToolsRoot;

    @NonNull
    public final RecyclerView rvToolsRecent;

    @NonNull
    public final TabLayout tlTools;

    /**
     * Typed as the app's own HomeToolbar class. If the layout places another view class under this
     * ID, bind fails with a ClassCastException at the assignment instead of reaching the
     * missing-view error.
     */
    @NonNull
    public final HomeToolbar topToolbar;

    @NonNull
    public final AppCompatTextView tvDownloadPost;

    @NonNull
    public final AppCompatTextView tvRecentTools;

    @NonNull
    public final AppCompatTextView tvToolDpCreator;

    @NonNull
    public final AppCompatTextView tvToolHashtagCreator;

    @NonNull
    public final AppCompatTextView tvToolImageResize;

    @NonNull
    public final AppCompatTextView tvToolStoryMaker;

    @NonNull
    public final AppCompatTextView tvToolsSmHeading;

    @NonNull
    public final AppCompatTextView tvToolsSmProgress1;

    @NonNull
    public final AppCompatTextView tvToolsSmProgress2;

    @NonNull
    public final ViewPager vpTools;

    /**
     * Only bind calls this, after every lookup has returned non-null. It stores each argument in
     * the field of the same name. Adding or removing a view means changing the field list, this
     * signature and the call in bind together, because the arguments are matched by position.
     */
    private FragmentHomeToolsBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout clToolsSmDownload, @NonNull AppCompatEditText etPasteUrl, @NonNull AppCompatImageView imToolsSmDownload, @NonNull LinearLayoutCompat llDownloadPost, @NonNull LinearLayoutCompat llRoot, @NonNull LinearProgressIndicator lpiToolsSmProgress, @NonNull FrameLayout nativeAdAreaToolsV2, @NonNull NestedScrollView nsvToolsRoot, @NonNull RecyclerView rvToolsRecent, @NonNull TabLayout tlTools, @NonNull HomeToolbar topToolbar, @NonNull AppCompatTextView tvDownloadPost, @NonNull AppCompatTextView tvRecentTools, @NonNull AppCompatTextView tvToolDpCreator, @NonNull AppCompatTextView tvToolHashtagCreator, @NonNull AppCompatTextView tvToolImageResize, @NonNull AppCompatTextView tvToolStoryMaker, @NonNull AppCompatTextView tvToolsSmHeading, @NonNull AppCompatTextView tvToolsSmProgress1, @NonNull AppCompatTextView tvToolsSmProgress2, @NonNull ViewPager vpTools) {
        this.rootView = rootView;
        this.clToolsSmDownload = clToolsSmDownload;
        this.etPasteUrl = etPasteUrl;
        this.imToolsSmDownload = imToolsSmDownload;
        this.llDownloadPost = llDownloadPost;
        this.llRoot = llRoot;
        this.lpiToolsSmProgress = lpiToolsSmProgress;
        this.nativeAdAreaToolsV2 = nativeAdAreaToolsV2;
        this.nsvToolsRoot = nsvToolsRoot;
        this.rvToolsRecent = rvToolsRecent;
        this.tlTools = tlTools;
        this.topToolbar = topToolbar;
        this.tvDownloadPost = tvDownloadPost;
        this.tvRecentTools = tvRecentTools;
        this.tvToolDpCreator = tvToolDpCreator;
        this.tvToolHashtagCreator = tvToolHashtagCreator;
        this.tvToolImageResize = tvToolImageResize;
        this.tvToolStoryMaker = tvToolStoryMaker;
        this.tvToolsSmHeading = tvToolsSmHeading;
        this.tvToolsSmProgress1 = tvToolsSmProgress1;
        this.tvToolsSmProgress2 = tvToolsSmProgress2;
        this.vpTools = vpTools;
    }

    /**
     * Returns the same view object that bind received, already cast to CoordinatorLayout, so
     * callers can add it to a parent or use it as screen content without casting.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and nothing attached, so the root's XML layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static FragmentHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater so it returns the new root rather than the parent, which
     * bind needs. The parent is still passed, so layout parameters can be generated for the root
     * when parent is non-null.
     */
    @NonNull
    public static FragmentHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_tools, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps the root available for bind. The call
            // dereferences parent, so a true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the views against rootView's whole subtree and either returns a fully populated
     * binding or throws; it never returns a partial one.
     */
    @NonNull
    public static FragmentHomeToolsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so when the block is left early it still names
        // the view that was not found. For example, if etPasteUrl is absent, id equals
        // R.id.etPasteUrl at the break, and the thrown message names that resource.
        int id;
        // A break from this labeled block skips the return statement and lands on the throw below.
        // The block ends only by returning, so the code after it runs only on a missing view.
        missingId: {
            id = story.reels.downloader.video.R.id.cl_tools_sm_download;
            // findViewById returns the first match in the subtree or null. The generic assignment
            // casts the result to the declared type, so a wrong class under a correct ID throws
            // ClassCastException here, not the missing-view error.
            ConstraintLayout clToolsSmDownload = rootView.findViewById(id);
            if (clToolsSmDownload == null) {
                break missingId;
            }

            id = R.id.etPasteUrl;
            AppCompatEditText etPasteUrl = rootView.findViewById(id);
            if (etPasteUrl == null) {
                break missingId;
            }

            id = R.id.im_tools_sm_download;
            AppCompatImageView imToolsSmDownload = rootView.findViewById(id);
            if (imToolsSmDownload == null) {
                break missingId;
            }

            id = R.id.llDownloadPost;
            LinearLayoutCompat llDownloadPost = rootView.findViewById(id);
            if (llDownloadPost == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.llRoot;
            LinearLayoutCompat llRoot = rootView.findViewById(id);
            if (llRoot == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.lpi_tools_sm_progress;
            LinearProgressIndicator lpiToolsSmProgress = rootView.findViewById(id);
            if (lpiToolsSmProgress == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.nativeAdAreaToolsV2;
            FrameLayout nativeAdAreaToolsV2 = rootView.findViewById(id);
            if (nativeAdAreaToolsV2 == null) {
                break missingId;
            }

            id = R.id.nsv_tools_root;
            NestedScrollView nsvToolsRoot = rootView.findViewById(id);
            if (nsvToolsRoot == null) {
                break missingId;
            }

            id = R.id.rv_tools_recent;
            RecyclerView rvToolsRecent = rootView.findViewById(id);
            if (rvToolsRecent == null) {
                break missingId;
            }

            id = R.id.tl_tools;
            TabLayout tlTools = rootView.findViewById(id);
            if (tlTools == null) {
                break missingId;
            }

            id = R.id.topToolbar;
            HomeToolbar topToolbar = rootView.findViewById(id);
            if (topToolbar == null) {
                break missingId;
            }

            id = R.id.tvDownloadPost;
            AppCompatTextView tvDownloadPost = rootView.findViewById(id);
            if (tvDownloadPost == null) {
                break missingId;
            }

            id = R.id.tvRecentTools;
            AppCompatTextView tvRecentTools = rootView.findViewById(id);
            if (tvRecentTools == null) {
                break missingId;
            }

            id = R.id.tvToolDpCreator;
            AppCompatTextView tvToolDpCreator = rootView.findViewById(id);
            if (tvToolDpCreator == null) {
                break missingId;
            }

            id = R.id.tvToolHashtagCreator;
            AppCompatTextView tvToolHashtagCreator = rootView.findViewById(id);
            if (tvToolHashtagCreator == null) {
                break missingId;
            }

            id = R.id.tvToolImageResize;
            AppCompatTextView tvToolImageResize = rootView.findViewById(id);
            if (tvToolImageResize == null) {
                break missingId;
            }

            id = R.id.tvToolStoryMaker;
            AppCompatTextView tvToolStoryMaker = rootView.findViewById(id);
            if (tvToolStoryMaker == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.tv_tools_sm_heading;
            AppCompatTextView tvToolsSmHeading = rootView.findViewById(id);
            if (tvToolsSmHeading == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.tv_tools_sm_progress_1;
            AppCompatTextView tvToolsSmProgress1 = rootView.findViewById(id);
            if (tvToolsSmProgress1 == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.tv_tools_sm_progress_2;
            AppCompatTextView tvToolsSmProgress2 = rootView.findViewById(id);
            if (tvToolsSmProgress2 == null) {
                break missingId;
            }

            id = R.id.vp_tools;
            ViewPager vpTools = rootView.findViewById(id);
            if (vpTools == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so a layout whose top element is not
            // a CoordinatorLayout fails here with ClassCastException after all children were
            // found.
            return new FragmentHomeToolsBinding((CoordinatorLayout) rootView, clToolsSmDownload,
                    etPasteUrl, imToolsSmDownload, llDownloadPost, llRoot, lpiToolsSmProgress,
                    nativeAdAreaToolsV2, nsvToolsRoot, rvToolsRecent, tlTools, topToolbar,
                    tvDownloadPost, tvRecentTools, tvToolDpCreator, tvToolHashtagCreator,
                    tvToolImageResize, tvToolStoryMaker, tvToolsSmHeading, tvToolsSmProgress1,
                    tvToolsSmProgress2, vpTools);
        }
        // getResources().getResourceName turns the numeric ID into its package:type/entry name for
        // the message. It throws Resources.NotFoundException if the ID is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
