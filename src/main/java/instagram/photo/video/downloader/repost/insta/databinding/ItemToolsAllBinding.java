/*
 * Holds one inflated tool-list row, rooted at a LinearLayoutCompat, with direct references to its
 * icon, its icon container and two text views, so callers do not repeat lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves every child by ID and is the
 * only path to the private constructor, and it can also be called alone on a view inflated
 * elsewhere. A binding is either complete or never created, because any missing child ends in an
 * exception.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemToolsAllBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatImageView ivToolIcon;
    /**
     * Refers to the same object as rootView, because bind passes the cast root view for both
     * parameters.
     */
    public final LinearLayoutCompat llRoot;
    public final LinearLayoutCompat llToolIcon;
    public final AppCompatTextView tvItemAllDescription;
    public final AppCompatTextView tvItemAllName;

    private ItemToolsAllBinding(LinearLayoutCompat rootView, AppCompatImageView ivToolIcon, LinearLayoutCompat llRoot, LinearLayoutCompat llToolIcon, AppCompatTextView tvItemAllDescription, AppCompatTextView tvItemAllName) {
        this.rootView = rootView;
        this.ivToolIcon = ivToolIcon;
        this.llRoot = llRoot;
        this.llToolIcon = llToolIcon;
        this.tvItemAllDescription = tvItemAllDescription;
        this.tvItemAllName = tvItemAllName;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ItemToolsAllBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attach set to false so the parent only supplies layout parameters, then adds
     * the view itself. When attachToParent is true, viewGroup must be non-null or addView throws.
     */
    public static ItemToolsAllBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_tools_all, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up the children in the order icon, icon container, description, name, and the first
     * one not found decides which resource name the NullPointerException reports. The root is cast
     * only after the icon is found, so a root of another type fails with ClassCastException once
     * that lookup succeeds.
     */
    public static ItemToolsAllBinding bind(View view) {
        int missingId;
        AppCompatImageView ivToolIcon = (AppCompatImageView) view.findViewById(R.id.ivToolIcon);
        if (ivToolIcon != null) {
            LinearLayoutCompat llRoot = (LinearLayoutCompat) view;
            LinearLayoutCompat llToolIcon = (LinearLayoutCompat) view.findViewById(R.id.llToolIcon);
            if (llToolIcon != null) {
                AppCompatTextView tvItemAllDescription = (AppCompatTextView) view.findViewById(R.id.tv_item_all_description);
                if (tvItemAllDescription != null) {
                    AppCompatTextView tvItemAllName = (AppCompatTextView) view.findViewById(R.id.tv_item_all_name);
                    if (tvItemAllName != null) {
                        return new ItemToolsAllBinding(llRoot, ivToolIcon, llRoot, llToolIcon, tvItemAllDescription, tvItemAllName);
                    }
                    missingId = R.id.tv_item_all_name;
                } else {
                    missingId = R.id.tv_item_all_description;
                }
            } else {
                missingId = R.id.llToolIcon;
            }
        } else {
            missingId = R.id.ivToolIcon;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
