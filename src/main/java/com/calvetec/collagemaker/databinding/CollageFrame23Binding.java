/*
 * Binds the collage_frame_2_3 layout, a RelativeLayout root with two PngMaskImageView cells, to
 * final typed fields. Both inflate overloads build the tree and pass it to bind, which needs both
 * cells present and throws with the first missing id otherwise.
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

import in.bribelix.maskedimageview.PngMaskImageView;

public final class CollageFrame23Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root cast to RelativeLayout, the same instance returned by getRoot.
     */
    @NonNull
    public final RelativeLayout main;

    /**
     * Typed as PngMaskImageView, so a view with this id of another class would fail the assignment
     * in bind with ClassCastException.
     */
    @NonNull
    public final PngMaskImageView pv1;

    @NonNull
    public final PngMaskImageView pv2;

    /**
     * Private; bind is the only caller and has already checked both views.
     */
    private CollageFrame23Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
            @NonNull PngMaskImageView pv1, @NonNull PngMaskImageView pv2) {
        this.rootView = rootView;
        this.main = main;
        this.pv1 = pv1;
        this.pv2 = pv2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollageFrame23Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame23Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the result; true would return the parent.
        View root = inflater.inflate(R.layout.collage_frame_2_3, parent, false);
        // Requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame23Binding bind(@NonNull View rootView) {
        // Leaving the block reports the ID of the first view missing from the layout.
        int id;
        missingId: {
            // Throws ClassCastException when the view is not a RelativeLayout.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.pv1;
            PngMaskImageView pv1 = rootView.findViewById(id);
            if (pv1 == null) {
                break missingId;
            }

            id = R.id.pv2;
            PngMaskImageView pv2 = rootView.findViewById(id);
            if (pv2 == null) {
                break missingId;
            }

            return new CollageFrame23Binding((RelativeLayout) rootView, main, pv1, pv2);
        }
        // The resource name has the form package:type/entry, so the message ends in id/pv1 or
        // id/pv2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
