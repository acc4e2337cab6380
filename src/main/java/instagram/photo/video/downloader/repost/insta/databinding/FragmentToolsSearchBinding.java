/*
 * Wraps the view tree inflated from the fragment_tools_search layout and exposes its EditText,
 * TabLayout, RecyclerView, progress indicator, image, container and text views as typed final
 * fields. Callers either inflate the layout with one of the two inflate methods, which both end in
 * bind, or hand an already inflated root to bind directly. bind looks up each child by id in a
 * fixed order and builds the instance only when every lookup succeeds. As a result, any instance
 * holds non-null references in all eleven public fields plus the root.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentToolsSearchBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind only accepts a root that is a
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout clToolsSmDownload;
    @NonNull
    public final EditText etToolsSearch;
    @NonNull
    public final ImageView imToolsSmDownload;
    @NonNull
    public final LinearLayout llToolsSearch;
    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object as
     * rootView and getRoot().
     */
    @NonNull
    public final FrameLayout llToolsSearchRoot;
    @NonNull
    public final LinearProgressIndicator lpiToolsSmProgress;
    @NonNull
    public final RecyclerView rvToolsSearch;
    @NonNull
    public final TabLayout tlToolSearch;
    @NonNull
    public final TextView tvToolsSmHeading;
    @NonNull
    public final TextView tvToolsSmProgress1;
    @NonNull
    public final TextView tvToolsSmProgress2;

    /**
     * Private, so bind is the only way to build an instance, which keeps the guarantee that every
     * argument was found in the tree.
     */
    private FragmentToolsSearchBinding(@NonNull FrameLayout rootView,
                                       @NonNull ConstraintLayout clToolsSmDownload, @NonNull EditText etToolsSearch,
                                       @NonNull ImageView imToolsSmDownload, @NonNull LinearLayout llToolsSearch,
                                       @NonNull FrameLayout llToolsSearchRoot,
                                       @NonNull LinearProgressIndicator lpiToolsSmProgress,
                                       @NonNull RecyclerView rvToolsSearch, @NonNull TabLayout tlToolSearch,
                                       @NonNull TextView tvToolsSmHeading,
                                       @NonNull TextView tvToolsSmProgress1,
                                       @NonNull TextView tvToolsSmProgress2) {
        this.rootView = rootView;
        this.clToolsSmDownload = clToolsSmDownload;
        this.etToolsSearch = etToolsSearch;
        this.imToolsSmDownload = imToolsSmDownload;
        this.llToolsSearch = llToolsSearch;
        this.llToolsSearchRoot = llToolsSearchRoot;
        this.lpiToolsSmProgress = lpiToolsSmProgress;
        this.rvToolsSearch = rvToolsSearch;
        this.tlToolSearch = tlToolSearch;
        this.tvToolsSmHeading = tvToolsSmHeading;
        this.tvToolsSmProgress1 = tvToolsSmProgress1;
        this.tvToolsSmProgress2 = tvToolsSmProgress2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
     * a container and stays detached.
     */
    @NonNull
    public static FragmentToolsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolsSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies the
        // root's layout params; attaching, if asked for, is done on the next line by addView.
        View root = inflater.inflate(R.layout.fragment_tools_search, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolsSearchBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a failed lookup the code past the
        // block knows which view was missing.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, so only the
        // first missing id in lookup order is reported; e.g. if both et_tools_search and
        // tl_tool_search are absent, only et_tools_search appears in the message.
        missingId: {
            id = story.reels.downloader.video.R.id.cl_tools_sm_download;
            ConstraintLayout clToolsSmDownload = rootView.findViewById(id);
            if (clToolsSmDownload == null) {
                break missingId;
            }

            id = R.id.et_tools_search;
            EditText etToolsSearch = rootView.findViewById(id);
            if (etToolsSearch == null) {
                break missingId;
            }

            id = R.id.im_tools_sm_download;
            ImageView imToolsSmDownload = rootView.findViewById(id);
            if (imToolsSmDownload == null) {
                break missingId;
            }

            id = R.id.ll_tools_search;
            LinearLayout llToolsSearch = rootView.findViewById(id);
            if (llToolsSearch == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is not a FrameLayout, before
            // the remaining lookups run.
            FrameLayout llToolsSearchRoot = (FrameLayout) rootView;

            id = story.reels.downloader.video.R.id.lpi_tools_sm_progress;
            LinearProgressIndicator lpiToolsSmProgress = rootView.findViewById(id);
            if (lpiToolsSmProgress == null) {
                break missingId;
            }

            id = R.id.rv_tools_Search;
            RecyclerView rvToolsSearch = rootView.findViewById(id);
            if (rvToolsSearch == null) {
                break missingId;
            }

            id = R.id.tl_tool_search;
            TabLayout tlToolSearch = rootView.findViewById(id);
            if (tlToolSearch == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.tv_tools_sm_heading;
            TextView tvToolsSmHeading = rootView.findViewById(id);
            if (tvToolsSmHeading == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.tv_tools_sm_progress_1;
            TextView tvToolsSmProgress1 = rootView.findViewById(id);
            if (tvToolsSmProgress1 == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.tv_tools_sm_progress_2;
            TextView tvToolsSmProgress2 = rootView.findViewById(id);
            if (tvToolsSmProgress2 == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new FragmentToolsSearchBinding((FrameLayout) rootView, clToolsSmDownload,
                    etToolsSearch, imToolsSmDownload, llToolsSearch, llToolsSearchRoot,
                    lpiToolsSmProgress, rvToolsSearch, tlToolSearch, tvToolsSmHeading,
                    tvToolsSmProgress1, tvToolsSmProgress2);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message,
        // and throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
