/*
 * Gives typed access to the collage_frame_7_9 layout, whose root ConstraintLayout holds seven
 * PhotoView cells named pv1 to pv7. Inflation goes through the three-argument inflate, which hands
 * the new root to bind. bind checks each cell in order and returns a fully populated holder or
 * throws for the first absent ID.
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

public final class CollageFrame79Binding implements ViewBinding {
    /**
     * Returned by getRoot and identical to main.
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

    /**
     * Reached only from bind, after all seven lookups returned non-null views.
     */
    private CollageFrame79Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
            @NonNull PhotoView pv1, @NonNull PhotoView pv2, @NonNull PhotoView pv3, @NonNull PhotoView pv4,
            @NonNull PhotoView pv5, @NonNull PhotoView pv6, @NonNull PhotoView pv7) {
        this.rootView = rootView;
        this.main = main;
        this.pv1 = pv1;
        this.pv2 = pv2;
        this.pv3 = pv3;
        this.pv4 = pv4;
        this.pv5 = pv5;
        this.pv6 = pv6;
        this.pv7 = pv7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollageFrame79Binding inflate(@NonNull LayoutInflater inflater) {
        // Parent is null, so the root is neither attached nor given layout params by a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame79Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is false on purpose: attaching inside the inflater would make it return
        // the parent rather than the layout root that bind expects.
        View root = inflater.inflate(R.layout.collage_frame_7_9, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame79Binding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            // Cast before the lookups, so a root of another type raises ClassCastException rather
            // than the missing-view error.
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

            // Each lookup sets id first, so after a break id still holds the ID that failed. A
            // tree with pv3 and pv7 missing reports pv3.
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

            return new CollageFrame79Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4, pv5, pv6, pv7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name from getResourceName, in package:type/entry
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
