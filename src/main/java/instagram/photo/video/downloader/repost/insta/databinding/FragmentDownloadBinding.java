/*
 * Holds direct references to the views of the fragment_download layout so callers can reach them
 * without repeated lookups. inflate turns the layout into a view tree and hands its root to bind.
 * bind looks up each required id in a fixed order, casts the result to the declared widget type
 * and passes everything to the private constructor. The root itself must be a ConstraintLayout and
 * is stored twice, as rootView and as clDownloadMain. If any lookup returns null, bind stops and
 * throws a NullPointerException naming the resource entry of the missing id, so a binding is
 * either fully populated or never created.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.willy.ratingbar.ScaleRatingBar;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.utils.MyAdvancedWebView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. All fields are final
 * and set once in the constructor, so an instance stays tied to the one inflated tree it was built
 * from; inflating the layout again needs a new binding, and the old references keep pointing at
 * the old views.
 */
public final class FragmentDownloadBinding implements ViewBinding {
    /**
     * The inflated root, kept private and exposed only through getRoot. bind passes the same
     * object for clDownloadMain, so both names refer to one ConstraintLayout, and a change made
     * through either is seen through the other.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled by the first lookup in bind, through the anonymousStoryTV id. If this id is absent
     * from the tree, bind throws before searching for any other view, and the error message names
     * this id even if later ones are missing too.
     */
    @NonNull
    public final TextView anonymousStoryTV;

    /**
     * Typed as plain View, so bind does no cast on it and accepts whatever widget class carries
     * the bottomLine id. A caller that needs a more specific type must cast it itself and accept
     * that cast's failure mode.
     */
    @NonNull
    public final View bottomLine;

    /**
     * Not found by id at all: bind casts the root it was given and stores it here, so this is the
     * same object as rootView. A root of any other class makes bind throw ClassCastException
     * instead of the missing-view NullPointerException.
     */
    @NonNull
    public final ConstraintLayout clDownloadMain;

    /**
     * Found through the clg_photo_layout id, the third lookup. The cast to LinearLayout means a
     * different widget class under that id fails inside bind with ClassCastException, not with the
     * missing-view message, so the field type and the layout must change together.
     */
    @NonNull
    public final LinearLayout clgPhotoLayout;

    /**
     * ImageView bound from the closeDownloadCard id. Being final, it keeps pointing at the view
     * from the tree that was passed to bind, even if that view is later removed from its parent.
     */
    @NonNull
    public final ImageView closeDownloadCard;

    /**
     * Bound from the cvImageEditor id and cast to ConstraintLayout. The field type is the only
     * check bind makes on the widget, so changing the widget class in the layout requires changing
     * this type and the matching cast in bind.
     */
    @NonNull
    public final ConstraintLayout cvImageEditor;

    /**
     * LinearLayout bound from the download id. findViewById returns the first match it reaches, so
     * if the layout ever gives this id to more than one view, only that first one is reachable
     * here.
     */
    @NonNull
    public final LinearLayout download;

    /**
     * ImageView bound from downloadI, looked up right after download and before downloadInfoCard.
     * The lookup order only matters for the error: when several ids are missing, the first one in
     * this order is the one reported.
     */
    @NonNull
    public final ImageView downloadI;

    /**
     * ConstraintLayout bound from downloadInfoCard. Like every field filled by bind it is never
     * null once the constructor has run, because bind calls the constructor only after every check
     * has passed.
     */
    @NonNull
    public final ConstraintLayout downloadInfoCard;

    /**
     * One of two ContentLoadingProgressBar fields, bound from the downloadL id. loaderD is found
     * under its own id, so the two refer to separate widgets and showing or hiding one leaves the
     * other as it was.
     */
    @NonNull
    public final ContentLoadingProgressBar downloadL;

    /**
     * LinearLayout from the download_parent_layout id; the field name is the camel-case form of
     * that id, the pattern most fields here follow.
     */
    @NonNull
    public final LinearLayout downloadParentLayout;

    /**
     * LinearLayout from the download_paste id, the eleventh view bind searches for; a null here
     * still leaves id holding download_paste for the error message.
     */
    @NonNull
    public final LinearLayout downloadPaste;

    /**
     * TextView from the downloadText id. Any subclass of TextView placed under this id still
     * passes the cast, so switching the layout to a more specific text widget keeps bind working
     * without touching this class.
     */
    @NonNull
    public final TextView downloadText;

    /**
     * RelativeLayout from the dpCreate id. bind then fetches dpCreate_image and dpCreate_text, but
     * all three are searched from the root, not from inside this view, so nothing here checks that
     * the image and text are its children.
     */
    @NonNull
    public final RelativeLayout dpCreate;

    /**
     * AppCompatImageView from the dpCreate_image id; the cast requires that class or a subclass at
     * this id, and a plain ImageView instance there would fail it with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView dpCreateImage;

    /**
     * AppCompatTextView from the dpCreate_text id, the last of the three dpCreate views in lookup
     * order.
     */
    @NonNull
    public final AppCompatTextView dpCreateText;

    /**
     * TextView from the enjoyingText id, looked up between the dpCreate views and
     * fbl_download_users; its order decides only which id is named when more than one is missing.
     */
    @NonNull
    public final TextView enjoyingText;

    /**
     * FlexboxLayout from the fbl_download_users id. Declaring the field with this type makes the
     * binding depend on the flexbox library at compile time, and the cast in bind needs the view
     * under this id to be that class.
     */
    @NonNull
    public final FlexboxLayout fblDownloadUsers;

    /**
     * ConstraintLayout from the feedbackCard id. feedbackEt, ignoreButtonFeedback,
     * submitButtonFeedback and titleFeedback are each found separately from the root by their own
     * ids rather than from inside this view.
     */
    @NonNull
    public final ConstraintLayout feedbackCard;

    /**
     * EditText from the feedbackEt id. Because the field holds the widget itself, reading its text
     * later gives the current contents, not a value captured when bind ran.
     */
    @NonNull
    public final EditText feedbackEt;

    /**
     * FrameLayout from the fl_download_stories id; a view of another class under this id makes the
     * cast in bind throw ClassCastException.
     */
    @NonNull
    public final FrameLayout flDownloadStories;

    /**
     * RecyclerView from the freqRcv id. Nothing in this class sets an adapter or layout manager,
     * so the caller must supply both before the list can show anything.
     */
    @NonNull
    public final RecyclerView freqRcv;

    /**
     * CardView from the freqVisitedLayout id, looked up just after freqRcv; bind does not check
     * how the two are nested in the tree.
     */
    @NonNull
    public final CardView freqVisitedLayout;

    /**
     * TextView from the ig_stories_tv id; it sits between freqVisitedLayout and
     * ignoreButtonFeedback in the lookup chain.
     */
    @NonNull
    public final TextView igStoriesTv;

    /**
     * Declared as a TextView, not a Button, and bound from the ignoreButtonFeedback id; nothing
     * here attaches listeners, so any click handling must be set up by the caller.
     */
    @NonNull
    public final TextView ignoreButtonFeedback;

    /**
     * ConstraintLayout from the insideInfo id. Lookups search the whole tree from the root, so
     * moving this view elsewhere in the hierarchy does not affect bind as long as the id and class
     * stay the same.
     */
    @NonNull
    public final ConstraintLayout insideInfo;

    /**
     * ImageView from the ivDownload id. It is a separate widget from downloadI, which has its own
     * id, even though both are ImageViews.
     */
    @NonNull
    public final ImageView ivDownload;

    /**
     * ImageView from the learn_how_to_download id, the last lookup before the llCaptionGenerator
     * views.
     */
    @NonNull
    public final ImageView learnHowToDownload;

    /**
     * RelativeLayout from the llCaptionGenerator id, the first of four similar groups (caption
     * generator, collage maker, hashtag maker, photo grid) that each bind a container, an
     * AppCompatImageView and an AppCompatTextView by separate ids.
     */
    @NonNull
    public final RelativeLayout llCaptionGenerator;

    /**
     * AppCompatImageView from the llCaptionGenerator_image id; the _image suffix of the id becomes
     * Image in the field name.
     */
    @NonNull
    public final AppCompatImageView llCaptionGeneratorImage;

    /**
     * AppCompatTextView from the llCaptionGenerator_text id, completing the caption generator
     * group.
     */
    @NonNull
    public final AppCompatTextView llCaptionGeneratorText;

    /**
     * RelativeLayout from the llCollageMaker id; as with the other groups, its image and text are
     * searched from the root, not from inside it.
     */
    @NonNull
    public final RelativeLayout llCollageMaker;

    /**
     * AppCompatImageView from the llCollageMaker_image id.
     */
    @NonNull
    public final AppCompatImageView llCollageMakerImage;

    /**
     * AppCompatTextView from the llCollageMaker_text id, the last of the collage maker group in
     * lookup order.
     */
    @NonNull
    public final AppCompatTextView llCollageMakerText;

    /**
     * LinearLayout from the ll_download_dynamic_content id. bind only fetches it and adds no
     * children, so it holds whatever the layout file puts in it until callers change that.
     */
    @NonNull
    public final LinearLayout llDownloadDynamicContent;

    /**
     * AppCompatImageView from the llHashTagMaker_image id. Unlike the other three groups, the
     * image is looked up before its container, llHashTagMaker_layout; the order changes only which
     * id is reported when several are missing.
     */
    @NonNull
    public final AppCompatImageView llHashTagMakerImage;

    /**
     * Container of the hashtag group, from the llHashTagMaker_layout id; its field name carries a
     * Layout suffix that the caption, collage and photo grid containers lack.
     */
    @NonNull
    public final RelativeLayout llHashTagMakerLayout;

    /**
     * AppCompatTextView from the llHashTagMaker_text id, looked up after the container.
     */
    @NonNull
    public final AppCompatTextView llHashTagMakerText;

    /**
     * RelativeLayout from the llPhotoGrid id, the container of the fourth group.
     */
    @NonNull
    public final RelativeLayout llPhotoGrid;

    /**
     * AppCompatImageView from the llPhotoGrid_image id.
     */
    @NonNull
    public final AppCompatImageView llPhotoGridImage;

    /**
     * AppCompatTextView from the llPhotoGrid_text id, the last view of the four groups.
     */
    @NonNull
    public final AppCompatTextView llPhotoGridText;

    /**
     * Despite the ll prefix this field is a plain View and bind skips the cast, so any widget
     * class under the llResize id is accepted; callers needing layout-specific methods must cast
     * it themselves.
     */
    @NonNull
    public final View llResize;

    /**
     * The second ContentLoadingProgressBar field, bound from the loaderD id; separate from
     * downloadL.
     */
    @NonNull
    public final ContentLoadingProgressBar loaderD;

    /**
     * TextView from the login_stories id.
     */
    @NonNull
    public final TextView loginStories;

    /**
     * FrameLayout from the nativeAdArea id. It is required like every other id, so the layout must
     * contain it even when nothing is shown in it, or bind throws.
     */
    @NonNull
    public final FrameLayout nativeAdArea;

    /**
     * LinearLayout from the native_big_ad id, looked up right after nativeAdArea.
     */
    @NonNull
    public final LinearLayout nativeBigAd;

    /**
     * NestedScrollView from the nestedScrollView id; bind only fetches it and leaves its scroll
     * position as the layout sets it.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * TextView from the openDownloadedItem id.
     */
    @NonNull
    public final TextView openDownloadedItem;

    /**
     * ViewPager2 from the randomPager id. As with the RecyclerView fields, no adapter is set here,
     * and a ViewPager2 shows no pages until one is supplied.
     */
    @NonNull
    public final ViewPager2 randomPager;

    /**
     * ConstraintLayout from the rateUs id; rateUsButton, rateUsText and ratingStars are each
     * searched from the root by their own ids, not from inside this view.
     */
    @NonNull
    public final ConstraintLayout rateUs;

    /**
     * TextView from the rateUsButton id; like the feedback buttons it is declared as a TextView,
     * and listeners must be attached by callers.
     */
    @NonNull
    public final TextView rateUsButton;

    /**
     * TextView from the rateUsText id.
     */
    @NonNull
    public final TextView rateUsText;

    /**
     * ScaleRatingBar from the ratingStars id; this field type ties the binding to the rating bar
     * library, and the cast in bind requires that class at this id.
     */
    @NonNull
    public final ScaleRatingBar ratingStars;

    /**
     * TextView from the remindLaterButton id, the last of the rate-us views in lookup order.
     */
    @NonNull
    public final TextView remindLaterButton;

    /**
     * RecyclerView from the rvStoriesD id; as with freqRcv, no adapter or layout manager is set
     * here.
     */
    @NonNull
    public final RecyclerView rvStoriesD;

    /**
     * LinearLayout from the save_insta_one_click id. tvSaveInstaOneClick is a separate TextView
     * found near the end of bind, not a child reached through this field.
     */
    @NonNull
    public final LinearLayout saveInstaOneClick;

    /**
     * EditText from the search id; holding the widget means its text is read live, not copied at
     * bind time.
     */
    @NonNull
    public final EditText search;

    /**
     * LinearLayout from the search_layout id.
     */
    @NonNull
    public final LinearLayout searchLayout;

    /**
     * TextView from the searchTitle id.
     */
    @NonNull
    public final TextView searchTitle;

    /**
     * ConstraintLayout from the search_view_layout id, distinct from searchLayout, which is a
     * LinearLayout under its own id.
     */
    @NonNull
    public final ConstraintLayout searchViewLayout;

    /**
     * TextView from the seeAllBtn id.
     */
    @NonNull
    public final TextView seeAllBtn;

    /**
     * AppCompatImageView from the showAccountsSheet id, the last lookup before the two
     * storiesLayoutD views.
     */
    @NonNull
    public final AppCompatImageView showAccountsSheet;

    /**
     * Bound through R.id.stories_layoutD. This is not the same view as storiesLayoutD1.
     */
    @NonNull
    public final ConstraintLayout storiesLayoutD;

    /**
     * Distinct from storiesLayoutD despite the similar name. It is a LinearLayout bound through
     * R.id.storiesLayoutD, while storiesLayoutD is a ConstraintLayout bound through
     * R.id.stories_layoutD.
     */
    @NonNull
    public final LinearLayout storiesLayoutD1;

    /**
     * ConstraintLayout from the stories_layout_logged_out id, looked up right after
     * storiesLayoutD1.
     */
    @NonNull
    public final ConstraintLayout storiesLayoutLoggedOut;

    /**
     * ImageView from the storiesMainImage id.
     */
    @NonNull
    public final ImageView storiesMainImage;

    /**
     * TextView from the stories_title_tv id.
     */
    @NonNull
    public final TextView storiesTitleTv;

    /**
     * TextView from the submitButtonFeedback id; like ignoreButtonFeedback it is searched from the
     * root, not from inside feedbackCard.
     */
    @NonNull
    public final TextView submitButtonFeedback;

    /**
     * TextView from the titleFeedback id.
     */
    @NonNull
    public final TextView titleFeedback;

    /**
     * TextView from the titleImageEditor id; bind does not check that it sits inside
     * cvImageEditor.
     */
    @NonNull
    public final TextView titleImageEditor;

    /**
     * LinearLayout from the topDeck id.
     */
    @NonNull
    public final LinearLayout topDeck;

    /**
     * TextView from the tvSaveInstaOneClick id, the next-to-last lookup in bind.
     */
    @NonNull
    public final TextView tvSaveInstaOneClick;

    /**
     * MyAdvancedWebView from the webView id, the last lookup in bind. The constructor runs only
     * after this check, so reaching it means all earlier views were found and cast.
     */
    @NonNull
    public final MyAdvancedWebView webView;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. It stores each reference as given and does no lookups, casts or checks of its own.
     */
    private FragmentDownloadBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView anonymousStoryTV,
                                     @NonNull View bottomLine,
                                     @NonNull ConstraintLayout clDownloadMain,
                                     @NonNull LinearLayout clgPhotoLayout,
                                     @NonNull ImageView closeDownloadCard,
                                     @NonNull ConstraintLayout cvImageEditor,
                                     @NonNull LinearLayout download,
                                     @NonNull ImageView downloadI,
                                     @NonNull ConstraintLayout downloadInfoCard,
                                     @NonNull ContentLoadingProgressBar downloadL,
                                     @NonNull LinearLayout downloadParentLayout,
                                     @NonNull LinearLayout downloadPaste,
                                     @NonNull TextView downloadText,
                                     @NonNull RelativeLayout dpCreate,
                                     @NonNull AppCompatImageView dpCreateImage,
                                     @NonNull AppCompatTextView dpCreateText,
                                     @NonNull TextView enjoyingText,
                                     @NonNull FlexboxLayout fblDownloadUsers,
                                     @NonNull ConstraintLayout feedbackCard,
                                     @NonNull EditText feedbackEt,
                                     @NonNull FrameLayout flDownloadStories,
                                     @NonNull RecyclerView freqRcv,
                                     @NonNull CardView freqVisitedLayout,
                                     @NonNull TextView igStoriesTv,
                                     @NonNull TextView ignoreButtonFeedback,
                                     @NonNull ConstraintLayout insideInfo,
                                     @NonNull ImageView ivDownload,
                                     @NonNull ImageView learnHowToDownload,
                                     @NonNull RelativeLayout llCaptionGenerator,
                                     @NonNull AppCompatImageView llCaptionGeneratorImage,
                                     @NonNull AppCompatTextView llCaptionGeneratorText,
                                     @NonNull RelativeLayout llCollageMaker,
                                     @NonNull AppCompatImageView llCollageMakerImage,
                                     @NonNull AppCompatTextView llCollageMakerText,
                                     @NonNull LinearLayout llDownloadDynamicContent,
                                     @NonNull AppCompatImageView llHashTagMakerImage,
                                     @NonNull RelativeLayout llHashTagMakerLayout,
                                     @NonNull AppCompatTextView llHashTagMakerText,
                                     @NonNull RelativeLayout llPhotoGrid,
                                     @NonNull AppCompatImageView llPhotoGridImage,
                                     @NonNull AppCompatTextView llPhotoGridText,
                                     @NonNull View llResize,
                                     @NonNull ContentLoadingProgressBar loaderD,
                                     @NonNull TextView loginStories,
                                     @NonNull FrameLayout nativeAdArea,
                                     @NonNull LinearLayout nativeBigAd,
                                     @NonNull NestedScrollView nestedScrollView,
                                     @NonNull TextView openDownloadedItem,
                                     @NonNull ViewPager2 randomPager,
                                     @NonNull ConstraintLayout rateUs,
                                     @NonNull TextView rateUsButton,
                                     @NonNull TextView rateUsText,
                                     @NonNull ScaleRatingBar ratingStars,
                                     @NonNull TextView remindLaterButton,
                                     @NonNull RecyclerView rvStoriesD,
                                     @NonNull LinearLayout saveInstaOneClick,
                                     @NonNull EditText search,
                                     @NonNull LinearLayout searchLayout,
                                     @NonNull TextView searchTitle,
                                     @NonNull ConstraintLayout searchViewLayout,
                                     @NonNull TextView seeAllBtn,
                                     @NonNull AppCompatImageView showAccountsSheet,
                                     @NonNull ConstraintLayout storiesLayoutD,
                                     @NonNull LinearLayout storiesLayoutD1,
                                     @NonNull ConstraintLayout storiesLayoutLoggedOut,
                                     @NonNull ImageView storiesMainImage,
                                     @NonNull TextView storiesTitleTv,
                                     @NonNull TextView submitButtonFeedback,
                                     @NonNull TextView titleFeedback,
                                     @NonNull TextView titleImageEditor,
                                     @NonNull LinearLayout topDeck,
                                     @NonNull TextView tvSaveInstaOneClick,
                                     @NonNull MyAdvancedWebView webView) {
        // rootView and clDownloadMain receive the same object, because bind passes the root both
        // as the first argument and as clDownloadMain.
        this.rootView = rootView;
        this.anonymousStoryTV = anonymousStoryTV;
        this.bottomLine = bottomLine;
        this.clDownloadMain = clDownloadMain;
        this.clgPhotoLayout = clgPhotoLayout;
        this.closeDownloadCard = closeDownloadCard;
        this.cvImageEditor = cvImageEditor;
        this.download = download;
        this.downloadI = downloadI;
        this.downloadInfoCard = downloadInfoCard;
        this.downloadL = downloadL;
        this.downloadParentLayout = downloadParentLayout;
        this.downloadPaste = downloadPaste;
        this.downloadText = downloadText;
        this.dpCreate = dpCreate;
        this.dpCreateImage = dpCreateImage;
        this.dpCreateText = dpCreateText;
        this.enjoyingText = enjoyingText;
        this.fblDownloadUsers = fblDownloadUsers;
        this.feedbackCard = feedbackCard;
        this.feedbackEt = feedbackEt;
        this.flDownloadStories = flDownloadStories;
        this.freqRcv = freqRcv;
        this.freqVisitedLayout = freqVisitedLayout;
        this.igStoriesTv = igStoriesTv;
        this.ignoreButtonFeedback = ignoreButtonFeedback;
        this.insideInfo = insideInfo;
        this.ivDownload = ivDownload;
        this.learnHowToDownload = learnHowToDownload;
        this.llCaptionGenerator = llCaptionGenerator;
        this.llCaptionGeneratorImage = llCaptionGeneratorImage;
        this.llCaptionGeneratorText = llCaptionGeneratorText;
        this.llCollageMaker = llCollageMaker;
        this.llCollageMakerImage = llCollageMakerImage;
        this.llCollageMakerText = llCollageMakerText;
        this.llDownloadDynamicContent = llDownloadDynamicContent;
        this.llHashTagMakerImage = llHashTagMakerImage;
        this.llHashTagMakerLayout = llHashTagMakerLayout;
        this.llHashTagMakerText = llHashTagMakerText;
        this.llPhotoGrid = llPhotoGrid;
        this.llPhotoGridImage = llPhotoGridImage;
        this.llPhotoGridText = llPhotoGridText;
        this.llResize = llResize;
        this.loaderD = loaderD;

        // loginStories is assigned in the same order as its constructor parameter; the constructor
        // has no side effects, so assignment order carries no runtime meaning.
        this.loginStories = loginStories;

        this.nativeAdArea = nativeAdArea;
        this.nativeBigAd = nativeBigAd;
        this.nestedScrollView = nestedScrollView;
        this.openDownloadedItem = openDownloadedItem;
        this.randomPager = randomPager;
        this.rateUs = rateUs;
        this.rateUsButton = rateUsButton;
        this.rateUsText = rateUsText;
        this.ratingStars = ratingStars;
        this.remindLaterButton = remindLaterButton;
        this.rvStoriesD = rvStoriesD;
        this.saveInstaOneClick = saveInstaOneClick;
        this.search = search;
        this.searchLayout = searchLayout;
        this.searchTitle = searchTitle;
        this.searchViewLayout = searchViewLayout;
        this.seeAllBtn = seeAllBtn;
        this.showAccountsSheet = showAccountsSheet;
        this.storiesLayoutD = storiesLayoutD;
        this.storiesLayoutD1 = storiesLayoutD1;
        this.storiesLayoutLoggedOut = storiesLayoutLoggedOut;
        this.storiesMainImage = storiesMainImage;
        this.storiesTitleTv = storiesTitleTv;
        this.submitButtonFeedback = submitButtonFeedback;
        this.titleFeedback = titleFeedback;
        this.titleImageEditor = titleImageEditor;
        this.topDeck = topDeck;
        this.tvSaveInstaOneClick = tvSaveInstaOneClick;
        // webView is stored last; after this the instance is complete and no field is ever
        // reassigned.
        this.webView = webView;
    }

    /**
     * Satisfies ViewBinding by returning the stored root with no lookup; this is the same view
     * that inflate attaches to parent when asked.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false. With no parent, the inflater cannot build
     * layout params for the root from its XML layout attributes, and the returned root is detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null together with false keeps the three-argument form from calling addView on a
        // null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_download, attaches it to parent if asked, then binds it. If bind throws
     * after addView, the root has already been added to parent.
     */
    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here while still supplying parent lets the inflater build layout params
        // from parent while returning the layout root itself; with true, inflate would return
        // parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_download, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the root returned by the inflater, so the lookups see the same tree
        // whether or not it was attached.
        return bind(root);
    }

    /**
     * Looks up every required child of view in a fixed order, nesting one null check per view so
     * each success leads to the next lookup. Only when all pass does it build the binding, and any
     * null falls out of the nest to the error path at the end. Example: if nativeAdArea is absent,
     * id still holds its id, control skips every inner block, and the thrown message reads Missing
     * required view with ID: followed by a name such as package:id/nativeAdArea.
     */
    @NonNull
    public static FragmentDownloadBinding bind(@NonNull View view) {
        // id is set just before each lookup and never cleared, so after a null result it still
        // holds the failing view's id for the message at the end.
        int id = story.reels.downloader.video.R.id.anonymousStoryTV;
        // findViewById searches view and its descendants; null here means no view in the tree
        // carries this id, while a view of the wrong class makes the cast throw ClassCastException
        // before the null test.
        TextView anonymousStoryTV = (TextView) view.findViewById(story.reels.downloader.video.R.id.anonymousStoryTV);
        if (anonymousStoryTV != null) {
            id = story.reels.downloader.video.R.id.bottomLine;
            // No cast here, matching the plain View type of the bottomLine field.
            View bottomLine = view.findViewById(story.reels.downloader.video.R.id.bottomLine);
            if (bottomLine != null) {
                // The root is cast, not searched. This cast runs after the first two lookups have
                // passed, so a root that is not a ConstraintLayout throws ClassCastException here
                // rather than the missing-view error.
                ConstraintLayout clDownloadMain = (ConstraintLayout) view;
                // From here the pattern repeats for each view: set id, look up and cast, then test
                // for null before going one level deeper.
                id = R.id.clg_photo_layout;
                LinearLayout clgPhotoLayout = (LinearLayout) view.findViewById(R.id.clg_photo_layout);
                if (clgPhotoLayout != null) {
                    id = story.reels.downloader.video.R.id.closeDownloadCard;
                    ImageView closeDownloadCard = (ImageView) view.findViewById(story.reels.downloader.video.R.id.closeDownloadCard);
                    if (closeDownloadCard != null) {
                        id = story.reels.downloader.video.R.id.cvImageEditor;
                        ConstraintLayout cvImageEditor = (ConstraintLayout) view.findViewById(story.reels.downloader.video.R.id.cvImageEditor);
                        if (cvImageEditor != null) {
                            id = story.reels.downloader.video.R.id.download;
                            LinearLayout download = (LinearLayout) view.findViewById(story.reels.downloader.video.R.id.download);
                            if (download != null) {
                                id = story.reels.downloader.video.R.id.downloadI;
                                ImageView downloadI = (ImageView) view.findViewById(story.reels.downloader.video.R.id.downloadI);
                                if (downloadI != null) {
                                    id = story.reels.downloader.video.R.id.downloadInfoCard;
                                    ConstraintLayout downloadInfoCard = (ConstraintLayout) view.findViewById(story.reels.downloader.video.R.id.downloadInfoCard);
                                    if (downloadInfoCard != null) {
                                        id = story.reels.downloader.video.R.id.downloadL;
                                        ContentLoadingProgressBar downloadL = (ContentLoadingProgressBar) view.findViewById(story.reels.downloader.video.R.id.downloadL);
                                        if (downloadL != null) {
                                            id = story.reels.downloader.video.R.id.download_parent_layout;
                                            LinearLayout downloadParentLayout = (LinearLayout) view.findViewById(story.reels.downloader.video.R.id.download_parent_layout);
                                            if (downloadParentLayout != null) {
                                                id = story.reels.downloader.video.R.id.download_paste;
                                                LinearLayout downloadPaste = (LinearLayout) view.findViewById(story.reels.downloader.video.R.id.download_paste);
                                                if (downloadPaste != null) {
                                                    id = story.reels.downloader.video.R.id.downloadText;
                                                    TextView downloadText = (TextView) view.findViewById(story.reels.downloader.video.R.id.downloadText);
                                                    if (downloadText != null) {
                                                        id = story.reels.downloader.video.R.id.dpCreate;
                                                        RelativeLayout dpCreate = (RelativeLayout) view.findViewById(story.reels.downloader.video.R.id.dpCreate);
                                                        if (dpCreate != null) {
                                                            id = R.id.dpCreate_image;
                                                            AppCompatImageView dpCreateImage = (AppCompatImageView) view.findViewById(R.id.dpCreate_image);
                                                            if (dpCreateImage != null) {
                                                                id = story.reels.downloader.video.R.id.dpCreate_text;
                                                                AppCompatTextView dpCreateText = (AppCompatTextView) view.findViewById(story.reels.downloader.video.R.id.dpCreate_text);
                                                                if (dpCreateText != null) {
                                                                    id = story.reels.downloader.video.R.id.enjoyingText;
                                                                    TextView enjoyingText = (TextView) view.findViewById(story.reels.downloader.video.R.id.enjoyingText);
                                                                    if (enjoyingText != null) {
                                                                        id = R.id.fbl_download_users;
                                                                        FlexboxLayout fblDownloadUsers = (FlexboxLayout) view.findViewById(R.id.fbl_download_users);
                                                                        if (fblDownloadUsers != null) {
                                                                            id = story.reels.downloader.video.R.id.feedbackCard;
                                                                            ConstraintLayout feedbackCard = (ConstraintLayout) view.findViewById(story.reels.downloader.video.R.id.feedbackCard);
                                                                            if (feedbackCard != null) {
                                                                                id = story.reels.downloader.video.R.id.feedbackEt;
                                                                                EditText feedbackEt = (EditText) view.findViewById(story.reels.downloader.video.R.id.feedbackEt);
                                                                                if (feedbackEt != null) {
                                                                                    id = R.id.fl_download_stories;
                                                                                    // Each successful lookup only opens the next block;
                                                                                    // no view is stored anywhere until the constructor
                                                                                    // call at the innermost level.
                                                                                    FrameLayout flDownloadStories = (FrameLayout) view.findViewById(R.id.fl_download_stories);
                                                                                    if (flDownloadStories != null) {
                                                                                        id = R.id.freqRcv;
                                                                                        RecyclerView freqRcv = (RecyclerView) view.findViewById(R.id.freqRcv);
                                                                                        if (freqRcv != null) {
                                                                                            id = R.id.freqVisitedLayout;
                                                                                            CardView freqVisitedLayout = (CardView) view.findViewById(R.id.freqVisitedLayout);
                                                                                            if (freqVisitedLayout != null) {
                                                                                                id = R.id.ig_stories_tv;
                                                                                                TextView igStoriesTv = (TextView) view.findViewById(R.id.ig_stories_tv);
                                                                                                if (igStoriesTv != null) {
                                                                                                    id = story.reels.downloader.video.R.id.ignoreButtonFeedback;
                                                                                                    TextView ignoreButtonFeedback = (TextView) view.findViewById(story.reels.downloader.video.R.id.ignoreButtonFeedback);
                                                                                                    if (ignoreButtonFeedback != null) {
                                                                                                        id = story.reels.downloader.video.R.id.insideInfo;
                                                                                                        ConstraintLayout insideInfo = (ConstraintLayout) view.findViewById(story.reels.downloader.video.R.id.insideInfo);
                                                                                                        if (insideInfo != null) {
                                                                                                            id = story.reels.downloader.video.R.id.ivDownload;
                                                                                                            ImageView ivDownload = (ImageView) view.findViewById(story.reels.downloader.video.R.id.ivDownload);
                                                                                                            if (ivDownload != null) {
                                                                                                                id = story.reels.downloader.video.R.id.learn_how_to_download;
                                                                                                                ImageView learnHowToDownload = (ImageView) view.findViewById(story.reels.downloader.video.R.id.learn_how_to_download);
                                                                                                                if (learnHowToDownload != null) {
                                                                                                                    id = story.reels.downloader.video.R.id.llCaptionGenerator;
                                                                                                                    RelativeLayout llCaptionGenerator = (RelativeLayout) view.findViewById(story.reels.downloader.video.R.id.llCaptionGenerator);
                                                                                                                    if (llCaptionGenerator != null) {
                                                                                                                        id = R.id.llCaptionGenerator_image;
                                                                                                                        AppCompatImageView llCaptionGeneratorImage = (AppCompatImageView) view.findViewById(R.id.llCaptionGenerator_image);
                                                                                                                        if (llCaptionGeneratorImage != null) {
                                                                                                                            id = story.reels.downloader.video.R.id.llCaptionGenerator_text;
                                                                                                                            AppCompatTextView llCaptionGeneratorText = (AppCompatTextView) view.findViewById(story.reels.downloader.video.R.id.llCaptionGenerator_text);
                                                                                                                            if (llCaptionGeneratorText != null) {
                                                                                                                                id = story.reels.downloader.video.R.id.llCollageMaker;
                                                                                                                                RelativeLayout llCollageMaker = (RelativeLayout) view.findViewById(story.reels.downloader.video.R.id.llCollageMaker);
                                                                                                                                if (llCollageMaker != null) {
                                                                                                                                    id = R.id.llCollageMaker_image;
                                                                                                                                    AppCompatImageView llCollageMakerImage = (AppCompatImageView) view.findViewById(R.id.llCollageMaker_image);
                                                                                                                                    if (llCollageMakerImage != null) {
                                                                                                                                        id = story.reels.downloader.video.R.id.llCollageMaker_text;
                                                                                                                                        AppCompatTextView llCollageMakerText = (AppCompatTextView) view.findViewById(story.reels.downloader.video.R.id.llCollageMaker_text);
                                                                                                                                        if (llCollageMakerText != null) {
                                                                                                                                            id = R.id.ll_download_dynamic_content;
                                                                                                                                            LinearLayout llDownloadDynamicContent = (LinearLayout) view.findViewById(R.id.ll_download_dynamic_content);
                                                                                                                                            if (llDownloadDynamicContent != null) {
                                                                                                                                                id = R.id.llHashTagMaker_image;
                                                                                                                                                AppCompatImageView llHashTagMakerImage = (AppCompatImageView) view.findViewById(R.id.llHashTagMaker_image);
                                                                                                                                                if (llHashTagMakerImage != null) {
                                                                                                                                                    id = story.reels.downloader.video.R.id.llHashTagMaker_layout;
                                                                                                                                                    RelativeLayout llHashTagMakerLayout = (RelativeLayout) view.findViewById(story.reels.downloader.video.R.id.llHashTagMaker_layout);
                                                                                                                                                    if (llHashTagMakerLayout != null) {
                                                                                                                                                        id = story.reels.downloader.video.R.id.llHashTagMaker_text;
                                                                                                                                                        AppCompatTextView llHashTagMakerText = (AppCompatTextView) view.findViewById(story.reels.downloader.video.R.id.llHashTagMaker_text);
                                                                                                                                                        if (llHashTagMakerText != null) {
                                                                                                                                                            id = story.reels.downloader.video.R.id.llPhotoGrid;
                                                                                                                                                            RelativeLayout llPhotoGrid = (RelativeLayout) view.findViewById(story.reels.downloader.video.R.id.llPhotoGrid);
                                                                                                                                                            if (llPhotoGrid != null) {
                                                                                                                                                                id = R.id.llPhotoGrid_image;
                                                                                                                                                                AppCompatImageView llPhotoGridImage = (AppCompatImageView) view.findViewById(R.id.llPhotoGrid_image);
                                                                                                                                                                if (llPhotoGridImage != null) {
                                                                                                                                                                    id = story.reels.downloader.video.R.id.llPhotoGrid_text;
                                                                                                                                                                    AppCompatTextView llPhotoGridText = (AppCompatTextView) view.findViewById(story.reels.downloader.video.R.id.llPhotoGrid_text);
                                                                                                                                                                    if (llPhotoGridText != null) {
                                                                                                                                                                        id = R.id.llResize;
                                                                                                                                                                        // Looked up without a cast, matching the plain View
                                                                                                                                                                        // type of the llResize field, so any widget class
                                                                                                                                                                        // under this id passes.
                                                                                                                                                                        View llResize = view.findViewById(R.id.llResize);
                                                                                                                                                                        if (llResize != null) {
                                                                                                                                                                            id = story.reels.downloader.video.R.id.loaderD;
                                                                                                                                                                            ContentLoadingProgressBar loaderD = (ContentLoadingProgressBar) view.findViewById(story.reels.downloader.video.R.id.loaderD);
                                                                                                                                                                            if (loaderD != null) {
                                                                                                                                                                                id = R.id.login_stories;
                                                                                                                                                                                TextView loginStories = (TextView) view.findViewById(R.id.login_stories);
                                                                                                                                                                                if (loginStories != null) {
                                                                                                                                                                                    id = story.reels.downloader.video.R.id.nativeAdArea;
                                                                                                                                                                                    FrameLayout nativeAdArea = (FrameLayout) view.findViewById(story.reels.downloader.video.R.id.nativeAdArea);
                                                                                                                                                                                    if (nativeAdArea != null) {
                                                                                                                                                                                        id = story.reels.downloader.video.R.id.native_big_ad;
                                                                                                                                                                                        LinearLayout nativeBigAd = (LinearLayout) view.findViewById(story.reels.downloader.video.R.id.native_big_ad);
                                                                                                                                                                                        if (nativeBigAd != null) {
                                                                                                                                                                                            id = R.id.nestedScrollView;
                                                                                                                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);
                                                                                                                                                                                            if (nestedScrollView != null) {
                                                                                                                                                                                                id = story.reels.downloader.video.R.id.openDownloadedItem;
                                                                                                                                                                                                TextView openDownloadedItem = (TextView) view.findViewById(story.reels.downloader.video.R.id.openDownloadedItem);
                                                                                                                                                                                                if (openDownloadedItem != null) {
                                                                                                                                                                                                    id = story.reels.downloader.video.R.id.randomPager;
                                                                                                                                                                                                    ViewPager2 randomPager = (ViewPager2) view.findViewById(story.reels.downloader.video.R.id.randomPager);
                                                                                                                                                                                                    if (randomPager != null) {
                                                                                                                                                                                                        id = com.calvetec.newsfeedsdk.R.id.rateUs;
                                                                                                                                                                                                        // This lookup uses the same id constant that was
                                                                                                                                                                                                        // just stored in id, so a failure here reports
                                                                                                                                                                                                        // exactly the id that was searched.
                                                                                                                                                                                                        ConstraintLayout rateUs = (ConstraintLayout) view.findViewById(com.calvetec.newsfeedsdk.R.id.rateUs);
                                                                                                                                                                                                        if (rateUs != null) {
                                                                                                                                                                                                            id = story.reels.downloader.video.R.id.rateUsButton;
                                                                                                                                                                                                            TextView rateUsButton = (TextView) view.findViewById(story.reels.downloader.video.R.id.rateUsButton);
                                                                                                                                                                                                            if (rateUsButton != null) {
                                                                                                                                                                                                                id = story.reels.downloader.video.R.id.rateUsText;
                                                                                                                                                                                                                TextView rateUsText = (TextView) view.findViewById(story.reels.downloader.video.R.id.rateUsText);
                                                                                                                                                                                                                if (rateUsText != null) {
                                                                                                                                                                                                                    id = story.reels.downloader.video.R.id.ratingStars;
                                                                                                                                                                                                                    ScaleRatingBar ratingStars = (ScaleRatingBar) view.findViewById(story.reels.downloader.video.R.id.ratingStars);
                                                                                                                                                                                                                    if (ratingStars != null) {
                                                                                                                                                                                                                        id = story.reels.downloader.video.R.id.remindLaterButton;
                                                                                                                                                                                                                        TextView remindLaterButton = (TextView) view.findViewById(story.reels.downloader.video.R.id.remindLaterButton);
                                                                                                                                                                                                                        if (remindLaterButton != null) {
                                                                                                                                                                                                                            id = story.reels.downloader.video.R.id.rvStoriesD;
                                                                                                                                                                                                                            RecyclerView rvStoriesD = (RecyclerView) view.findViewById(story.reels.downloader.video.R.id.rvStoriesD);
                                                                                                                                                                                                                            if (rvStoriesD != null) {
                                                                                                                                                                                                                                id = R.id.save_insta_one_click;
                                                                                                                                                                                                                                LinearLayout saveInstaOneClick = (LinearLayout) view.findViewById(R.id.save_insta_one_click);
                                                                                                                                                                                                                                if (saveInstaOneClick != null) {
                                                                                                                                                                                                                                    id = story.reels.downloader.video.R.id.search;
                                                                                                                                                                                                                                    EditText search = (EditText) view.findViewById(story.reels.downloader.video.R.id.search);
                                                                                                                                                                                                                                    if (search != null) {
                                                                                                                                                                                                                                        id = story.reels.downloader.video.R.id.search_layout;
                                                                                                                                                                                                                                        LinearLayout searchLayout = (LinearLayout) view.findViewById(story.reels.downloader.video.R.id.search_layout);
                                                                                                                                                                                                                                        if (searchLayout != null) {
                                                                                                                                                                                                                                            id = story.reels.downloader.video.R.id.searchTitle;
                                                                                                                                                                                                                                            TextView searchTitle = (TextView) view.findViewById(story.reels.downloader.video.R.id.searchTitle);
                                                                                                                                                                                                                                            if (searchTitle != null) {
                                                                                                                                                                                                                                                id = R.id.search_view_layout;
                                                                                                                                                                                                                                                ConstraintLayout searchViewLayout = (ConstraintLayout) view.findViewById(R.id.search_view_layout);
                                                                                                                                                                                                                                                if (searchViewLayout != null) {
                                                                                                                                                                                                                                                    id = story.reels.downloader.video.R.id.seeAllBtn;
                                                                                                                                                                                                                                                    TextView seeAllBtn = (TextView) view.findViewById(story.reels.downloader.video.R.id.seeAllBtn);
                                                                                                                                                                                                                                                    if (seeAllBtn != null) {
                                                                                                                                                                                                                                                        id = story.reels.downloader.video.R.id.showAccountsSheet;
                                                                                                                                                                                                                                                        AppCompatImageView showAccountsSheet = (AppCompatImageView) view.findViewById(story.reels.downloader.video.R.id.showAccountsSheet);
                                                                                                                                                                                                                                                        if (showAccountsSheet != null) {
                                                                                                                                                                                                                                                            id = R.id.stories_layoutD;
                                                                                                                                                                                                                                                            // The two stories layout lookups run back to back;
                                                                                                                                                                                                                                                            // either one missing stops bind here with that
                                                                                                                                                                                                                                                            // view's id in the message.
                                                                                                                                                                                                                                                            ConstraintLayout storiesLayoutD = (ConstraintLayout) view.findViewById(R.id.stories_layoutD);
                                                                                                                                                                                                                                                            if (storiesLayoutD != null) {
                                                                                                                                                                                                                                                                // storiesLayoutD1 is found through
                                                                                                                                                                                                                                                                // R.id.storiesLayoutD, while the field
                                                                                                                                                                                                                                                                // storiesLayoutD was found through
                                                                                                                                                                                                                                                                // R.id.stories_layoutD. These are two different
                                                                                                                                                                                                                                                                // ids with two different view types, LinearLayout
                                                                                                                                                                                                                                                                // and ConstraintLayout. The suffix 1 only keeps the
                                                                                                                                                                                                                                                                // two field names apart. Swapping the two ids would
                                                                                                                                                                                                                                                                // make both casts fail.
                                                                                                                                                                                                                                                                id = R.id.storiesLayoutD;
                                                                                                                                                                                                                                                                LinearLayout storiesLayoutD1 = (LinearLayout) view.findViewById(R.id.storiesLayoutD);
                                                                                                                                                                                                                                                                if (storiesLayoutD1 != null) {
                                                                                                                                                                                                                                                                    id = R.id.stories_layout_logged_out;
                                                                                                                                                                                                                                                                    ConstraintLayout storiesLayoutLoggedOut = (ConstraintLayout) view.findViewById(R.id.stories_layout_logged_out);
                                                                                                                                                                                                                                                                    if (storiesLayoutLoggedOut != null) {
                                                                                                                                                                                                                                                                        id = R.id.storiesMainImage;
                                                                                                                                                                                                                                                                        ImageView storiesMainImage = (ImageView) view.findViewById(R.id.storiesMainImage);
                                                                                                                                                                                                                                                                        if (storiesMainImage != null) {
                                                                                                                                                                                                                                                                            id = R.id.stories_title_tv;
                                                                                                                                                                                                                                                                            TextView storiesTitleTv = (TextView) view.findViewById(R.id.stories_title_tv);
                                                                                                                                                                                                                                                                            if (storiesTitleTv != null) {
                                                                                                                                                                                                                                                                                id = story.reels.downloader.video.R.id.submitButtonFeedback;
                                                                                                                                                                                                                                                                                TextView submitButtonFeedback = (TextView) view.findViewById(story.reels.downloader.video.R.id.submitButtonFeedback);
                                                                                                                                                                                                                                                                                if (submitButtonFeedback != null) {
                                                                                                                                                                                                                                                                                    id = story.reels.downloader.video.R.id.titleFeedback;
                                                                                                                                                                                                                                                                                    TextView titleFeedback = (TextView) view.findViewById(story.reels.downloader.video.R.id.titleFeedback);
                                                                                                                                                                                                                                                                                    if (titleFeedback != null) {
                                                                                                                                                                                                                                                                                        id = story.reels.downloader.video.R.id.titleImageEditor;
                                                                                                                                                                                                                                                                                        TextView titleImageEditor = (TextView) view.findViewById(story.reels.downloader.video.R.id.titleImageEditor);
                                                                                                                                                                                                                                                                                        if (titleImageEditor != null) {
                                                                                                                                                                                                                                                                                            id = R.id.topDeck;
                                                                                                                                                                                                                                                                                            LinearLayout topDeck = (LinearLayout) view.findViewById(R.id.topDeck);
                                                                                                                                                                                                                                                                                            if (topDeck != null) {
                                                                                                                                                                                                                                                                                                id = story.reels.downloader.video.R.id.tvSaveInstaOneClick;
                                                                                                                                                                                                                                                                                                TextView tvSaveInstaOneClick = (TextView) view.findViewById(story.reels.downloader.video.R.id.tvSaveInstaOneClick);
                                                                                                                                                                                                                                                                                                if (tvSaveInstaOneClick != null) {
                                                                                                                                                                                                                                                                                                    id = story.reels.downloader.video.R.id.webView;
                                                                                                                                                                                                                                                                                                    // The final lookup; if it passes, every required
                                                                                                                                                                                                                                                                                                    // view has been found and cast.
                                                                                                                                                                                                                                                                                                    MyAdvancedWebView webView = (MyAdvancedWebView) view.findViewById(story.reels.downloader.video.R.id.webView);
                                                                                                                                                                                                                                                                                                    if (webView != null) {
                                                                                                                                                                                                                                                                                                        // Casts view to ConstraintLayout a second time for
                                                                                                                                                                                                                                                                                                        // rootView; it is the same object already passed as
                                                                                                                                                                                                                                                                                                        // clDownloadMain, so both fields share one instance.
                                                                                                                                                                                                                                                                                                        return new FragmentDownloadBinding((ConstraintLayout) view,
                                                                                                                                                                                                                                                                                                                anonymousStoryTV, bottomLine, clDownloadMain, clgPhotoLayout, closeDownloadCard,
                                                                                                                                                                                                                                                                                                                cvImageEditor, download, downloadI, downloadInfoCard, downloadL,
                                                                                                                                                                                                                                                                                                                downloadParentLayout, downloadPaste, downloadText, dpCreate,
                                                                                                                                                                                                                                                                                                                dpCreateImage, dpCreateText, enjoyingText, fblDownloadUsers,
                                                                                                                                                                                                                                                                                                                feedbackCard, feedbackEt, flDownloadStories, freqRcv,
                                                                                                                                                                                                                                                                                                                freqVisitedLayout, igStoriesTv, ignoreButtonFeedback, insideInfo,
                                                                                                                                                                                                                                                                                                                ivDownload, learnHowToDownload, llCaptionGenerator,
                                                                                                                                                                                                                                                                                                                llCaptionGeneratorImage, llCaptionGeneratorText, llCollageMaker,
                                                                                                                                                                                                                                                                                                                llCollageMakerImage, llCollageMakerText, llDownloadDynamicContent,
                                                                                                                                                                                                                                                                                                                llHashTagMakerImage, llHashTagMakerLayout, llHashTagMakerText,
                                                                                                                                                                                                                                                                                                                llPhotoGrid, llPhotoGridImage, llPhotoGridText, llResize,
                                                                                                                                                                                                                                                                                                                loaderD, loginStories,
                                                                                                                                                                                                                                                                                                                nativeAdArea, nativeBigAd, nestedScrollView, openDownloadedItem,
                                                                                                                                                                                                                                                                                                                randomPager, rateUs, rateUsButton, rateUsText,
                                                                                                                                                                                                                                                                                                                ratingStars, remindLaterButton, rvStoriesD, saveInstaOneClick,
                                                                                                                                                                                                                                                                                                                search, searchLayout, searchTitle, searchViewLayout,
                                                                                                                                                                                                                                                                                                                seeAllBtn, showAccountsSheet, storiesLayoutD, storiesLayoutD1,
                                                                                                                                                                                                                                                                                                                storiesLayoutLoggedOut, storiesMainImage, storiesTitleTv, submitButtonFeedback,
                                                                                                                                                                                                                                                                                                                titleFeedback, titleImageEditor, topDeck, tvSaveInstaOneClick,
                                                                                                                                                                                                                                                                                                                webView);
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since the success path returns from inside
        // the nest. getResourceName turns the numeric id into a name of the form
        // package:type/entry; if the id is not among the resources, it throws
        // Resources.NotFoundException instead of reaching the next line.
        String missingId = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding;
        // a caller that must tolerate a missing view has to catch this exception, and the message
        // carries the resource name taken from id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
