/*
 * Binds the sticky_wts_result layout: a thumbnail ImageView and a music-name TextView found by id,
 * plus llSNResult, which is the root LinearLayout itself. Inflation goes through bind, which
 * returns a binding only when both looked-up views exist and otherwise throws with the missing
 * view's resource name.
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
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class StickyWtsResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgSNThumbnail;

    /**
     * Same object as rootView; bind assigns it from the root without a lookup.
     */
    @NonNull
    public final LinearLayout llSNResult;

    @NonNull
    public final TextView txtSNMusicName;

    private StickyWtsResultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgSNThumbnail, @NonNull LinearLayout llSNResult,
            @NonNull TextView txtSNMusicName) {
        this.rootView = rootView;
        this.imgSNThumbnail = imgSNThumbnail;
        this.llSNResult = llSNResult;
        this.txtSNMusicName = txtSNMusicName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickyWtsResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickyWtsResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only through the addView below; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.sticky_wts_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickyWtsResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        missingId: {
            id = R.id.imgSNThumbnail;
            ImageView imgSNThumbnail = rootView.findViewById(id);
            if (imgSNThumbnail == null) {
                break missingId;
            }

            // No null check here: the root view itself serves as llSNResult, so it cannot go
            // missing, but the cast fails if the root is not a LinearLayout.
            LinearLayout llSNResult = (LinearLayout) rootView;

            id = R.id.txtSNMusicName;
            TextView txtSNMusicName = rootView.findViewById(id);
            if (txtSNMusicName == null) {
                break missingId;
            }

            return new StickyWtsResultBinding((LinearLayout) rootView, imgSNThumbnail, llSNResult,
                    txtSNMusicName);
        }
        // Reached only when imgSNThumbnail or txtSNMusicName returned null; id holds the one that
        // failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
