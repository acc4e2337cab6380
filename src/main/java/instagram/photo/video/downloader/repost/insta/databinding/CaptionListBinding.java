/*
 * Binds one hashtag row: a text for the tag, a checkbox and a post-count text, all under a
 * ConstraintLayout root that also serves as captionItemLayout. inflate creates the row, and bind
 * resolves the three children in order. bind returns a binding only when all three are present;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class CaptionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout captionItemLayout;

    @NonNull
    public final TextView hashtagTv;

    @NonNull
    public final CheckBox hastagCb;

    @NonNull
    public final TextView postCountTv;

    private CaptionListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout captionItemLayout, @NonNull TextView hashtagTv,
            @NonNull CheckBox hastagCb, @NonNull TextView postCountTv) {
        this.rootView = rootView;
        this.captionItemLayout = captionItemLayout;
        this.hashtagTv = hashtagTv;
        this.hastagCb = hastagCb;
        this.postCountTv = postCountTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so the returned view is the row root itself.
        // parent, if given, only shapes its layout params.
        View root = inflater.inflate(R.layout.caption_list, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptionListBinding bind(@NonNull View rootView) {
        // Breaks out at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // Assigned before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when every child exists.
            ConstraintLayout captionItemLayout = (ConstraintLayout) rootView;

            id = story.reels.downloader.video.R.id.hashtag_tv;
            TextView hashtagTv = (TextView) rootView.findViewById(id);
            if (hashtagTv == null) {
                // Leaves id set to hashtag_tv's ID, which the code after the block reports by
                // name.
                break missingId;
            }

            id = story.reels.downloader.video.R.id.hastag_cb;
            CheckBox hastagCb = (CheckBox) rootView.findViewById(id);
            if (hastagCb == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.post_count_tv;
            TextView postCountTv = (TextView) rootView.findViewById(id);
            if (postCountTv == null) {
                break missingId;
            }

            return new CaptionListBinding((ConstraintLayout) rootView, captionItemLayout, hashtagTv,
                    hastagCb, postCountTv);
        }
        // Only reached through a break, with id naming the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
