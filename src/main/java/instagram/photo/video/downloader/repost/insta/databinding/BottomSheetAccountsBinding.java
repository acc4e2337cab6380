/*
 * Binds the accounts bottom sheet layout to typed view references. inflate builds the view tree,
 * and bind looks up each required child by ID and passes them all to the private constructor. bind
 * either returns a binding with every field filled or throws before any binding exists, so callers
 * can use the public fields without null checks. The root view also serves as the sheet container
 * field.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class BottomSheetAccountsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView accountsRv;

    /**
     * Refers to the same object as the root; bind fills it by casting the root view, not by an ID
     * lookup.
     */
    @NonNull
    public final ConstraintLayout accountsSheet;

    @NonNull
    public final TextView accountsTv;

    @NonNull
    public final TextView doneButton;

    private BottomSheetAccountsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView accountsRv, @NonNull ConstraintLayout accountsSheet,
            @NonNull TextView accountsTv, @NonNull TextView doneButton) {
        this.rootView = rootView;
        this.accountsRv = accountsRv;
        this.accountsSheet = accountsSheet;
        this.accountsTv = accountsTv;
        this.doneButton = doneButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root params are not resolved against any
        // container and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAccountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. Inflating with false returns the layout's
        // own root, while parent, when non-null, still supplies its layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_accounts, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAccountsBinding bind(@NonNull View rootView) {
        // Breaks out at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = story.reels.downloader.video.R.id.accountsRv;
            RecyclerView accountsRv = (RecyclerView) rootView.findViewById(id);
            if (accountsRv == null) {
                break missingId;
            }

            // The root is cast here, between lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException once the list view has been found.
            ConstraintLayout accountsSheet = (ConstraintLayout) rootView;

            id = story.reels.downloader.video.R.id.accountsTv;
            TextView accountsTv = (TextView) rootView.findViewById(id);
            if (accountsTv == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.doneButton;
            TextView doneButton = (TextView) rootView.findViewById(id);
            if (doneButton == null) {
                break missingId;
            }

            return new BottomSheetAccountsBinding((ConstraintLayout) rootView, accountsRv,
                    accountsSheet, accountsTv, doneButton);
        }
        // id still holds the ID whose lookup returned null, so the message names the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
