/*
 * Wraps the views of the collage_frame_7_8 layout: a root ConstraintLayout and seven PhotoView
 * cells. Both inflate overloads build the view tree and pass its root to bind. bind looks up pv1
 * through pv7 in that order and either returns a holder with every field set or throws naming the
 * first absent ID.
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

public final class CollageFrame78Binding implements ViewBinding {
    /**
     * Same object as main; the ViewBinding contract exposes it through getRoot.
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
     * Private, so every instance comes from bind, and only after each view lookup has succeeded.
     */
    private CollageFrame78Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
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
    public static CollageFrame78Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame78Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root. With true the inflater
        // would return the parent, and bind would cast and search the wrong tree.
        View root = inflater.inflate(R.layout.collage_frame_7_8, parent, false);
        // When this is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame78Binding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            // The root doubles as main, so a layout whose root is not a ConstraintLayout fails
            // here with ClassCastException before any ID is checked.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // findViewById searches the root and its descendants. Since the IDs are tried in
            // order, a tree lacking both pv2 and pv5 reports pv2.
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

            return new CollageFrame78Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4, pv5, pv6, pv7);
        }
        // Reached only through a break. getResourceName gives the full name in package:type/entry
        // form, so a missing pv2 shows up as id/pv2 in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
