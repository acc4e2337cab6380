/*
 * Binds the collage_frame_2_1 layout, a LinearLayout root with two PhotoView cells, to final typed
 * fields. The inflate overloads build the view and call bind, which requires both cells and
 * otherwise throws, naming the first one missing.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class CollageFrame21Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root itself, cast in bind, so it equals getRoot.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final PhotoView pv1;

    @NonNull
    public final PhotoView pv2;

    /**
     * Private and reached only from bind, after both views are found.
     */
    private CollageFrame21Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
            @NonNull PhotoView pv1, @NonNull PhotoView pv2) {
        this.rootView = rootView;
        this.main = main;
        this.pv1 = pv1;
        this.pv2 = pv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollageFrame21Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame21Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.collage_frame_2_1, parent, false);
        // Needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame21Binding bind(@NonNull View rootView) {
        // Leaving the block reports the ID of the first view missing from the layout.
        int id;
        missingId: {
            // Throws ClassCastException if the view is not a LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.pv1;
            PhotoView pv1 = rootView.findViewById(id);
            // When both are missing, pv1 is the one reported, since it is looked up first.
            if (pv1 == null) {
                break missingId;
            }

            id = R.id.pv2;
            PhotoView pv2 = rootView.findViewById(id);
            if (pv2 == null) {
                break missingId;
            }

            return new CollageFrame21Binding((LinearLayout) rootView, main, pv1, pv2);
        }
        // Resolves the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
