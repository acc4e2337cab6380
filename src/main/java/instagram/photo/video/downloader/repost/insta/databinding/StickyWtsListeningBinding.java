/*
 * Binds the sticky_wts_listening layout: a LinearLayout root holding one ImageView and one
 * TextView, each found once by id so callers can use the fields directly. Both inflate methods end
 * in bind, which either returns a binding holding all three views or throws.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class StickyWtsListeningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final TextView textView6;

    private StickyWtsListeningBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView5,
            @NonNull TextView textView6) {
        this.rootView = rootView;
        this.imageView5 = imageView5;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickyWtsListeningBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the root gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickyWtsListeningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done only by the addView call below; a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.sticky_wts_listening, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickyWtsListeningBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        // imageView5 is looked up first, then textView6; the first lookup that returns null leaves
        // its id in id for the error message.
        missingId: {
            id = R.id.imageView5;
            ImageView imageView5 = rootView.findViewById(id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; otherwise a
            // ClassCastException is thrown instead of the missing-view error.
            return new StickyWtsListeningBinding((LinearLayout) rootView, imageView5, textView6);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
