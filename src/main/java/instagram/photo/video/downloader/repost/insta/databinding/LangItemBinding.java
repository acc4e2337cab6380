/*
 * Binds the lang_item layout. bind takes a ConstraintLayout root, finds the TextViews helloLang
 * and langName by id, and returns a holder whose fields point at them. The inflate overloads
 * inflate the layout and then call bind. A missing child stops bind with a NullPointerException
 * that names the id.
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

public final class LangItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView helloLang;
    /**
     * Holds the root itself, so langItem and getRoot() return one object.
     */
    @NonNull
    public final ConstraintLayout langItem;
    @NonNull
    public final TextView langName;

    private LangItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView helloLang,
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
    public static LangItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached view with no parent layout parameters applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LangItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then adding the view manually keeps the parent's layout
        // parameters while the flag decides whether to attach. A true flag with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.lang_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LangItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // helloLang is checked before langName, so when both are absent the error names
            // helloLang.
            id = story.reels.downloader.video.R.id.helloLang;
            TextView helloLang = rootView.findViewById(id);
            if (helloLang == null) {
                break missingId;
            }

            // The root cast sits between the two lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException only after helloLang was found.
            ConstraintLayout langItem = (ConstraintLayout) rootView;

            id = story.reels.downloader.video.R.id.langName;
            TextView langName = rootView.findViewById(id);
            if (langName == null) {
                break missingId;
            }

            return new LangItemBinding((ConstraintLayout) rootView, helloLang, langItem, langName);
        }
        // id still holds the lookup that broke out, and its resource name becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
