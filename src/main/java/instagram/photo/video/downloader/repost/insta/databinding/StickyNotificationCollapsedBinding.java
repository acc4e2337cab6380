/*
 * Holds direct references to fifteen views of the sticky_notification_collapsed layout: the root
 * LinearLayout, a dismiss ImageView, a tiles container, and four numbered tiles, each with a
 * container, an icon ImageView and a name TextView. Callers either inflate the layout through an
 * inflate method or wrap an already inflated view with bind. Both routes end in bind, which looks
 * each view up by id once, so later code reads fields instead of searching the tree. All fields
 * are final and set only by the private constructor, so a binding is either complete or never
 * created.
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

public final class StickyNotificationCollapsedBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dismiss;

    @NonNull
    public final LinearLayout tile0;

    @NonNull
    public final LinearLayout tile1;

    @NonNull
    public final LinearLayout tile2;

    @NonNull
    public final LinearLayout tile3;

    @NonNull
    public final ImageView tileIconUrl0;

    @NonNull
    public final ImageView tileIconUrl1;

    @NonNull
    public final ImageView tileIconUrl2;

    @NonNull
    public final ImageView tileIconUrl3;

    @NonNull
    public final TextView tileName0;

    @NonNull
    public final TextView tileName1;

    @NonNull
    public final TextView tileName2;

    @NonNull
    public final TextView tileName3;

    @NonNull
    public final LinearLayout tiles;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no argument
     * reaches here as null.
     */
    private StickyNotificationCollapsedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView dismiss, @NonNull LinearLayout tile0,
            @NonNull LinearLayout tile1, @NonNull LinearLayout tile2,
            @NonNull LinearLayout tile3, @NonNull ImageView tileIconUrl0,
            @NonNull ImageView tileIconUrl1, @NonNull ImageView tileIconUrl2,
            @NonNull ImageView tileIconUrl3, @NonNull TextView tileName0,
            @NonNull TextView tileName1, @NonNull TextView tileName2, @NonNull TextView tileName3,
            @NonNull LinearLayout tiles) {
        this.rootView = rootView;
        this.dismiss = dismiss;
        this.tile0 = tile0;
        this.tile1 = tile1;
        this.tile2 = tile2;
        this.tile3 = tile3;
        this.tileIconUrl0 = tileIconUrl0;
        this.tileIconUrl1 = tileIconUrl1;
        this.tileIconUrl2 = tileIconUrl2;
        this.tileIconUrl3 = tileIconUrl3;
        this.tileName0 = tileName0;
        this.tileName1 = tileName1;
        this.tileName2 = tileName2;
        this.tileName3 = tileName3;
        this.tiles = tiles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickyNotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickyNotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, because
        // attachToRoot is always false here; attaching is left to the explicit addView below. With
        // attachToParent true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.sticky_notification_collapsed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickyNotificationCollapsedBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        // Each lookup writes its id before searching, and a null result breaks out with that id
        // still set, so the report names the first missing view in this order; for example, if
        // tile2 and tileName0 are both absent, the message names tile2.
        missingId: {
            id = R.id.dismiss;
            ImageView dismiss = rootView.findViewById(id);
            if (dismiss == null) {
                break missingId;
            }

            id = R.id.tile0;
            LinearLayout tile0 = rootView.findViewById(id);
            if (tile0 == null) {
                break missingId;
            }

            id = R.id.tile1;
            LinearLayout tile1 = rootView.findViewById(id);
            if (tile1 == null) {
                break missingId;
            }

            id = R.id.tile2;
            LinearLayout tile2 = rootView.findViewById(id);
            if (tile2 == null) {
                break missingId;
            }

            id = R.id.tile3;
            LinearLayout tile3 = rootView.findViewById(id);
            if (tile3 == null) {
                break missingId;
            }

            id = R.id.tileIconUrl0;
            ImageView tileIconUrl0 = rootView.findViewById(id);
            if (tileIconUrl0 == null) {
                break missingId;
            }

            id = R.id.tileIconUrl1;
            ImageView tileIconUrl1 = rootView.findViewById(id);
            if (tileIconUrl1 == null) {
                break missingId;
            }

            id = R.id.tileIconUrl2;
            ImageView tileIconUrl2 = rootView.findViewById(id);
            if (tileIconUrl2 == null) {
                break missingId;
            }

            id = R.id.tileIconUrl3;
            ImageView tileIconUrl3 = rootView.findViewById(id);
            if (tileIconUrl3 == null) {
                break missingId;
            }

            id = R.id.tileName0;
            TextView tileName0 = rootView.findViewById(id);
            if (tileName0 == null) {
                break missingId;
            }

            id = R.id.tileName1;
            TextView tileName1 = rootView.findViewById(id);
            if (tileName1 == null) {
                break missingId;
            }

            id = R.id.tileName2;
            TextView tileName2 = rootView.findViewById(id);
            if (tileName2 == null) {
                break missingId;
            }

            id = R.id.tileName3;
            TextView tileName3 = rootView.findViewById(id);
            if (tileName3 == null) {
                break missingId;
            }

            id = R.id.tiles;
            LinearLayout tiles = rootView.findViewById(id);
            if (tiles == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException rather than the missing-view error.
            return new StickyNotificationCollapsedBinding((LinearLayout) rootView, dismiss, tile0,
                    tile1, tile2, tile3, tileIconUrl0, tileIconUrl1, tileIconUrl2, tileIconUrl3,
                    tileName0, tileName1, tileName2, tileName3, tiles);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
