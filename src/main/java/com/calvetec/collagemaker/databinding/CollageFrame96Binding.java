/*
 * Gives typed access to the collage_frame_9_6 layout: its ConstraintLayout root plus nine
 * PhotoView cells pv1 to pv9, held as final fields. Each inflate overload inflates the XML and
 * ends in bind, and bind also accepts a view tree built elsewhere. bind looks up the nine cells in
 * order and throws on the first one absent, so any instance it returns has every field non-null.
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

public final class CollageFrame96Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by id: bind fills it with the root view, so it is the same object getRoot returns.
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

    private CollageFrame96Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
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
     * Delegates with a null parent and no attach, so the caller must add the returned root to a
     * container.
     */
    @NonNull
    public static CollageFrame96Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame96Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument stays false so the call returns the root view, not parent. parent is
        // still used to build layout params, and the manual addView below needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.collage_frame_9_6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame96Binding bind(@NonNull View rootView) {
        // Tracks which id is being looked up, so that after a break the failing id is known.
        int id;
        missingId: {
            // A root view of any other class makes this cast throw ClassCastException before the
            // child lookups run.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id = R.id.pv1;
            // The search covers the root and all its descendants. The nine cells are checked in
            // order, and the first null exits the labeled block.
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
            return new CollageFrame96Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4, pv5, pv6, pv7, pv8, pv9);
        }
        // Example: with pv1 to pv6 found and pv7 missing, id is R.id.pv7 here, so its resource
        // name goes into the message and pv8 and pv9 are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
