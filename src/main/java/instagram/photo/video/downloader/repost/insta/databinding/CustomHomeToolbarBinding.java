/*
 * Binds the home toolbar's contents, which are inflated directly into a caller-given parent: three
 * image views and a title text view. inflate attaches them to parent and binds against parent, so
 * getRoot returns that container. bind checks the four children in a fixed order and throws a
 * NullPointerException naming the first one that is missing, so a returned binding always has
 * every field set.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

import java.util.Objects;

public final class CustomHomeToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imHomeToolbarDark;

    @NonNull
    public final ImageView imHomeToolbarImage;

    @NonNull
    public final ImageView imHomeToolbarPro;

    @NonNull
    public final TextView tvHomeToolbarText;

    private CustomHomeToolbarBinding(@NonNull View rootView,
            @NonNull ImageView imHomeToolbarDark, @NonNull ImageView imHomeToolbarImage,
            @NonNull ImageView imHomeToolbarPro, @NonNull TextView tvHomeToolbarText) {
        this.rootView = rootView;
        this.imHomeToolbarDark = imHomeToolbarDark;
        this.imHomeToolbarImage = imHomeToolbarImage;
        this.imHomeToolbarPro = imHomeToolbarPro;
        this.tvHomeToolbarText = tvHomeToolbarText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws NullPointerException with the message "parent" before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // Because parent is non-null, the inflated views are added to it as part of this call.
        inflater.inflate(R.layout.custom_home_toolbar, parent);
        // The binding wraps parent, so views already inside parent that share these IDs can be
        // found too.
        return bind(parent);
    }

    @NonNull
    public static CustomHomeToolbarBinding bind(@NonNull View rootView) {
        // Breaks out at the first required view that is missing and reports its ID.
        int id;
        // Example: if the first two image views exist but im_home_toolbar_pro does not, the search
        // stops there with id set to that ID, and tv_home_toolbar_text is never looked up.
        missingId: {
            id = story.reels.downloader.video.R.id.im_home_toolbar_dark;
            // A view with this ID that is not an ImageView throws ClassCastException instead of
            // the missing-view error.
            ImageView imHomeToolbarDark = (ImageView) rootView.findViewById(id);
            if (imHomeToolbarDark == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.im_home_toolbar_image;
            ImageView imHomeToolbarImage = (ImageView) rootView.findViewById(id);
            if (imHomeToolbarImage == null) {
                break missingId;
            }

            id = R.id.im_home_toolbar_pro;
            ImageView imHomeToolbarPro = (ImageView) rootView.findViewById(id);
            if (imHomeToolbarPro == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.tv_home_toolbar_text;
            TextView tvHomeToolbarText = (TextView) rootView.findViewById(id);
            if (tvHomeToolbarText == null) {
                break missingId;
            }

            // No cast of rootView is needed, since the root field accepts any View.
            return new CustomHomeToolbarBinding(rootView, imHomeToolbarDark, imHomeToolbarImage,
                    imHomeToolbarPro, tvHomeToolbarText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
