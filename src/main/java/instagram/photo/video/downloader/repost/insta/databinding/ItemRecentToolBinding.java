/*
 * Binds the item_recent_tool layout, whose root LinearLayoutCompat holds one required image view.
 * inflate builds the root and passes it to bind. bind finds the image by ID and reuses the root
 * itself as llItemRecent, so the binding exposes the same container twice.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemRecentToolBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivItemRecent;

    /**
     * Same object as rootView; bind takes it from the root rather than from a lookup.
     */
    @NonNull
    public final LinearLayoutCompat llItemRecent;

    private ItemRecentToolBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivItemRecent,
            @NonNull LinearLayoutCompat llItemRecent) {
        this.rootView = rootView;
        this.ivItemRecent = ivItemRecent;
        this.llItemRecent = llItemRecent;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentToolBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call. With attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_recent_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentToolBinding bind(@NonNull View rootView) {
        // Only one child is looked up, so a single check takes the place of a labeled block. A
        // missing ID throws at once, with the resource name in the message.
        int id = R.id.ivItemRecent;
        AppCompatImageView ivItemRecent = (AppCompatImageView) rootView.findViewById(id);
        if (ivItemRecent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Needs no null check because the root itself is used. The cast throws ClassCastException
        // if the root is not a LinearLayoutCompat.
        LinearLayoutCompat llItemRecent = (LinearLayoutCompat) rootView;

        return new ItemRecentToolBinding((LinearLayoutCompat) rootView, ivItemRecent, llItemRecent);
    }
}
