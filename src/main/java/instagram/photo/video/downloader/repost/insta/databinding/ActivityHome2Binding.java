/*
 * Gives typed access to the activity_home2 layout, whose root is a DrawerLayout holding a
 * navigation view, bottom navigation, a pager of the project's NoSwipePager type, and several text
 * and image views. inflate builds the tree and passes it to bind. bind resolves sixteen children
 * by id in a fixed order and returns a binding with every field set, or throws a
 * NullPointerException naming the first id that is missing. The root is exposed twice, through
 * getRoot and through homeNavBar.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.home.customs.NoSwipePager;

public final class ActivityHome2Binding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final Button btnHomeReels;

    @NonNull
    public final BottomNavigationView cbnvHome;

    @NonNull
    public final ConstraintLayout clHomeRoot;

    /**
     * Not a separate child: bind fills it with the root view cast to DrawerLayout.
     */
    @NonNull
    public final DrawerLayout homeNavBar;

    @NonNull
    public final CircleImageView imageView;

    @NonNull
    public final ConstraintLayout instoreLayout;

    @NonNull
    public final TextView instoreTextView1;

    @NonNull
    public final TextView instoreTextView2;

    @NonNull
    public final ImageView kyralImageView;

    @NonNull
    public final ConstraintLayout kyralLayout;

    @NonNull
    public final TextView kyralTextView1;

    @NonNull
    public final TextView kyralTextView2;

    @NonNull
    public final TextView kyralTextView3;

    @NonNull
    public final LinearLayout navFollow;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final TextView textView3;

    /**
     * Declared as NoSwipePager, so the view under R.id.viewPager must be of that class.
     * findViewById's generic result is cast on assignment, and a view of another class causes a
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final NoSwipePager viewPager;

    private ActivityHome2Binding(@NonNull DrawerLayout rootView, @NonNull Button btnHomeReels,
            @NonNull BottomNavigationView cbnvHome, @NonNull ConstraintLayout clHomeRoot,
            @NonNull DrawerLayout homeNavBar, @NonNull CircleImageView imageView,
            @NonNull ConstraintLayout instoreLayout, @NonNull TextView instoreTextView1,
            @NonNull TextView instoreTextView2, @NonNull ImageView kyralImageView,
            @NonNull ConstraintLayout kyralLayout, @NonNull TextView kyralTextView1,
            @NonNull TextView kyralTextView2, @NonNull TextView kyralTextView3,
            @NonNull LinearLayout navFollow, @NonNull NavigationView navView,
            @NonNull TextView textView3, @NonNull NoSwipePager viewPager) {
        this.rootView = rootView;
        this.btnHomeReels = btnHomeReels;
        this.cbnvHome = cbnvHome;
        this.clHomeRoot = clHomeRoot;
        this.homeNavBar = homeNavBar;
        this.imageView = imageView;
        this.instoreLayout = instoreLayout;
        this.instoreTextView1 = instoreTextView1;
        this.instoreTextView2 = instoreTextView2;
        this.kyralImageView = kyralImageView;
        this.kyralLayout = kyralLayout;
        this.kyralTextView1 = kyralTextView1;
        this.kyralTextView2 = kyralTextView2;
        this.kyralTextView3 = kyralTextView3;
        this.navFollow = navFollow;
        this.navView = navView;
        this.textView3 = textView3;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHome2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only provides layout params. Attaching is done by hand afterward,
        // and a null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.activity_home2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHome2Binding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named below.
        int id;
        // Every lookup sets id before the call, so a break from any check leaves the failing id
        // for the throw below. The order of lookups decides which id is reported when several are
        // missing. For example, with both navView and viewPager gone, navView is named because it
        // comes first.
        missingId: {
            id = R.id.btn_home_reels;
            Button btnHomeReels = rootView.findViewById(id);
            if (btnHomeReels == null) {
                break missingId;
            }

            id = R.id.cbnv_home;
            BottomNavigationView cbnvHome = rootView.findViewById(id);
            if (cbnvHome == null) {
                break missingId;
            }

            id = R.id.cl_home_root;
            ConstraintLayout clHomeRoot = rootView.findViewById(id);
            if (clHomeRoot == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and no id is set for it. A root that is not
            // a DrawerLayout throws ClassCastException here, after the first three lookups have
            // already passed.
            DrawerLayout homeNavBar = (DrawerLayout) rootView;

            id = R.id.imageView;
            CircleImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.instore_layout;
            ConstraintLayout instoreLayout = rootView.findViewById(id);
            if (instoreLayout == null) {
                break missingId;
            }

            id = R.id.instore_textView1;
            TextView instoreTextView1 = rootView.findViewById(id);
            if (instoreTextView1 == null) {
                break missingId;
            }

            id = R.id.instore_textView2;
            TextView instoreTextView2 = rootView.findViewById(id);
            if (instoreTextView2 == null) {
                break missingId;
            }

            id = R.id.kyral_imageView;
            ImageView kyralImageView = rootView.findViewById(id);
            if (kyralImageView == null) {
                break missingId;
            }

            id = R.id.kyral_layout;
            ConstraintLayout kyralLayout = rootView.findViewById(id);
            if (kyralLayout == null) {
                break missingId;
            }

            id = R.id.kyral_textView1;
            TextView kyralTextView1 = rootView.findViewById(id);
            if (kyralTextView1 == null) {
                break missingId;
            }

            id = R.id.kyral_textView2;
            TextView kyralTextView2 = rootView.findViewById(id);
            if (kyralTextView2 == null) {
                break missingId;
            }

            id = R.id.kyral_textView3;
            TextView kyralTextView3 = rootView.findViewById(id);
            if (kyralTextView3 == null) {
                break missingId;
            }

            id = R.id.navFollow;
            LinearLayout navFollow = rootView.findViewById(id);
            if (navFollow == null) {
                break missingId;
            }

            id = R.id.navView;
            NavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.viewPager;
            NoSwipePager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups are non-null. The root is cast again for the
            // rootView field, so rootView and homeNavBar end up as the same object.
            return new ActivityHome2Binding((DrawerLayout) rootView, btnHomeReels, cbnvHome,
                    clHomeRoot, homeNavBar, imageView, instoreLayout, instoreTextView1,
                    instoreTextView2, kyralImageView, kyralLayout, kyralTextView1, kyralTextView2,
                    kyralTextView3, navFollow, navView, textView3, viewPager);
        }
        // Converts the integer id to its resource name, such as a name ending in id/viewPager, so
        // the exception states which view the inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
