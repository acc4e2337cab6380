/*
 * Wraps the views of the collage_frame_9_4 layout in one object: a ConstraintLayout root and nine
 * PhotoView cells pv1 to pv9, held as final fields. Both inflate overloads build the layout and
 * hand the result to bind, which can also wrap a view tree that already exists. bind finds each
 * cell once, in a fixed order, and throws if any is absent, so a binding it returns has all nine
 * cells set.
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

public final class CollageFrame94Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root view once and passes it in for both.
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

    private CollageFrame94Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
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
     * Passes no parent, so the root's layout_* attributes are not resolved against one, and the
     * caller must attach the returned root itself.
     */
    @NonNull
    public static CollageFrame94Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame94Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the root itself rather than parent, while
        // parent still supplies layout params. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.collage_frame_9_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame94Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the labeled block can name the
        // view that was not found.
        int id;
        missingId: {
            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // before any child is searched.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id = R.id.pv1;
            // findViewById searches the root and its descendants. Lookups run pv1 through pv9 and
            // leave the block at the first null.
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
            return new CollageFrame94Binding((ConstraintLayout) rootView, main, pv1, pv2, pv3, pv4, pv5, pv6, pv7, pv8, pv9);
        }
        // Example: if pv1 to pv4 are present but pv5 is missing, id still equals R.id.pv5, so the
        // message names that resource and pv6 to pv9 are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
