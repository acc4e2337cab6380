/*
 * Wraps the hashtag caption screen layout, a ConstraintLayout root with fourteen descendant views
 * found by ID, in one object of typed references. inflate reads the layout without attaching it
 * and may add it to a parent afterwards. It then calls bind, which checks each ID in a fixed order
 * and returns only when every view is present. If any lookup returns null, bind stops at once and
 * throws a NullPointerException with that resource's name. The root is cast rather than looked up
 * and is exposed twice: through getRoot and through the public hashCaption field.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hootsuite.nachos.NachoTextView;

import instagram.photo.video.downloader.repost.insta.R;

/**
 * 标签标题布局的视图绑定类。
 * 提供对标签标题布局文件中视图的引用。
 */
public final class HashCaptionsLayoutBinding implements ViewBinding {
    /** 根视图 */
    @NonNull
    private final ConstraintLayout rootView;

    /** 添加按钮 */
    @NonNull
    public final TextView addNowButton;

    /** 应用栏 */
    @NonNull
    public final AppBarLayout appBar;

    /** 返回箭头 */
    @NonNull
    public final ImageView backArrow;

    /** 标题栏选项卡 */
    @NonNull
    public final TabLayout captionTabBar;

    /** 约束布局 */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /** 搜索框 */
    @NonNull
    public final NachoTextView hascapsSearch;

    /** 标签标题 */
    @NonNull
    public final ConstraintLayout hashCaption;

    /** 标签搜索按钮 */
    @NonNull
    public final ImageButton hashsearchImg;

    /** 标签布局 */
    @NonNull
    public final LinearLayout hastagsLl;

    /** "Oops 2" 文本 */
    @NonNull
    public final TextView oops2Tv;

    /** "Oops" 图片 */
    @NonNull
    public final ImageView oopsImage;

    /** "Oops" 布局 */
    @NonNull
    public final ConstraintLayout oopsLayout;

    /** "Oops" 文本 */
    @NonNull
    public final TextView oopsTv;

    /** 个人资料工具栏 */
    @NonNull
    public final Toolbar profileToolBar;

    /** 滚动视图 */
    @NonNull
    public final ScrollView scrollView2;

    /**
     * 构造函数，初始化标签标题布局的视图绑定。
     */
    private HashCaptionsLayoutBinding(ConstraintLayout rootView, TextView addNowButton,
                                      AppBarLayout appBar, ImageView backArrow, TabLayout captionTabBar,
                                      ConstraintLayout constraintLayout, NachoTextView hascapsSearch,
                                      ConstraintLayout hashCaption, ImageButton hashsearchImg, LinearLayout hastagsLl,
                                      TextView oops2Tv, ImageView oopsImage, ConstraintLayout oopsLayout,
                                      TextView oopsTv, Toolbar profileToolBar, ScrollView scrollView2) {
        // bind passes the same root object for rootView and hashCaption, so these two fields
        // always refer to one view.
        this.rootView = rootView;
        this.addNowButton = addNowButton;
        this.appBar = appBar;
        this.backArrow = backArrow;
        this.captionTabBar = captionTabBar;
        this.constraintLayout = constraintLayout;
        this.hascapsSearch = hascapsSearch;
        this.hashCaption = hashCaption;
        this.hashsearchImg = hashsearchImg;
        this.hastagsLl = hastagsLl;
        this.oops2Tv = oops2Tv;
        this.oopsImage = oopsImage;
        this.oopsLayout = oopsLayout;
        this.oopsTv = oopsTv;
        this.profileToolBar = profileToolBar;
        this.scrollView2 = scrollView2;
    }

    /**
     * 获取绑定的根视图。
     *
     * @return 绑定的根视图
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 从给定的布局填充器中填充标签标题布局视图。
     *
     * @param inflater 用于填充布局的布局填充器
     * @return 绑定的标签标题布局视图
     */
    @NonNull
    public static HashCaptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 从给定的布局填充器中填充标签标题布局视图，并可选择性地将其附加到父布局。
     *
     * @param inflater    用于填充布局的布局填充器
     * @param parent      父布局，如果不为空
     * @param attachToParent 如果为 true，则将填充的视图添加到父布局
     * @return 绑定的标签标题布局视图
     */
    @NonNull
    public static HashCaptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater derive layout parameters for the root, but false keeps the
        // inflater from attaching it; attaching is left to the explicit step below.
        View root = inflater.inflate(R.layout.hash_captions_layout, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true. With a null parent it throws a
            // NullPointerException, so callers that attach must supply a real ViewGroup.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将视图绑定到给定的根视图上，并返回对应的标签标题布局视图。
     *
     * @param rootView 根视图
     * @return 绑定的标签标题布局视图
     */
    @NonNull
    public static HashCaptionsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each missing view breaks out of this labeled block and skips the return. id keeps the
        // value of the lookup that failed, so the code after the block can report which view was
        // absent.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so views after a missing
            // one are never searched.
            id = R.id.addNowButton;
            TextView addNowButton = (TextView) rootView.findViewById(id);
            if (addNowButton == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.backArrow;
            ImageView backArrow = (ImageView) rootView.findViewById(id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.caption_tab_bar;
            TabLayout captionTabBar = (TabLayout) rootView.findViewById(id);
            if (captionTabBar == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.hascapsSearch;
            // The view with this ID must be a NachoTextView or a subclass of it. A different
            // widget under the same ID makes this cast throw ClassCastException, not the
            // missing-view error.
            NachoTextView hascapsSearch = (NachoTextView) rootView.findViewById(id);
            if (hascapsSearch == null) {
                break missingId;
            }

            // No lookup here: the root itself becomes hashCaption, and this cast throws
            // ClassCastException if the layout's top view is not a ConstraintLayout. Because no ID
            // is needed, id still holds the hascapsSearch value until the next step overwrites it.
            ConstraintLayout hashCaption = (ConstraintLayout) rootView;

            id = R.id.hashsearch_img;
            // The cast requires an ImageButton. A plain ImageView with this ID would throw
            // ClassCastException.
            ImageButton hashsearchImg = (ImageButton) rootView.findViewById(id);
            if (hashsearchImg == null) {
                break missingId;
            }

            id = R.id.hastags_ll;
            LinearLayout hastagsLl = (LinearLayout) rootView.findViewById(id);
            if (hastagsLl == null) {
                break missingId;
            }

            id = R.id.oops_2_tv;
            TextView oops2Tv = (TextView) rootView.findViewById(id);
            if (oops2Tv == null) {
                break missingId;
            }

            id = R.id.oopsImage;
            ImageView oopsImage = (ImageView) rootView.findViewById(id);
            if (oopsImage == null) {
                break missingId;
            }

            id = R.id.oopsLayout;
            ConstraintLayout oopsLayout = (ConstraintLayout) rootView.findViewById(id);
            if (oopsLayout == null) {
                break missingId;
            }

            id = R.id.oopsTv;
            TextView oopsTv = (TextView) rootView.findViewById(id);
            if (oopsTv == null) {
                break missingId;
            }

            id = R.id.profileToolBar;
            Toolbar profileToolBar = (Toolbar) rootView.findViewById(id);
            if (profileToolBar == null) {
                break missingId;
            }

            // This is the last of the fourteen checks, so reaching the return below means every
            // looked-up view exists.
            id = R.id.scrollView2;
            ScrollView scrollView2 = (ScrollView) rootView.findViewById(id);
            if (scrollView2 == null) {
                break missingId;
            }

            // hashCaption is passed twice, first as the root that getRoot returns and again as the
            // public hashCaption field.
            return new HashCaptionsLayoutBinding(hashCaption, addNowButton, appBar, backArrow,
                    captionTabBar, constraintLayout, hascapsSearch, hashCaption, hashsearchImg,
                    hastagsLl, oops2Tv, oopsImage, oopsLayout, oopsTv, profileToolBar, scrollView2);
        }
        // Only a break reaches this line. If every view up to oopsImage is found but oopsLayout is
        // missing, id equals R.id.oopsLayout and the message ends with that resource's full name,
        // as returned by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
