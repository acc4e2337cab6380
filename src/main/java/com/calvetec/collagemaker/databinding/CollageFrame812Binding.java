/*
 * Binds the collage_frame_8_12 layout to a holder with its root ConstraintLayout and eight
 * PhotoView cells. inflate builds the view tree and delegates to bind. bind resolves pv1 through
 * pv8 in order and fails with a NullPointerException naming the first one absent, so a returned
 * holder never has a null cell.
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

public final class CollageFrame812Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * References the same view as the private rootView field, under the layout's own name.
     */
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
     * Private. bind is its only caller, and it passes the root twice, as rootView and as main.
     */
    private CollageFrame812Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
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
    public static CollageFrame812Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame812Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching still lets the root take layout params from
        // it. Attaching is done separately below so that bind receives the layout root rather than
        // the parent.
        View root = inflater.inflate(R.layout.collage_frame_8_12, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame812Binding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            // main is the root cast, not a looked-up child, so a root that is not a
            // ConstraintLayout throws ClassCastException.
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

            // pv8 is checked last, so it is named only when pv1 through pv7 were all found.
            id = R.id.pv8;
            PhotoView pv8 = rootView.findViewById(id);
            if (pv8 == null) {
                break missingId;
            }

            return new CollageFrame812Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4, pv5, pv6, pv7,
                    pv8);
        }
        // id holds the last value assigned before the break, which is the failing ID.
        // getResourceName turns it into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
