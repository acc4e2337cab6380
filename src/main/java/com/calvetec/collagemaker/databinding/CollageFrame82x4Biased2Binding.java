/*
 * Exposes the views of the collage_frame_8_2x4_biased_2 layout, a root ConstraintLayout holding
 * eight PhotoView cells. The inflate overloads create the tree and hand it to bind. bind checks
 * pv1 to pv8 in that order, returning a holder whose fields are all set, or throwing a
 * NullPointerException that names the first absent ID.
 */
package com.calvetec.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvetec.collagemaker.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class CollageFrame82x4Biased2Binding implements ViewBinding {
    /**
     * Private root reference returned by getRoot, identical to the public main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final PhotoView pv1;

    @NonNull
    public final PhotoView pv2;

    @NonNull
    public final PhotoView pv3;

    @NonNull
    public final PhotoView pv4;

    @NonNull
    public final PhotoView pv5;

    @NonNull
    public final PhotoView pv6;

    @NonNull
    public final PhotoView pv7;

    @NonNull
    public final PhotoView pv8;

    /**
     * Only bind calls this, and only after every lookup returned a view.
     */
    private CollageFrame82x4Biased2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
            @NonNull PhotoView pv1, @NonNull PhotoView pv2, @NonNull PhotoView pv3, @NonNull PhotoView pv4,
            @NonNull PhotoView pv5, @NonNull PhotoView pv6, @NonNull PhotoView pv7, @NonNull PhotoView pv8) {
        this.rootView = rootView;
        this.main = main;
        this.pv1 = pv1;
        this.pv2 = pv2;
        this.pv3 = pv3;
        this.pv4 = pv4;
        this.pv5 = pv5;
        this.pv6 = pv6;
        this.pv7 = pv7;
        this.pv8 = pv8;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollageFrame82x4Biased2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame82x4Biased2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of the inflater call so that it returns the layout root. With true
        // it would return the parent, and bind would work on that instead.
        View root = inflater.inflate(R.layout.collage_frame_8_2x4_biased_2, parent, false);
        if (attachToParent) {
            // parent must not be null on this path, since attachToParent is true here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame82x4Biased2Binding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            // The root is cast, not looked up, so a non-ConstraintLayout root fails with
            // ClassCastException before any missing-view check.
            ConstraintLayout main = (ConstraintLayout) rootView;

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

            id = R.id.pv3;
            PhotoView pv3 = rootView.findViewById(id);
            if (pv3 == null) {
                break missingId;
            }

            id = R.id.pv4;
            PhotoView pv4 = rootView.findViewById(id);
            if (pv4 == null) {
                break missingId;
            }

            id = R.id.pv5;
            PhotoView pv5 = rootView.findViewById(id);
            if (pv5 == null) {
                break missingId;
            }

            id = R.id.pv6;
            PhotoView pv6 = rootView.findViewById(id);
            if (pv6 == null) {
                break missingId;
            }

            id = R.id.pv7;
            PhotoView pv7 = rootView.findViewById(id);
            if (pv7 == null) {
                break missingId;
            }

            // pv8 is tried last, so it appears in the error only when all seven earlier cells
            // exist.
            id = R.id.pv8;
            PhotoView pv8 = rootView.findViewById(id);
            if (pv8 == null) {
                break missingId;
            }

            return new CollageFrame82x4Biased2Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4, pv5, pv6,
                    pv7, pv8);
        }
        // id still holds the ID assigned just before the failing lookup. getResourceName turns it
        // into package:type/entry form, for example ending in id/pv8.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
