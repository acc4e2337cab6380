/*
 * Binds the collage_frame_2_5 layout, a RelativeLayout root with two PhotoView cells, to final
 * typed fields. Both inflate overloads inflate and call bind, which throws on the first missing
 * cell and otherwise builds the binding.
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

public final class CollageFrame25Binding implements ViewBinding {
    /**
     * Exposed only through getRoot, since there is no main field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PhotoView pv1;

    @NonNull
    public final PhotoView pv2;

    /**
     * Only bind calls this, after both views are found.
     */
    private CollageFrame25Binding(@NonNull RelativeLayout rootView, @NonNull PhotoView pv1,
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
    public static CollageFrame25Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame25Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than the parent.
        View root = inflater.inflate(R.layout.collage_frame_2_5, parent, false);
        // true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame25Binding bind(@NonNull View rootView) {
        // Leaving the block reports the ID of the first view missing from the layout.
        int id;
        missingId: {
            // The root is not cast yet, so the lookups run on any view type.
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

            // The cast comes last, so a root that is not a RelativeLayout fails with
            // ClassCastException only after both views are found.
            return new CollageFrame25Binding((RelativeLayout) rootView, pv1, pv2);
        }
        // Converts the id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
