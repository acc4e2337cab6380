/*
 * Binds the layout_stats layout, a ConstraintLayout root with 36 children (charts, images, linear
 * layouts, text and plain views), to final fields so callers reach each one without a lookup. The
 * inflate overloads inflate the layout detached, optionally add it to a parent, and pass the root
 * to bind. bind resolves every child by id in a fixed order, stops with a NullPointerException
 * naming the first id not found, and otherwise builds the holder through the private constructor.
 * rlRoot and the private rootView end up as the same object.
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
import androidx.viewbinding.ViewBinding;

import instagram.photo.video.downloader.repost.insta.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class LayoutStatsBinding implements ViewBinding {
    /**
     * Same instance as rlRoot; getRoot() returns it, and the caller must add it to a parent when
     * it was inflated with attachToParent false.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * LineChartView comes from the hellocharts library. The view with the matching id must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LineChartView chartComments;
    @NonNull
    public final LineChartView chartLikes;
    /**
     * imageView1 through imageView5 are looked up one after another, and each needs its own id in
     * the layout.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    /**
     * Both must be ImageViews, or their assignments in bind throw ClassCastException.
     */
    @NonNull
    public final ImageView ivLeastPopularPost;
    @NonNull
    public final ImageView ivMostPopularPost;
    /**
     * The six LinearLayout fields are checked in this declared order in bind, each after the image
     * views.
     */
    @NonNull
    public final LinearLayout llAverageLikes;
    @NonNull
    public final LinearLayout llComments;
    @NonNull
    public final LinearLayout llInstallInstats;
    @NonNull
    public final LinearLayout llLikes;
    @NonNull
    public final LinearLayout llPopularPosts;
    @NonNull
    public final LinearLayout llTotalLikes;
    /**
     * The purpleView and viewN fields are plain View, so any view class with the matching id
     * satisfies them and no cast can fail.
     */
    @NonNull
    public final View purpleView1;
    @NonNull
    public final View purpleView2;
    @NonNull
    public final View purpleView3;
    @NonNull
    public final View purpleView4;
    @NonNull
    public final View purpleView5;
    /**
     * Not looked up: bind assigns the cast root here, so this field can never trigger the
     * missing-id path.
     */
    @NonNull
    public final ConstraintLayout rlRoot;
    /**
     * The four TextViews are checked right after the root cast in bind, in the same order as
     * declared here.
     */
    @NonNull
    public final TextView tvAverageLikes;
    @NonNull
    public final TextView tvDoYouKnow;
    @NonNull
    public final TextView tvInstallInstats;
    @NonNull
    public final TextView tvTotalLikes;
    /**
     * view10 through view16 come before view5 because the fields follow the string order of their
     * names, in which "view10" sorts before "view5"; the constructor and bind keep that same
     * order.
     */
    @NonNull
    public final View view10;
    @NonNull
    public final View view11;
    @NonNull
    public final View view12;
    @NonNull
    public final View view13;
    @NonNull
    public final View view14;
    @NonNull
    public final View view15;
    @NonNull
    public final View view16;
    @NonNull
    public final View view5;
    @NonNull
    public final View view6;
    @NonNull
    public final View view7;
    @NonNull
    public final View view8;
    @NonNull
    public final View view9;

    /**
     * Private, so the only way in is bind. Parameters follow the field order, and swapping two of
     * the same type would still compile but wire the wrong view.
     */
    private LayoutStatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LineChartView chartComments, @NonNull LineChartView chartLikes,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView imageView4,
            @NonNull ImageView imageView5, @NonNull ImageView ivLeastPopularPost,
            @NonNull ImageView ivMostPopularPost, @NonNull LinearLayout llAverageLikes,
            @NonNull LinearLayout llComments, @NonNull LinearLayout llInstallInstats,
            @NonNull LinearLayout llLikes, @NonNull LinearLayout llPopularPosts,
            @NonNull LinearLayout llTotalLikes, @NonNull View purpleView1,
            @NonNull View purpleView2, @NonNull View purpleView3, @NonNull View purpleView4,
            @NonNull View purpleView5, @NonNull ConstraintLayout rlRoot,
            @NonNull TextView tvAverageLikes, @NonNull TextView tvDoYouKnow,
            @NonNull TextView tvInstallInstats, @NonNull TextView tvTotalLikes,
            @NonNull View view10, @NonNull View view11, @NonNull View view12,
            @NonNull View view13, @NonNull View view14, @NonNull View view15,
            @NonNull View view16, @NonNull View view5, @NonNull View view6,
            @NonNull View view7, @NonNull View view8, @NonNull View view9) {
        // Plain assignment with no null check; non-null values are guaranteed only because bind
        // checks before calling.
        this.rootView = rootView;
        this.chartComments = chartComments;
        this.chartLikes = chartLikes;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.ivLeastPopularPost = ivLeastPopularPost;
        this.ivMostPopularPost = ivMostPopularPost;
        this.llAverageLikes = llAverageLikes;
        this.llComments = llComments;
        this.llInstallInstats = llInstallInstats;
        this.llLikes = llLikes;
        this.llPopularPosts = llPopularPosts;
        this.llTotalLikes = llTotalLikes;
        this.purpleView1 = purpleView1;
        this.purpleView2 = purpleView2;
        this.purpleView3 = purpleView3;
        this.purpleView4 = purpleView4;
        this.purpleView5 = purpleView5;
        this.rlRoot = rlRoot;
        this.tvAverageLikes = tvAverageLikes;
        this.tvDoYouKnow = tvDoYouKnow;
        this.tvInstallInstats = tvInstallInstats;
        this.tvTotalLikes = tvTotalLikes;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
    }

    /**
     * Returns the ConstraintLayout root, the same object exposed as rlRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: a null parent and false, so the returned root has no parent and no
     * parent-derived layout parameters.
     */
    @NonNull
    public static LayoutStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the inflater uses parent for layout parameters
        // only and the addView below does the attaching. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends in bind, so the missing-view check applies to freshly inflated
        // views and to roots passed to bind directly.
        return bind(root);
    }

    /**
     * Works on any existing root, including one inflated elsewhere, as long as it is a
     * ConstraintLayout holding all the listed ids.
     */
    @NonNull
    public static LayoutStatsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every successful lookup falls through to the return inside this block. Any break jumps
        // past it, with id holding the failing id.
        missingId: {
            // Lookups run in the order written, so when several views are absent the error names
            // the earliest. If llLikes and view9 are both missing, the twelve lookups before
            // llLikes succeed, the message names llLikes, and view9 is never looked up.
            id = R.id.chartComments;
            // findViewById searches the root and its descendants, so a child nested at any depth
            // below the root is found.
            LineChartView chartComments = rootView.findViewById(id);
            // This null test is what makes the field non-null, despite the Nullable-free signature
            // of findViewById's result.
            if (chartComments == null) {
                break missingId;
            }

            id = R.id.chartLikes;
            LineChartView chartLikes = rootView.findViewById(id);
            if (chartLikes == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.imageView1;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = rootView.findViewById(id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = rootView.findViewById(id);
            if (imageView5 == null) {
                break missingId;
            }

            // Two more ImageViews. A missing one ends the scan here, before any LinearLayout is
            // looked up.
            id = R.id.ivLeastPopularPost;
            ImageView ivLeastPopularPost = rootView.findViewById(id);
            if (ivLeastPopularPost == null) {
                break missingId;
            }

            id = R.id.ivMostPopularPost;
            ImageView ivMostPopularPost = rootView.findViewById(id);
            if (ivMostPopularPost == null) {
                break missingId;
            }

            id = R.id.llAverageLikes;
            LinearLayout llAverageLikes = rootView.findViewById(id);
            if (llAverageLikes == null) {
                break missingId;
            }

            id = R.id.llComments;
            LinearLayout llComments = rootView.findViewById(id);
            if (llComments == null) {
                break missingId;
            }

            id = R.id.llInstallInstats;
            LinearLayout llInstallInstats = rootView.findViewById(id);
            if (llInstallInstats == null) {
                break missingId;
            }

            id = R.id.llLikes;
            LinearLayout llLikes = rootView.findViewById(id);
            if (llLikes == null) {
                break missingId;
            }

            id = R.id.llPopularPosts;
            LinearLayout llPopularPosts = rootView.findViewById(id);
            if (llPopularPosts == null) {
                break missingId;
            }

            id = R.id.llTotalLikes;
            LinearLayout llTotalLikes = rootView.findViewById(id);
            if (llTotalLikes == null) {
                break missingId;
            }

            // The five purple views are bound as plain View, so for them only a missing id, never
            // a wrong type, ends bind.
            id = R.id.purpleView1;
            View purpleView1 = rootView.findViewById(id);
            if (purpleView1 == null) {
                break missingId;
            }

            id = R.id.purpleView2;
            View purpleView2 = rootView.findViewById(id);
            if (purpleView2 == null) {
                break missingId;
            }

            id = R.id.purpleView3;
            View purpleView3 = rootView.findViewById(id);
            if (purpleView3 == null) {
                break missingId;
            }

            id = R.id.purpleView4;
            View purpleView4 = rootView.findViewById(id);
            if (purpleView4 == null) {
                break missingId;
            }

            id = R.id.purpleView5;
            View purpleView5 = rootView.findViewById(id);
            if (purpleView5 == null) {
                break missingId;
            }

            // Placed between purpleView5 and tvAverageLikes to keep name order. A root that is not
            // a ConstraintLayout throws ClassCastException here, after the twenty earlier lookups
            // have all succeeded.
            ConstraintLayout rlRoot = (ConstraintLayout) rootView;

            // The TextView lookups throw ClassCastException if the matching id belongs to a
            // non-TextView.
            id = R.id.tvAverageLikes;
            TextView tvAverageLikes = rootView.findViewById(id);
            if (tvAverageLikes == null) {
                break missingId;
            }

            id = R.id.tvDoYouKnow;
            TextView tvDoYouKnow = rootView.findViewById(id);
            if (tvDoYouKnow == null) {
                break missingId;
            }

            id = R.id.tvInstallInstats;
            TextView tvInstallInstats = rootView.findViewById(id);
            if (tvInstallInstats == null) {
                break missingId;
            }

            id = R.id.tvTotalLikes;
            TextView tvTotalLikes = rootView.findViewById(id);
            if (tvTotalLikes == null) {
                break missingId;
            }

            // The numbered plain views start at view10 here and reach view5 through view9 only
            // after view16.
            id = R.id.view10;
            View view10 = rootView.findViewById(id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view11;
            View view11 = rootView.findViewById(id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            View view12 = rootView.findViewById(id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.view13;
            View view13 = rootView.findViewById(id);
            if (view13 == null) {
                break missingId;
            }

            id = R.id.view14;
            View view14 = rootView.findViewById(id);
            if (view14 == null) {
                break missingId;
            }

            id = R.id.view15;
            View view15 = rootView.findViewById(id);
            if (view15 == null) {
                break missingId;
            }

            id = R.id.view16;
            View view16 = rootView.findViewById(id);
            if (view16 == null) {
                break missingId;
            }

            // view5 is looked up after view16 because the order is the string order of the names.
            id = R.id.view5;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = rootView.findViewById(id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = rootView.findViewById(id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.view8;
            View view8 = rootView.findViewById(id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view9;
            View view9 = rootView.findViewById(id);
            if (view9 == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter, and rlRoot, already that same
            // cast reference, is passed separately.
            return new LayoutStatsBinding((ConstraintLayout) rootView, chartComments, chartLikes,
                    imageView1, imageView2, imageView3, imageView4, imageView5, ivLeastPopularPost,
                    ivMostPopularPost, llAverageLikes, llComments, llInstallInstats, llLikes, llPopularPosts,
                    llTotalLikes, purpleView1, purpleView2, purpleView3, purpleView4, purpleView5, rlRoot,
                    tvAverageLikes, tvDoYouKnow, tvInstallInstats, tvTotalLikes, view10, view11, view12, view13,
                    view14, view15, view16, view5, view6, view7, view8, view9);
        }
        // getResourceName maps the numeric id back to a package:type/entry name for the message;
        // this line is reached only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning a partly filled object, makes a layout that lacks
        // any of the 36 ids fail when bind runs rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
