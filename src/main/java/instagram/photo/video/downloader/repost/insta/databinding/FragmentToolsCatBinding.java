/*
 * Binds the fragment_tools_cat layout: a LinearLayoutCompat root and one RecyclerView child. The
 * root doubles as the llRootAllTool field. inflate builds the tree and delegates to bind. bind
 * throws, naming the id, if the RecyclerView is absent.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

public final class FragmentToolsCatBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as llRootAllTool.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat llRootAllTool;

    @NonNull
    public final RecyclerView rvToolsCat;

    private FragmentToolsCatBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat llRootAllTool, @NonNull RecyclerView rvToolsCat) {
        this.rootView = rootView;
        this.llRootAllTool = llRootAllTool;
        this.rvToolsCat = rvToolsCat;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolsCatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is left to addView, so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static FragmentToolsCatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tools_cat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolsCatBinding bind(@NonNull View rootView) {
        // The root itself is cast before any lookup. A root of another type therefore throws
        // ClassCastException before rvToolsCat is searched for.
        LinearLayoutCompat llRootAllTool = (LinearLayoutCompat) rootView;

        // id holds the view being looked up, so a missing one can be named in the error below.
        int id;
        // Only one lookup can fail here. A null rvToolsCat leaves id at its value and jumps to the
        // throw.
        missingId: {
            id = R.id.rvToolsCat;
            RecyclerView rvToolsCat = rootView.findViewById(R.id.rvToolsCat);
            if (rvToolsCat == null) {
                break missingId;
            }

            return new FragmentToolsCatBinding((LinearLayoutCompat) rootView, llRootAllTool, rvToolsCat);
        }
        // Reached only when rvToolsCat was not found. The message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
