/*
 * Binds a color picker list item, exposing its RelativeLayout root and one child view that bind
 * locates by ID.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ColorPickerItemListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View colorPickerView;

    private ColorPickerItemListBinding(@NonNull RelativeLayout rootView,
            @NonNull View colorPickerView) {
        this.rootView = rootView;
        this.colorPickerView = colorPickerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.color_picker_item_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPickerItemListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.color_picker_view;
        // Kept as a plain View, so no cast happens and any view class carrying this ID is
        // accepted.
        View colorPickerView = rootView.findViewById(id);
        // With only one required child there is no labeled block; a missing view throws straight
        // away with its resource name.
        if (colorPickerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes last, so a wrong root type only surfaces after the child lookup
        // succeeds.
        return new ColorPickerItemListBinding((RelativeLayout) rootView, colorPickerView);
    }
}
