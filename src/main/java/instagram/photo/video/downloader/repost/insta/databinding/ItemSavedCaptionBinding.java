/*
 * Binds the item_saved_caption layout: a LinearLayout root holding a FlexboxLayout, three text
 * views and a plain View. Inflation always ends in bind. bind resolves the five children in a
 * fixed order and either builds the binding or throws with the first missing ID. The binding only
 * stores references; the views remain part of the inflated tree.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemSavedCaptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout flList;

    @NonNull
    public final TextView txtCaption;

    @NonNull
    public final TextView txtCopy;

    @NonNull
    public final TextView txtEdit;

    /**
     * Typed as plain View, so bind fetches it without a cast and any widget class carrying this ID
     * is accepted.
     */
    @NonNull
    public final View view3;

    /**
     * Private; bind is the only caller, and it passes only non-null views.
     */
    private ItemSavedCaptionBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout flList, @NonNull TextView txtCaption, @NonNull TextView txtCopy,
            @NonNull TextView txtEdit, @NonNull View view3) {
        this.rootView = rootView;
        this.flList = flList;
        this.txtCaption = txtCaption;
        this.txtCopy = txtCopy;
        this.txtEdit = txtEdit;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSavedCaptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no container layout params are generated and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSavedCaptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. A true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.item_saved_caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSavedCaptionBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view whose ID is in id was not found.
        int id;
        // Lookups go flList, txtCaption, txtCopy, txtEdit, view3. For example, if txtCopy is
        // absent, id keeps the txtCopy ID and txtEdit and view3 are never searched.
        missingId: {
            id = R.id.flList;
            FlexboxLayout flList = (FlexboxLayout) rootView.findViewById(id);
            if (flList == null) {
                break missingId;
            }
            id = R.id.txtCaption;
            TextView txtCaption = (TextView) rootView.findViewById(id);
            if (txtCaption == null) {
                break missingId;
            }
            id = R.id.txtCopy;
            TextView txtCopy = (TextView) rootView.findViewById(id);
            if (txtCopy == null) {
                break missingId;
            }
            id = R.id.txtEdit;
            TextView txtEdit = (TextView) rootView.findViewById(id);
            if (txtEdit == null) {
                break missingId;
            }
            id = R.id.view3;
            // Has no cast, so unlike the lookups above it cannot throw ClassCastException; only a
            // missing ID stops it.
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }
            // Every child was found. The root cast still throws ClassCastException if the view
            // passed in is not a LinearLayout.
            return new ItemSavedCaptionBinding((LinearLayout) rootView, flList, txtCaption, txtCopy,
                    txtEdit, view3);
        }
        // Builds the message from the resource name of whichever ID was being checked when the
        // block exited.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
