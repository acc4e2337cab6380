/*
 * Binds the lang_item_dark layout in the same way: a ConstraintLayout root plus the TextViews
 * helloLang and langName, found by id in bind and kept in final fields. inflate inflates the
 * layout detached, adds it to the parent if asked, then calls bind. bind throws a
 * NullPointerException with the resource name when a child is missing.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class LangItemDarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView helloLang;
    /**
     * The cast root is stored here as well, so langItem and getRoot() are the same instance.
     */
    @NonNull
    public final ConstraintLayout langItem;
    @NonNull
    public final TextView langName;

    /**
     * Private; bind calls it only after both TextViews were found, so none of its arguments is
     * null.
     */
    private LangItemDarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView helloLang,
            @NonNull ConstraintLayout langItem, @NonNull TextView langName) {
        this.rootView = rootView;
        this.helloLang = helloLang;
        this.langItem = langItem;
        this.langName = langName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LangItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached and no parent layout parameters are applied; the caller must add
        // getRoot() to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LangItemDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching happens in the addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.lang_item_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LangItemDarkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The lookup order is helloLang, then langName; the first one absent decides the id in
            // the error.
            id = story.reels.downloader.video.R.id.helloLang;
            TextView helloLang = rootView.findViewById(id);
            if (helloLang == null) {
                break missingId;
            }

            // Assigned from the root without a lookup; a root of another type throws
            // ClassCastException here.
            ConstraintLayout langItem = (ConstraintLayout) rootView;

            id = story.reels.downloader.video.R.id.langName;
            TextView langName = rootView.findViewById(id);
            if (langName == null) {
                break missingId;
            }

            return new LangItemDarkBinding((ConstraintLayout) rootView, helloLang, langItem,
                    langName);
        }
        // After a break, id holds the id whose lookup returned null, and getResourceName turns it
        // into readable text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
