/*
 * Holds a header row rooted at a LinearLayoutCompat together with its single text view. inflate
 * creates the row, and bind looks up the text view, throwing a NullPointerException that names
 * tvToolsTop when it is absent.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class ItemToolsTopBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatTextView tvToolsTop;

    private ItemToolsTopBinding(LinearLayoutCompat rootView, AppCompatTextView tvToolsTop) {
        this.rootView = rootView;
        this.tvToolsTop = tvToolsTop;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ItemToolsTopBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true the row is added to viewGroup after inflation, so viewGroup must
     * not be null in that case. Otherwise the parent only lends layout parameters.
     */
    public static ItemToolsTopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_tools_top, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Casts the root to LinearLayoutCompat only after the text view is found. A different root
     * type therefore raises ClassCastException instead of the missing-view error.
     */
    public static ItemToolsTopBinding bind(View view) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvToolsTop);
        if (appCompatTextView != null) {
            return new ItemToolsTopBinding((LinearLayoutCompat) view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvToolsTop)));
    }
}
