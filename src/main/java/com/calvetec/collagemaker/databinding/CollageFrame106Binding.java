/*
 * Binds the collage_frame_10_6 layout, a ConstraintLayout root with ten PhotoView cells, to typed
 * final fields. Either inflate overload builds the tree and hands it to bind. bind finds all ten
 * cells, throws on the first one missing, and otherwise calls the private constructor. After that,
 * every field refers into the tree returned by getRoot.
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

public final class CollageFrame106Binding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object as main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind casts the root view and stores it here as well.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Field order follows lexical id order, which puts pv10 right after pv1.
     */
    @NonNull
    public final PhotoView pv1;

    @NonNull
    public final PhotoView pv10;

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

    /**
     * Assigns whatever bind found; the constructor is private, so no caller can pass unchecked
     * nulls.
     */
    private CollageFrame106Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main, @NonNull PhotoView pv1, @NonNull PhotoView pv10,
            @NonNull PhotoView pv2, @NonNull PhotoView pv3, @NonNull PhotoView pv4,
            @NonNull PhotoView pv5, @NonNull PhotoView pv6, @NonNull PhotoView pv7,
            @NonNull PhotoView pv8, @NonNull PhotoView pv9) {
        this.rootView = rootView;
        this.main = main;
        this.pv1 = pv1;
        this.pv10 = pv10;
        this.pv2 = pv2;
        this.pv3 = pv3;
        this.pv4 = pv4;
        this.pv5 = pv5;
        this.pv6 = pv6;
        this.pv7 = pv7;
        this.pv8 = pv8;
        this.pv9 = pv9;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollageFrame106Binding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new root detached and without layout params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame106Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be built from it; attaching here would
        // make inflate return the parent rather than the layout root.
        View root = inflater.inflate(R.layout.collage_frame_10_6, parent, false);
        // Calling this with a null parent would throw, so true requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame106Binding bind(@NonNull View rootView) {
        // Leaving the block reports the ID of the first view missing from the layout.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout fails here with ClassCastException before any
            // lookup runs.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.pv1;
            PhotoView pv1 = rootView.findViewById(id);
            if (pv1 == null) {
                break missingId;
            }

            // Because pv10 is looked up before pv2 through pv9, it is the one reported when
            // several of them are absent.
            id = R.id.pv10;
            PhotoView pv10 = rootView.findViewById(id);
            if (pv10 == null) {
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

            return new CollageFrame106Binding((ConstraintLayout) rootView, main, pv1, pv10, pv2,
                    pv3, pv4, pv5, pv6, pv7, pv8, pv9);
        }
        // The message carries the full resource name, package:type/entry, so a missing pv7 shows
        // up as a name ending in id/pv7.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
