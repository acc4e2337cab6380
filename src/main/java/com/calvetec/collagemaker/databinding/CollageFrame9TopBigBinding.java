/*
 * Binds the collage_frame_9_top_big layout to typed final fields: the ConstraintLayout root and
 * nine PhotoView cells pv1 to pv9. The inflate overloads create the view tree from XML and pass it
 * to bind, which also works on a tree inflated elsewhere. bind resolves the cells in a fixed order
 * and throws if one is missing, so a returned binding always carries all nine views.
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

public final class CollageFrame9TopBigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root view itself, since bind casts the root once and passes it in as both this and
     * rootView.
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

    @NonNull
    public final PhotoView pv9;

    private CollageFrame9TopBigBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
            @NonNull PhotoView pv1, @NonNull PhotoView pv2, @NonNull PhotoView pv3, @NonNull PhotoView pv4,
            @NonNull PhotoView pv5, @NonNull PhotoView pv6, @NonNull PhotoView pv7, @NonNull PhotoView pv8,
            @NonNull PhotoView pv9) {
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
        this.pv9 = pv9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, no layout params are derived for the root, and attaching it is left to
     * the caller.
     */
    @NonNull
    public static CollageFrame9TopBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame9TopBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the inflated root rather than parent, while parent, if given,
        // still shapes the root's layout params. attachToParent true with a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.collage_frame_9_top_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame9TopBigBinding bind(@NonNull View rootView) {
        // Records the id currently being searched, so the failure path after the labeled block can
        // report it.
        int id;
        missingId: {
            // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
            // thrown before any child is searched.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id = R.id.pv1;
            // findViewById checks the root and every descendant. Cells are resolved pv1 to pv9,
            // and a null breaks out at once.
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
            id = R.id.pv8;
            PhotoView pv8 = rootView.findViewById(id);
            if (pv8 == null) {
                break missingId;
            }
            id = R.id.pv9;
            PhotoView pv9 = rootView.findViewById(id);
            if (pv9 == null) {
                break missingId;
            }
            return new CollageFrame9TopBigBinding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4, pv5, pv6, pv7, pv8, pv9);
        }
        // Example: if only pv1 and pv2 resolve, id holds R.id.pv3, so the message names pv3's
        // resource and pv4 to pv9 are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
