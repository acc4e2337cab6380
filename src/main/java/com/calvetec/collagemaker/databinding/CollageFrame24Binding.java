/*
 * Binds the collage_frame_2_4 layout, a RelativeLayout root with two PhotoView cells, to final
 * typed fields. inflate builds the view and calls bind, which requires both cells and throws,
 * naming the first one missing.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class CollageFrame24Binding implements ViewBinding {
    /**
     * No public main field exists here, so the root is reached only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PhotoView pv1;

    @NonNull
    public final PhotoView pv2;

    /**
     * Private, and called only from bind once both lookups succeed.
     */
    private CollageFrame24Binding(@NonNull RelativeLayout rootView, @NonNull PhotoView pv1,
            @NonNull PhotoView pv2) {
        this.rootView = rootView;
        this.pv1 = pv1;
        this.pv2 = pv2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollageFrame24Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame24Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the layout root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.collage_frame_2_4, parent, false);
        // A null parent with true would throw in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame24Binding bind(@NonNull View rootView) {
        // Leaving the block reports the ID of the first view missing from the layout.
        int id;
        missingId: {
            // Unlike layouts that expose a main field, the root is not cast before the lookups.
            id = R.id.pv1;
            PhotoView pv1 = rootView.findViewById(id);
            if (pv1 == null) {
                break missingId;
            }

            id = R.id.pv2;
            PhotoView pv2 = rootView.findViewById(id);
            if (pv2 == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only here, so a root of another type passes both
            // lookups and then fails with ClassCastException.
            return new CollageFrame24Binding((RelativeLayout) rootView, pv1, pv2);
        }
        // Produces the package:type/entry name, ending in id/pv1 or id/pv2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
