/*
 * Binds the random_tool_item layout, a CardView root holding one ImageView, to typed fields.
 * inflate produces the root and hands it to bind, which checks the single id lookup and throws if
 * it fails.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class RandomToolItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView: bind casts the root into this field instead of looking it up.
     */
    @NonNull
    public final CardView pagerCardViewTools;

    @NonNull
    public final ImageView randomToolIv;

    private RandomToolItemBinding(@NonNull CardView rootView, @NonNull CardView pagerCardViewTools,
            @NonNull ImageView randomToolIv) {
        this.rootView = rootView;
        this.pagerCardViewTools = pagerCardViewTools;
        this.randomToolIv = randomToolIv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RandomToolItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RandomToolItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.random_tool_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RandomToolItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // A root that is not a CardView throws ClassCastException here, before any id is set.
            CardView pagerCardViewTools = (CardView) rootView;

            id = R.id.randomToolIv;
            ImageView randomToolIv = rootView.findViewById(id);
            if (randomToolIv == null) {
                break missingId;
            }

            return new RandomToolItemBinding((CardView) rootView, pagerCardViewTools, randomToolIv);
        }
        // randomToolIv is the only lookup that can break out of the block, so id here always
        // equals R.id.randomToolIv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
