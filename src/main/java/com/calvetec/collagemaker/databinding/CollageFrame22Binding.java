/*
 * Binds the collage_frame_2_2 layout, a LinearLayout root with two PhotoView cells, to final typed
 * fields. inflate creates the view and defers to bind, which throws on the first missing cell and
 * otherwise builds the binding.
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

public final class CollageFrame22Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind stores the cast root in both.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final PhotoView pv1;

    @NonNull
    public final PhotoView pv2;

    /**
     * Only bind calls this, so the non-null fields depend on its lookups.
     */
    private CollageFrame22Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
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
    public static CollageFrame22Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame22Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the return value, so bind can cast it.
        View root = inflater.inflate(R.layout.collage_frame_2_2, parent, false);
        // A null parent with true would throw, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame22Binding bind(@NonNull View rootView) {
        // Leaving the block reports the ID of the first view missing from the layout.
        int id;
        missingId: {
            // A root of any other type fails here with ClassCastException.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.pv1;
            PhotoView pv1 = rootView.findViewById(id);
            if (pv1 == null) {
                break missingId;
            }

            // Reached only if pv1 was found; the first view missing decides the reported id.
            id = R.id.pv2;
            PhotoView pv2 = rootView.findViewById(id);
            if (pv2 == null) {
                break missingId;
            }

            return new CollageFrame22Binding((LinearLayout) rootView, main, pv1, pv2);
        }
        // getResourceName yields a package:type/entry name, so the message ends in id/pv1 or
        // id/pv2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
