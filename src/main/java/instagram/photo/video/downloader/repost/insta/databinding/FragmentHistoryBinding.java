/*
 * Binds the views of the history layout, which is rooted at a RelativeLayout, into a holder of
 * final fields. inflate creates the layout and hands its root to bind. bind looks up six children
 * in order and throws, naming the first missing id. Only when all six are found does it build the
 * binding through the private constructor.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout gridLayout;
    @NonNull
    public final RecyclerView historyGridRcv;
    @NonNull
    public final NestedScrollView historyLayout;
    @NonNull
    public final LinearLayout historyNativeAd;
    @NonNull
    public final RecyclerView historyRcv;

    /**
     * Reached only from bind once every view was found, so no field is ever null.
     */
    private FragmentHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout emptyLayout, @NonNull LinearLayout gridLayout,
            @NonNull RecyclerView historyGridRcv, @NonNull NestedScrollView historyLayout,
            @NonNull LinearLayout historyNativeAd, @NonNull RecyclerView historyRcv) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.gridLayout = gridLayout;
        this.historyGridRcv = historyGridRcv;
        this.historyLayout = historyLayout;
        this.historyNativeAd = historyNativeAd;
        this.historyRcv = historyRcv;
    }

    /**
     * Returns the same RelativeLayout that bind received and cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it after
     * inflating. The inflate call below always passes false so that it returns the root rather
     * than parent.
     */
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the listed order, and the first null one breaks out of this block with id
        // still holding the failed lookup.
        missingId: {
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.gridLayout;
            LinearLayout gridLayout = rootView.findViewById(id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.historyGridRcv;
            RecyclerView historyGridRcv = rootView.findViewById(id);
            if (historyGridRcv == null) {
                break missingId;
            }

            id = R.id.history_layout;
            NestedScrollView historyLayout = rootView.findViewById(id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.history_native_ad;
            LinearLayout historyNativeAd = rootView.findViewById(id);
            if (historyNativeAd == null) {
                break missingId;
            }

            id = R.id.historyRcv;
            RecyclerView historyRcv = rootView.findViewById(id);
            if (historyRcv == null) {
                break missingId;
            }

            // The root is cast rather than looked up by id, so bind needs a RelativeLayout root or
            // it throws ClassCastException.
            return new FragmentHistoryBinding((RelativeLayout) rootView, emptyLayout, gridLayout,
                    historyGridRcv, historyLayout, historyNativeAd, historyRcv);
        }
        // The resource name gives the message a readable package:type/entry string instead of the
        // raw integer, and it names only the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
