/*
 * Holds typed references to the snippet_adjust layout, a LinearLayout root with three
 * AppCompatSeekBar controls named brightness, contrast and saturation. inflate creates the layout
 * and hands its root to bind, which finds the three seek bars by id and throws on the first one
 * absent.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class SnippetAdjustBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatSeekBar brightness;

    @NonNull
    public final AppCompatSeekBar contrast;

    /**
     * Same object as rootView and getRoot: bind takes it from the root by a cast, not by id.
     */
    @NonNull
    public final LinearLayout llAdjust;

    @NonNull
    public final AppCompatSeekBar saturation;

    private SnippetAdjustBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSeekBar brightness,
            @NonNull AppCompatSeekBar contrast, @NonNull LinearLayout llAdjust,
            @NonNull AppCompatSeekBar saturation) {
        this.rootView = rootView;
        this.brightness = brightness;
        this.contrast = contrast;
        this.llAdjust = llAdjust;
        this.saturation = saturation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnippetAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnippetAdjustBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.snippet_adjust, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnippetAdjustBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.brightness;
            AppCompatSeekBar brightness = rootView.findViewById(id);
            if (brightness == null) {
                break missingId;
            }

            id = R.id.contrast;
            AppCompatSeekBar contrast = rootView.findViewById(id);
            if (contrast == null) {
                break missingId;
            }

            // This cast sits between lookups but does not change id. A root that is not a
            // LinearLayout throws ClassCastException, and only after brightness and contrast have
            // been found.
            LinearLayout llAdjust = (LinearLayout) rootView;

            id = R.id.saturation;
            AppCompatSeekBar saturation = rootView.findViewById(id);
            if (saturation == null) {
                break missingId;
            }

            return new SnippetAdjustBinding((LinearLayout) rootView, brightness, contrast, llAdjust, saturation);
        }
        // id here is R.id.brightness, R.id.contrast or R.id.saturation, whichever lookup first
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
