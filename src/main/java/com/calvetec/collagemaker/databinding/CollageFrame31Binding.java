/*
 * Binds the collage_frame_3_1 layout, a LinearLayout root with three PhotoView cells, to final
 * typed fields. The inflate overloads build the tree and hand it to bind, which looks up pv1, pv2
 * and pv3 in turn and throws on the first one missing. The private constructor runs only after all
 * three are found.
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

public final class CollageFrame31Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The cast root, the same object as rootView.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final PhotoView pv1;

    @NonNull
    public final PhotoView pv2;

    @NonNull
    public final PhotoView pv3;

    /**
     * bind is the only caller, so every argument here is already non-null.
     */
    private CollageFrame31Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
            @NonNull PhotoView pv1, @NonNull PhotoView pv2, @NonNull PhotoView pv3) {
        this.rootView = rootView;
        this.main = main;
        this.pv1 = pv1;
        this.pv2 = pv2;
        this.pv3 = pv3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollageFrame31Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageFrame31Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the return value; attaching with true would
        // return the parent.
        View root = inflater.inflate(R.layout.collage_frame_3_1, parent, false);
        // Needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageFrame31Binding bind(@NonNull View rootView) {
        // Leaving the block reports the ID of the first view missing from the layout.
        int id;
        missingId: {
            // Throws ClassCastException if the view passed in is not a LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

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

            // Reached only if pv1 and pv2 exist, so with pv2 and pv3 both missing the message
            // names pv2.
            id = R.id.pv3;
            PhotoView pv3 = rootView.findViewById(id);
            if (pv3 == null) {
                break missingId;
            }

            return new CollageFrame31Binding((LinearLayout) rootView, main, pv1, pv2, pv3);
        }
        // The name is in package:type/entry form, so a missing pv3 gives a message ending in
        // id/pv3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
