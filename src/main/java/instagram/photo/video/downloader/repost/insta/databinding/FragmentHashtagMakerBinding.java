/*
 * Holds typed references to the views of the hashtag-maker layout, whose root is a DrawerLayout. A
 * caller either inflates the layout through one of the inflate overloads, both of which end in
 * bind, or calls bind on a view it already has. bind looks up each required child by id in a fixed
 * order and stops at the first absent one, throwing with that id's resource name. Otherwise it
 * passes every view to the private constructor, so an instance exists only when all fields are
 * non-null.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.hootsuite.nachos.NachoTextView;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * Instances never change after creation, because every field is final and set once by the private
 * constructor, which only bind reaches.
 */
public final class FragmentHashtagMakerBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout cardView1;
    @NonNull
    public final TextView cardView1Text;
    @NonNull
    public final LinearLayout cardView2;
    @NonNull
    public final TextView cardView2Text;
    @NonNull
    public final LinearLayout categoryLl;
    @NonNull
    public final NachoTextView hascapsSearch;
    /**
     * Refers to the same object as the root, because bind casts the root rather than searching for
     * a child.
     */
    @NonNull
    public final DrawerLayout hashDrawer;
    @NonNull
    public final ImageButton hashsearchImg;
    @NonNull
    public final TextView hashtagText;
    @NonNull
    public final LinearLayout hastagTopCl;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final FrameLayout nativeAdArea;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final LinearLayout trendingLl;
    @NonNull
    public final LinearLayout trendingLlBot;
    @NonNull
    public final LinearLayout trendingLlTop;
    @NonNull
    public final TextView trendingSearchTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton uploadImageButton;

    /**
     * Only bind calls this, and only after every lookup succeeded, so the non-null annotations
     * hold for every field.
     */
    private FragmentHashtagMakerBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull LinearLayout cardView1,
            @NonNull TextView cardView1Text, @NonNull LinearLayout cardView2,
            @NonNull TextView cardView2Text, @NonNull LinearLayout categoryLl,
            @NonNull NachoTextView hascapsSearch, @NonNull DrawerLayout hashDrawer,
            @NonNull ImageButton hashsearchImg, @NonNull TextView hashtagText,
            @NonNull LinearLayout hastagTopCl, @NonNull ImageView imageView2,
            @NonNull LinearLayout linearLayout, @NonNull FrameLayout nativeAdArea,
            @NonNull ScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView textView3, @NonNull LinearLayout trendingLl,
            @NonNull LinearLayout trendingLlBot, @NonNull LinearLayout trendingLlTop,
            @NonNull TextView trendingSearchTitle,
            @NonNull androidx.appcompat.widget.AppCompatButton uploadImageButton) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.cardView1 = cardView1;
        this.cardView1Text = cardView1Text;
        this.cardView2 = cardView2;
        this.cardView2Text = cardView2Text;
        this.categoryLl = categoryLl;
        this.hascapsSearch = hascapsSearch;
        this.hashDrawer = hashDrawer;
        this.hashsearchImg = hashsearchImg;
        this.hashtagText = hashtagText;
        this.hastagTopCl = hastagTopCl;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.nativeAdArea = nativeAdArea;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.textView3 = textView3;
        this.trendingLl = trendingLl;
        this.trendingLlBot = trendingLlBot;
        this.trendingLlTop = trendingLlTop;
        this.trendingSearchTitle = trendingSearchTitle;
        this.uploadImageButton = uploadImageButton;
    }

    /**
     * Returns the view the binding was inflated into or bound from, which is the same object as
     * hashDrawer.
     */
    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Declared below the constructor but still final, so the constructor's assignment is its only
     * value.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static FragmentHashtagMakerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used to build the root's layout params, and the root is attached afterwards
     * only on request. parent must be non-null when attachToParent is true, because addView is
     * then called on it.
     */
    @NonNull
    public static FragmentHashtagMakerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned View is the layout root
        // itself rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_hashtag_maker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the expected ids, but the root must itself be a
     * DrawerLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static FragmentHashtagMakerBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, and the return
        // inside is reached only when all lookups succeed.
        missingId: {
            // This id is read from a different generated R class than the layout, so the lookup
            // finds the view only if the inflated layout uses the same integer.
            id = com.easyfilepicker.R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.card_view1;
            LinearLayout cardView1 = rootView.findViewById(id);
            if (cardView1 == null) {
                break missingId;
            }

            id = R.id.card_view1_text;
            TextView cardView1Text = rootView.findViewById(id);
            if (cardView1Text == null) {
                break missingId;
            }

            id = R.id.card_view2;
            LinearLayout cardView2 = rootView.findViewById(id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.card_view2_text;
            TextView cardView2Text = rootView.findViewById(id);
            if (cardView2Text == null) {
                break missingId;
            }

            id = R.id.category_ll;
            LinearLayout categoryLl = rootView.findViewById(id);
            if (categoryLl == null) {
                break missingId;
            }

            // As with appBar, the id comes from another package's R class and must match the
            // integer the inflated layout carries.
            id = story.reels.downloader.video.R.id.hascapsSearch;
            NachoTextView hascapsSearch = rootView.findViewById(id);
            if (hascapsSearch == null) {
                break missingId;
            }

            // The drawer is the root view itself, so it needs no lookup and can never be reported
            // missing; the cast fails if the root is some other type.
            DrawerLayout hashDrawer = (DrawerLayout) rootView;

            id = story.reels.downloader.video.R.id.hashsearch_img;
            ImageButton hashsearchImg = rootView.findViewById(id);
            if (hashsearchImg == null) {
                break missingId;
            }

            id = R.id.hashtag_text;
            TextView hashtagText = rootView.findViewById(id);
            if (hashtagText == null) {
                break missingId;
            }

            id = R.id.hastag_top_cl;
            LinearLayout hastagTopCl = rootView.findViewById(id);
            if (hastagTopCl == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.nativeAdArea;
            FrameLayout nativeAdArea = rootView.findViewById(id);
            if (nativeAdArea == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = story.reels.downloader.video.R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.trending_ll;
            LinearLayout trendingLl = rootView.findViewById(id);
            if (trendingLl == null) {
                break missingId;
            }

            id = R.id.trending_ll_bot;
            LinearLayout trendingLlBot = rootView.findViewById(id);
            if (trendingLlBot == null) {
                break missingId;
            }

            id = R.id.trending_ll_top;
            LinearLayout trendingLlTop = rootView.findViewById(id);
            if (trendingLlTop == null) {
                break missingId;
            }

            id = R.id.trendingSearchTitle;
            TextView trendingSearchTitle = rootView.findViewById(id);
            if (trendingSearchTitle == null) {
                break missingId;
            }

            id = R.id.upload_image_button;
            androidx.appcompat.widget.AppCompatButton uploadImageButton = rootView.findViewById(id);
            if (uploadImageButton == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so rootView and hashDrawer end up
            // as one object.
            return new FragmentHashtagMakerBinding((DrawerLayout) rootView, appBar, cardView1,
                    cardView1Text, cardView2, cardView2Text, categoryLl, hascapsSearch, hashDrawer,
                    hashsearchImg, hashtagText, hastagTopCl, imageView2, linearLayout, nativeAdArea,
                    scrollView, swipeRefresh, textView3, trendingLl, trendingLlBot, trendingLlTop,
                    trendingSearchTitle, uploadImageButton);
        }
        // getResourceName turns the integer id into its package:type/entry form, so a missing
        // scroll_view is reported by that entry name. It throws Resources.NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
