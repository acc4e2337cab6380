/*
 * Gives typed access to the activity_home layout, rooted at a DrawerLayout with a navigation view,
 * a tabs container, a ViewPager, and several text and image views. inflate builds the tree and
 * passes it to bind. bind resolves fourteen children by id in a fixed order and either returns a
 * binding with every field set or throws naming the first missing id. Compared with
 * ActivityHome2Binding, it has a tabs container and a plain ViewPager, and has no reels button,
 * bottom navigation or inner root layout. The root is exposed through both getRoot and homeNavBar.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import instagram.photo.video.downloader.repost.insta.R;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Filled from the root itself in bind, not from a lookup by id.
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
    public final LinearLayout tabsLayout;

    @NonNull
    public final TextView textView3;

    /**
     * Typed as the platform ViewPager, so the view with R.id.viewPager must be a ViewPager or a
     * subclass of it, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ViewPager viewPager;

    private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout homeNavBar,
            @NonNull CircleImageView imageView, @NonNull ConstraintLayout instoreLayout,
            @NonNull TextView instoreTextView1, @NonNull TextView instoreTextView2,
            @NonNull ImageView kyralImageView, @NonNull ConstraintLayout kyralLayout,
            @NonNull TextView kyralTextView1, @NonNull TextView kyralTextView2,
            @NonNull TextView kyralTextView3, @NonNull LinearLayout navFollow,
            @NonNull NavigationView navView, @NonNull LinearLayout tabsLayout,
            @NonNull TextView textView3, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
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
        this.tabsLayout = tabsLayout;
        this.textView3 = textView3;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends its layout params. Attachment happens afterward through addView,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named below.
        int id;
        // A null lookup breaks out of this block to the throw, with id holding the id of the view
        // that was missing. Only the first missing view in this order is named.
        missingId: {
            // This cast runs first, before id is ever assigned. A root that is not a DrawerLayout
            // throws ClassCastException before any child is checked, and that error is not turned
            // into the missing-view message. No break can occur before id's first assignment, so
            // id is always set when the throw below is reached.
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

            id = R.id.tabsLayout;
            LinearLayout tabsLayout = rootView.findViewById(id);
            if (tabsLayout == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // All fourteen lookups succeeded; the root is cast once more for rootView, so rootView
            // and homeNavBar refer to one object.
            return new ActivityHomeBinding((DrawerLayout) rootView, homeNavBar, imageView,
                    instoreLayout, instoreTextView1, instoreTextView2, kyralImageView, kyralLayout,
                    kyralTextView1, kyralTextView2, kyralTextView3, navFollow, navView, tabsLayout,
                    textView3, viewPager);
        }
        // Resolves the failing id to its resource name for the message. For example, a layout
        // without tabsLayout but with every earlier view yields a message naming the tabsLayout
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
