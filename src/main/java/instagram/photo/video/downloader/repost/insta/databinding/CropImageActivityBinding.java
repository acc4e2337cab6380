/*
 * Binds the crop image screen, pairing a bottom navigation bar with the cropper package's
 * CropImageView under a RelativeLayout root. inflate creates the layout detached unless
 * attachToParent is true. bind finds both children by ID, navigation first, before building the
 * binding.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.cropper.CropImageView;

public final class CropImageActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final CropImageView cropImageView;

    private CropImageActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomNavigationView bottomNavigation, @NonNull CropImageView cropImageView) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.cropImageView = cropImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root rather than parent, which is what bind
        // expects to receive.
        View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropImageActivityBinding bind(@NonNull View rootView) {
        // Breaks out at the first required view that is missing and reports its ID.
        int id;
        // Example: if bottom_navigation is present but cropImageView is absent, id ends at
        // cropImageView's ID and the exception names it. If both are absent, only
        // bottom_navigation is named, because the search stops there.
        missingId: {
            id = story.reels.downloader.video.R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) rootView.findViewById(id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            // The cast requires the view with this ID to be an instance of the cropper package's
            // CropImageView.
            CropImageView cropImageView = (CropImageView) rootView.findViewById(id);
            if (cropImageView == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups, so a non-RelativeLayout root fails
            // with ClassCastException only when no child is missing.
            return new CropImageActivityBinding((RelativeLayout) rootView, bottomNavigation,
                    cropImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
