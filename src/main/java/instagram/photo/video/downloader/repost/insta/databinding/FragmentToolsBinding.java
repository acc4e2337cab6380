/*
 * Binds the views of the fragment_tools layout to typed final fields, so calling code can reach
 * each widget without its own findViewById calls. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree from R.layout.fragment_tools and may add it to a
 * parent. bind looks up every required id under that root in a fixed order, and the constructor
 * only stores what bind found. bind either returns a binding with every field non-null or throws a
 * NullPointerException naming the first id it could not find, so a partly filled binding is never
 * built.
 */
package instagram.photo.video.downloader.repost.insta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.utils.WrapContentHeightViewPager;

/**
 * Instances come only from the static inflate and bind methods, since the constructor is private.
 * Every field is final and set once, so a binding keeps pointing at the same views for its whole
 * life. It holds view references and no other state.
 */
public final class FragmentToolsBinding implements ViewBinding {
   /**
    * Kept private and typed as ConstraintLayout because bind casts the view it is given to that
    * type. Outside code reaches it only through getRoot.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout clToolsSmDownload;

   @NonNull
   public final LinearLayout dotsLayout;

   @NonNull
   public final ImageView imToolsSmDownload;

   @NonNull
   public final LinearProgressIndicator lpiToolsSmProgress;

   @NonNull
   public final FrameLayout nativeAdAreaTools;

   @NonNull
   public final RelativeLayout randomContainer;

   /**
    * The declared type is the app's own WrapContentHeightViewPager, not a framework pager. The
    * view under id randomPagerTools must be that class or a subclass, or the typed assignment in
    * bind fails with a ClassCastException instead of the usual missing-view error.
    */
   @NonNull
   public final WrapContentHeightViewPager randomPagerTools;

   @NonNull
   public final ScrollView scrollMain;

   @NonNull
   public final ImageView toolsCaptionCreator;

   @NonNull
   public final ConstraintLayout toolsCaptionCreatorCl;

   @NonNull
   public final TextView toolsCaptionTv;

   @NonNull
   public final ImageView toolsCollage;

   @NonNull
   public final ConstraintLayout toolsCollageCl;

   @NonNull
   public final TextView toolsCollageTv;

   @NonNull
   public final ImageView toolsDpDownload;

   @NonNull
   public final ConstraintLayout toolsDpDownloadCl;

   @NonNull
   public final TextView toolsDpDownloadTv;

   @NonNull
   public final ImageView toolsDpEditor;

   @NonNull
   public final ConstraintLayout toolsDpEditorCl;

   @NonNull
   public final TextView toolsDpEditorTv;

   /**
    * toolsHistory1 to toolsHistory5 start five parallel numbered slots. The CardView, FrameLayout
    * and ImageView groups further down reuse the same 1 to 5 numbering. There is no array over
    * them, so code that handles every slot must name each numbered field.
    */
   @NonNull
   public final ConstraintLayout toolsHistory1;

   @NonNull
   public final ConstraintLayout toolsHistory2;

   @NonNull
   public final ConstraintLayout toolsHistory3;

   @NonNull
   public final ConstraintLayout toolsHistory4;

   @NonNull
   public final ConstraintLayout toolsHistory5;

   /**
    * A CardView like the numbered toolsHistoryCv fields, but looked up under its own id,
    * tools_history_container. It is not part of the 1 to 5 set.
    */
   @NonNull
   public final CardView toolsHistoryContainer;

   @NonNull
   public final CardView toolsHistoryCv1;

   @NonNull
   public final CardView toolsHistoryCv2;

   @NonNull
   public final CardView toolsHistoryCv3;

   @NonNull
   public final CardView toolsHistoryCv4;

   @NonNull
   public final CardView toolsHistoryCv5;

   /**
    * The five fallback ImageViews are separate from toolsHistoryIm1 to toolsHistoryIm5, and bind
    * requires both sets. A layout that drops either image for any slot makes bind throw.
    */
   @NonNull
   public final ImageView toolsHistoryFallback1;

   @NonNull
   public final ImageView toolsHistoryFallback2;

   @NonNull
   public final ImageView toolsHistoryFallback3;

   @NonNull
   public final ImageView toolsHistoryFallback4;

   @NonNull
   public final ImageView toolsHistoryFallback5;

   /**
    * The numbered FrameLayouts are each looked up under their own id, tools_history_fl1 to
    * tools_history_fl5. These ids have no underscore before the digit, unlike the cv, fallback and
    * im groups.
    */
   @NonNull
   public final FrameLayout toolsHistoryFl1;

   @NonNull
   public final FrameLayout toolsHistoryFl2;

   @NonNull
   public final FrameLayout toolsHistoryFl3;

   @NonNull
   public final FrameLayout toolsHistoryFl4;

   @NonNull
   public final FrameLayout toolsHistoryFl5;

   @NonNull
   public final TextView toolsHistoryHeading;

   @NonNull
   public final TextView toolsHistoryHereTv;

   @NonNull
   public final ImageView toolsHistoryIm1;

   @NonNull
   public final ImageView toolsHistoryIm2;

   @NonNull
   public final ImageView toolsHistoryIm3;

   @NonNull
   public final ImageView toolsHistoryIm4;

   @NonNull
   public final ImageView toolsHistoryIm5;

   @NonNull
   public final LinearLayout toolsHistoryLl;

   @NonNull
   public final TextView toolsHistoryViewAll;

   @NonNull
   public final ImageView toolsPhotoGrid;

   @NonNull
   public final ConstraintLayout toolsPhotoGridCl;

   @NonNull
   public final TextView toolsPhotoGridTv;

   @NonNull
   public final ImageView toolsResizePhoto;

   @NonNull
   public final ConstraintLayout toolsResizePhotoCl;

   @NonNull
   public final TextView toolsResizePhotoTv;

   @NonNull
   public final LinearLayout toolsSectionCaption;

   @NonNull
   public final TextView toolsSectionCaptionTv;

   @NonNull
   public final LinearLayout toolsSectionContainer;

   @NonNull
   public final CardView toolsSectionDpDownload;

   /**
    * The only field typed as Button. Whatever widget the layout declares under
    * tools_section_dp_download_btn must be a Button or a subclass of it for the assignment in bind
    * to succeed.
    */
   @NonNull
   public final Button toolsSectionDpDownloadBtn;

   @NonNull
   public final LinearLayout toolsSectionDpDownloadLl;

   @NonNull
   public final TextView toolsSectionDpDownloadTv;

   @NonNull
   public final LinearLayout toolsSectionHashtag;

   @NonNull
   public final TextView toolsSectionHashtagTv;

   @NonNull
   public final TextView toolsSectionHeading;

   @NonNull
   public final ImageView toolsStoryMaker;

   @NonNull
   public final ConstraintLayout toolsStoryMakerCl;

   @NonNull
   public final ImageView toolsWaDownloader;

   @NonNull
   public final ConstraintLayout toolsWaDownloaderCl;

   @NonNull
   public final TextView toolsWaDownloaderTv;

   @NonNull
   public final TextView toolsWaStorymakerTv;

   @NonNull
   public final TextView tvToolsSmHeading;

   @NonNull
   public final TextView tvToolsSmProgress1;

   @NonNull
   public final TextView tvToolsSmProgress2;

   /**
    * Typed as plain View, so any widget kind placed under R.id.view satisfies the lookup. Callers
    * get no type-specific methods from this field without casting it themselves.
    */
   @NonNull
   public final View view;

   private FragmentToolsBinding(@NonNull ConstraintLayout rootView,
           @NonNull ConstraintLayout clToolsSmDownload, @NonNull LinearLayout dotsLayout,
           @NonNull ImageView imToolsSmDownload,
           @NonNull LinearProgressIndicator lpiToolsSmProgress,
           @NonNull FrameLayout nativeAdAreaTools, @NonNull RelativeLayout randomContainer,
           @NonNull WrapContentHeightViewPager randomPagerTools, @NonNull ScrollView scrollMain,
           @NonNull ImageView toolsCaptionCreator, @NonNull ConstraintLayout toolsCaptionCreatorCl,
           @NonNull TextView toolsCaptionTv, @NonNull ImageView toolsCollage,
           @NonNull ConstraintLayout toolsCollageCl, @NonNull TextView toolsCollageTv,
           @NonNull ImageView toolsDpDownload, @NonNull ConstraintLayout toolsDpDownloadCl,
           @NonNull TextView toolsDpDownloadTv, @NonNull ImageView toolsDpEditor,
           @NonNull ConstraintLayout toolsDpEditorCl, @NonNull TextView toolsDpEditorTv,
           @NonNull ConstraintLayout toolsHistory1, @NonNull ConstraintLayout toolsHistory2,
           @NonNull ConstraintLayout toolsHistory3, @NonNull ConstraintLayout toolsHistory4,
           @NonNull ConstraintLayout toolsHistory5, @NonNull CardView toolsHistoryContainer,
           @NonNull CardView toolsHistoryCv1, @NonNull CardView toolsHistoryCv2,
           @NonNull CardView toolsHistoryCv3, @NonNull CardView toolsHistoryCv4,
           @NonNull CardView toolsHistoryCv5, @NonNull ImageView toolsHistoryFallback1,
           @NonNull ImageView toolsHistoryFallback2, @NonNull ImageView toolsHistoryFallback3,
           @NonNull ImageView toolsHistoryFallback4, @NonNull ImageView toolsHistoryFallback5,
           @NonNull FrameLayout toolsHistoryFl1, @NonNull FrameLayout toolsHistoryFl2,
           @NonNull FrameLayout toolsHistoryFl3, @NonNull FrameLayout toolsHistoryFl4,
           @NonNull FrameLayout toolsHistoryFl5, @NonNull TextView toolsHistoryHeading,
           @NonNull TextView toolsHistoryHereTv, @NonNull ImageView toolsHistoryIm1,
           @NonNull ImageView toolsHistoryIm2, @NonNull ImageView toolsHistoryIm3,
           @NonNull ImageView toolsHistoryIm4, @NonNull ImageView toolsHistoryIm5,
           @NonNull LinearLayout toolsHistoryLl, @NonNull TextView toolsHistoryViewAll,
           @NonNull ImageView toolsPhotoGrid, @NonNull ConstraintLayout toolsPhotoGridCl,
           @NonNull TextView toolsPhotoGridTv, @NonNull ImageView toolsResizePhoto,
           @NonNull ConstraintLayout toolsResizePhotoCl, @NonNull TextView toolsResizePhotoTv,
           @NonNull LinearLayout toolsSectionCaption, @NonNull TextView toolsSectionCaptionTv,
           @NonNull LinearLayout toolsSectionContainer, @NonNull CardView toolsSectionDpDownload,
           @NonNull Button toolsSectionDpDownloadBtn,
           @NonNull LinearLayout toolsSectionDpDownloadLl,
           @NonNull TextView toolsSectionDpDownloadTv, @NonNull LinearLayout toolsSectionHashtag,
           @NonNull TextView toolsSectionHashtagTv, @NonNull TextView toolsSectionHeading,
           @NonNull ImageView toolsStoryMaker, @NonNull ConstraintLayout toolsStoryMakerCl,
           @NonNull ImageView toolsWaDownloader, @NonNull ConstraintLayout toolsWaDownloaderCl,
           @NonNull TextView toolsWaDownloaderTv, @NonNull TextView toolsWaStorymakerTv,
           @NonNull TextView tvToolsSmHeading, @NonNull TextView tvToolsSmProgress1,
           @NonNull TextView tvToolsSmProgress2, @NonNull View view) {
     // Each final field is assigned exactly once here. Leaving any of them out would stop the
     // class from compiling, so a new field always needs a matching parameter and assignment.
     this.rootView = rootView;
     this.clToolsSmDownload = clToolsSmDownload;
     this.dotsLayout = dotsLayout;
     this.imToolsSmDownload = imToolsSmDownload;
     this.lpiToolsSmProgress = lpiToolsSmProgress;
     this.nativeAdAreaTools = nativeAdAreaTools;
     this.randomContainer = randomContainer;
     this.randomPagerTools = randomPagerTools;
     this.scrollMain = scrollMain;
     this.toolsCaptionCreator = toolsCaptionCreator;
     this.toolsCaptionCreatorCl = toolsCaptionCreatorCl;
     this.toolsCaptionTv = toolsCaptionTv;
     this.toolsCollage = toolsCollage;
     this.toolsCollageCl = toolsCollageCl;
     this.toolsCollageTv = toolsCollageTv;
     this.toolsDpDownload = toolsDpDownload;
     this.toolsDpDownloadCl = toolsDpDownloadCl;
     this.toolsDpDownloadTv = toolsDpDownloadTv;
     this.toolsDpEditor = toolsDpEditor;
     this.toolsDpEditorCl = toolsDpEditorCl;
     this.toolsDpEditorTv = toolsDpEditorTv;
     // toolsHistory1 to toolsHistory5 are all ConstraintLayout. Swapping two of them here or in
     // the call in bind would still compile but would bind each field to the wrong slot's view.
     this.toolsHistory1 = toolsHistory1;
     this.toolsHistory2 = toolsHistory2;
      this.toolsHistory3 = toolsHistory3;
      this.toolsHistory4 = toolsHistory4;
      this.toolsHistory5 = toolsHistory5;
      this.toolsHistoryContainer = toolsHistoryContainer;
     this.toolsHistoryCv1 = toolsHistoryCv1;
     this.toolsHistoryCv2 = toolsHistoryCv2;
      this.toolsHistoryCv3 = toolsHistoryCv3;
      this.toolsHistoryCv4 = toolsHistoryCv4;
      this.toolsHistoryCv5 = toolsHistoryCv5;
      // The same same-type hazard applies to the five fallback ImageViews and to the
      // toolsHistoryIm group below. Both are ImageView, so mixing one group with the other would
      // also go unnoticed by the compiler.
      this.toolsHistoryFallback1 = toolsHistoryFallback1;
      this.toolsHistoryFallback2 = toolsHistoryFallback2;
      this.toolsHistoryFallback3 = toolsHistoryFallback3;
      this.toolsHistoryFallback4 = toolsHistoryFallback4;
      this.toolsHistoryFallback5 = toolsHistoryFallback5;
      this.toolsHistoryFl1 = toolsHistoryFl1;
      this.toolsHistoryFl2 = toolsHistoryFl2;
      this.toolsHistoryFl3 = toolsHistoryFl3;
      this.toolsHistoryFl4 = toolsHistoryFl4;
      this.toolsHistoryFl5 = toolsHistoryFl5;
      this.toolsHistoryHeading = toolsHistoryHeading;
      this.toolsHistoryHereTv = toolsHistoryHereTv;
      this.toolsHistoryIm1 = toolsHistoryIm1;
      this.toolsHistoryIm2 = toolsHistoryIm2;
      this.toolsHistoryIm3 = toolsHistoryIm3;
      this.toolsHistoryIm4 = toolsHistoryIm4;
      this.toolsHistoryIm5 = toolsHistoryIm5;
      this.toolsHistoryLl = toolsHistoryLl;
      this.toolsHistoryViewAll = toolsHistoryViewAll;
     this.toolsPhotoGrid = toolsPhotoGrid;
     this.toolsPhotoGridCl = toolsPhotoGridCl;
     this.toolsPhotoGridTv = toolsPhotoGridTv;
      this.toolsResizePhoto = toolsResizePhoto;
      this.toolsResizePhotoCl = toolsResizePhotoCl;
      this.toolsResizePhotoTv = toolsResizePhotoTv;
      this.toolsSectionCaption = toolsSectionCaption;
      this.toolsSectionCaptionTv = toolsSectionCaptionTv;
      this.toolsSectionContainer = toolsSectionContainer;
      this.toolsSectionDpDownload = toolsSectionDpDownload;
      this.toolsSectionDpDownloadBtn = toolsSectionDpDownloadBtn;
      this.toolsSectionDpDownloadLl = toolsSectionDpDownloadLl;
      this.toolsSectionDpDownloadTv = toolsSectionDpDownloadTv;
      this.toolsSectionHashtag = toolsSectionHashtag;
      this.toolsSectionHashtagTv = toolsSectionHashtagTv;
      this.toolsSectionHeading = toolsSectionHeading;
     this.toolsStoryMaker = toolsStoryMaker;
     this.toolsStoryMakerCl = toolsStoryMakerCl;
     this.toolsWaDownloader = toolsWaDownloader;
     this.toolsWaDownloaderCl = toolsWaDownloaderCl;
     this.toolsWaDownloaderTv = toolsWaDownloaderTv;
     this.toolsWaStorymakerTv = toolsWaStorymakerTv;
     this.tvToolsSmHeading = tvToolsSmHeading;
     this.tvToolsSmProgress1 = tvToolsSmProgress1;
     this.tvToolsSmProgress2 = tvToolsSmProgress2;
     // The last assignment. Nothing else runs in the constructor, so the binding does no view
     // setup of its own.
     this.view = view;
  }

  /**
   * Satisfies the ViewBinding contract with a narrower return type, ConstraintLayout instead of
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that inflate produced and bind cast. If inflate was called with
    // attachToParent true, this view is already a child of that parent and must not be added
    // again.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the root
   * element's layout_ attributes are not applied until the view is added somewhere with params.
   */
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false means the attach branch in the three-argument overload never runs,
    // so addView is never called on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   * When it is false, parent may be null and serves only as the source of layout params.
   */
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, whatever attachToParent says. With false,
    // LayoutInflater returns the layout's own root rather than the parent, and that root is what
    // bind must search and cast to ConstraintLayout. Passing true here would hand bind the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    // Attaching is done by hand after inflation, so the root joins the parent with the layout
    // params the inflater already built from it.
    if (attachToParent) {
      // addView appends the root after the parent's existing children. If the parent already has a
      // parent of its own, this adds to a live hierarchy before any field lookup has been checked.
      parent.addView(root);
    }
    // bind runs after any attaching but searches only the inflated root's subtree, so views
    // elsewhere in the parent cannot satisfy or confuse its lookups.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere from the same layout. The root must
   * be a ConstraintLayout, or the cast at the end throws a ClassCastException once every lookup
   * has passed.
   */
  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // The labeled block gives one exit for every failed lookup. Any break skips the constructor
    // call and lands on the two statements after the block, which turn the last assigned id into
    // an exception.
    missingId: {
      // id is set before each findViewById so that, when the result is null, it already holds that
      // lookup's id. For example, if the first two lookups succeed and im_tools_sm_download is
      // absent, id holds R.id.im_tools_sm_download when the break runs, and no later lookup runs.
      id = R.id.cl_tools_sm_download;
      // findViewById searches the root and its descendants. If the layout repeats an id, the field
      // gets the first match the search reaches, and the other view is not bound.
      ConstraintLayout clToolsSmDownload = rootView.findViewById(R.id.cl_tools_sm_download);
      if (clToolsSmDownload == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      LinearLayout dotsLayout = rootView.findViewById(R.id.dotsLayout);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.im_tools_sm_download;
      ImageView imToolsSmDownload = rootView.findViewById(R.id.im_tools_sm_download);
      if (imToolsSmDownload == null) {
        break missingId;
      }

      id = R.id.lpi_tools_sm_progress;
      LinearProgressIndicator lpiToolsSmProgress = rootView.findViewById(R.id.lpi_tools_sm_progress);
      if (lpiToolsSmProgress == null) {
        break missingId;
      }

      id = R.id.nativeAdAreaTools;
      FrameLayout nativeAdAreaTools = rootView.findViewById(R.id.nativeAdAreaTools);
      if (nativeAdAreaTools == null) {
        break missingId;
      }

      id = R.id.randomContainer;
      RelativeLayout randomContainer = rootView.findViewById(R.id.randomContainer);
      if (randomContainer == null) {
        break missingId;
      }

      id = R.id.randomPagerTools;
      // findViewById is generic, so the cast to WrapContentHeightViewPager happens at this
      // assignment. A view of the wrong class under this id throws here rather than taking the
      // missing-view path.
      WrapContentHeightViewPager randomPagerTools = rootView.findViewById(R.id.randomPagerTools);
      if (randomPagerTools == null) {
        break missingId;
      }

      id = R.id.scrollMain;
      ScrollView scrollMain = rootView.findViewById(R.id.scrollMain);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.tools_caption_creator;
      ImageView toolsCaptionCreator = rootView.findViewById(R.id.tools_caption_creator);
      if (toolsCaptionCreator == null) {
        break missingId;
      }

      id = R.id.tools_caption_creator_cl;
      ConstraintLayout toolsCaptionCreatorCl = rootView.findViewById(R.id.tools_caption_creator_cl);
      if (toolsCaptionCreatorCl == null) {
        break missingId;
      }

      id = R.id.tools_caption_tv;
      TextView toolsCaptionTv = rootView.findViewById(R.id.tools_caption_tv);
      if (toolsCaptionTv == null) {
        break missingId;
      }

      id = R.id.tools_collage;
      ImageView toolsCollage = rootView.findViewById(R.id.tools_collage);
      if (toolsCollage == null) {
        break missingId;
      }

      id = R.id.tools_collage_cl;
      ConstraintLayout toolsCollageCl = rootView.findViewById(R.id.tools_collage_cl);
      if (toolsCollageCl == null) {
        break missingId;
      }

      id = R.id.tools_collage_tv;
      TextView toolsCollageTv = rootView.findViewById(R.id.tools_collage_tv);
      if (toolsCollageTv == null) {
        break missingId;
      }

      id = R.id.tools_dp_download;
      ImageView toolsDpDownload = rootView.findViewById(R.id.tools_dp_download);
      if (toolsDpDownload == null) {
        break missingId;
      }

      id = R.id.tools_dp_download_cl;
      ConstraintLayout toolsDpDownloadCl = rootView.findViewById(R.id.tools_dp_download_cl);
      if (toolsDpDownloadCl == null) {
        break missingId;
      }

      id = R.id.tools_dp_download_tv;
      TextView toolsDpDownloadTv = rootView.findViewById(R.id.tools_dp_download_tv);
      if (toolsDpDownloadTv == null) {
        break missingId;
      }

      id = R.id.tools_dp_editor;
      ImageView toolsDpEditor = rootView.findViewById(R.id.tools_dp_editor);
      if (toolsDpEditor == null) {
        break missingId;
      }

      id = R.id.tools_dp_editor_cl;
      ConstraintLayout toolsDpEditorCl = rootView.findViewById(R.id.tools_dp_editor_cl);
      if (toolsDpEditorCl == null) {
        break missingId;
      }

      id = R.id.tools_dp_editor_tv;
      TextView toolsDpEditorTv = rootView.findViewById(R.id.tools_dp_editor_tv);
      if (toolsDpEditorTv == null) {
        break missingId;
      }

      // The five numbered lookups run from 1 to 5. So if tools_history_2 and tools_history_4 are
      // both absent, the exception names tools_history_2, and the gap at 4 only shows after 2 is
      // restored.
      id = R.id.tools_history_1;
      ConstraintLayout toolsHistory1 = rootView.findViewById(R.id.tools_history_1);
      if (toolsHistory1 == null) {
        break missingId;
      }

      id = R.id.tools_history_2;
      ConstraintLayout toolsHistory2 = rootView.findViewById(R.id.tools_history_2);
      if (toolsHistory2 == null) {
        break missingId;
      }

      id = R.id.tools_history_3;
      ConstraintLayout toolsHistory3 = rootView.findViewById(R.id.tools_history_3);
      if (toolsHistory3 == null) {
        break missingId;
      }

      id = R.id.tools_history_4;
      ConstraintLayout toolsHistory4 = rootView.findViewById(R.id.tools_history_4);
      if (toolsHistory4 == null) {
        break missingId;
      }

      id = R.id.tools_history_5;
      ConstraintLayout toolsHistory5 = rootView.findViewById(R.id.tools_history_5);
      if (toolsHistory5 == null) {
        break missingId;
      }

      // The container lookup comes after all five numbered ConstraintLayouts. Its absence is
      // reported only when every tools_history_1 to tools_history_5 is present.
      id = R.id.tools_history_container;
      CardView toolsHistoryContainer = rootView.findViewById(R.id.tools_history_container);
      if (toolsHistoryContainer == null) {
        break missingId;
      }

      id = R.id.tools_history_cv_1;
      CardView toolsHistoryCv1 = rootView.findViewById(R.id.tools_history_cv_1);
      if (toolsHistoryCv1 == null) {
        break missingId;
      }

      id = R.id.tools_history_cv_2;
      CardView toolsHistoryCv2 = rootView.findViewById(R.id.tools_history_cv_2);
      if (toolsHistoryCv2 == null) {
        break missingId;
      }

      id = R.id.tools_history_cv_3;
      CardView toolsHistoryCv3 = rootView.findViewById(R.id.tools_history_cv_3);
      if (toolsHistoryCv3 == null) {
        break missingId;
      }

      id = R.id.tools_history_cv_4;
      CardView toolsHistoryCv4 = rootView.findViewById(R.id.tools_history_cv_4);
      if (toolsHistoryCv4 == null) {
        break missingId;
      }

      id = R.id.tools_history_cv_5;
      CardView toolsHistoryCv5 = rootView.findViewById(R.id.tools_history_cv_5);
      if (toolsHistoryCv5 == null) {
        break missingId;
      }

      // The fallback images are checked before the FrameLayouts and the numbered images. A layout
      // missing both tools_history_fallback_3 and tools_history_im_3 reports the fallback id
      // first.
      id = R.id.tools_history_fallback_1;
      ImageView toolsHistoryFallback1 = rootView.findViewById(R.id.tools_history_fallback_1);
      if (toolsHistoryFallback1 == null) {
        break missingId;
      }

      id = R.id.tools_history_fallback_2;
      ImageView toolsHistoryFallback2 = rootView.findViewById(R.id.tools_history_fallback_2);
      if (toolsHistoryFallback2 == null) {
        break missingId;
      }

      id = R.id.tools_history_fallback_3;
      ImageView toolsHistoryFallback3 = rootView.findViewById(R.id.tools_history_fallback_3);
      if (toolsHistoryFallback3 == null) {
        break missingId;
      }

      id = R.id.tools_history_fallback_4;
      ImageView toolsHistoryFallback4 = rootView.findViewById(R.id.tools_history_fallback_4);
      if (toolsHistoryFallback4 == null) {
        break missingId;
      }

      id = R.id.tools_history_fallback_5;
      ImageView toolsHistoryFallback5 = rootView.findViewById(R.id.tools_history_fallback_5);
      if (toolsHistoryFallback5 == null) {
        break missingId;
      }

      id = R.id.tools_history_fl1;
      FrameLayout toolsHistoryFl1 = rootView.findViewById(R.id.tools_history_fl1);
      if (toolsHistoryFl1 == null) {
        break missingId;
      }

      id = R.id.tools_history_fl2;
      FrameLayout toolsHistoryFl2 = rootView.findViewById(R.id.tools_history_fl2);
      if (toolsHistoryFl2 == null) {
        break missingId;
      }

      id = R.id.tools_history_fl3;
      FrameLayout toolsHistoryFl3 = rootView.findViewById(R.id.tools_history_fl3);
      if (toolsHistoryFl3 == null) {
        break missingId;
      }

      id = R.id.tools_history_fl4;
      FrameLayout toolsHistoryFl4 = rootView.findViewById(R.id.tools_history_fl4);
      if (toolsHistoryFl4 == null) {
        break missingId;
      }

      id = R.id.tools_history_fl5;
      FrameLayout toolsHistoryFl5 = rootView.findViewById(R.id.tools_history_fl5);
      if (toolsHistoryFl5 == null) {
        break missingId;
      }

      id = R.id.tools_history_heading;
      TextView toolsHistoryHeading = rootView.findViewById(R.id.tools_history_heading);
      if (toolsHistoryHeading == null) {
        break missingId;
      }

      id = R.id.tools_history_here_tv;
      TextView toolsHistoryHereTv = rootView.findViewById(R.id.tools_history_here_tv);
      if (toolsHistoryHereTv == null) {
        break missingId;
      }

      id = R.id.tools_history_im_1;
      ImageView toolsHistoryIm1 = rootView.findViewById(R.id.tools_history_im_1);
      if (toolsHistoryIm1 == null) {
        break missingId;
      }

      id = R.id.tools_history_im_2;
      ImageView toolsHistoryIm2 = rootView.findViewById(R.id.tools_history_im_2);
      if (toolsHistoryIm2 == null) {
        break missingId;
      }

      id = R.id.tools_history_im_3;
      ImageView toolsHistoryIm3 = rootView.findViewById(R.id.tools_history_im_3);
      if (toolsHistoryIm3 == null) {
        break missingId;
      }

      id = R.id.tools_history_im_4;
      ImageView toolsHistoryIm4 = rootView.findViewById(R.id.tools_history_im_4);
      if (toolsHistoryIm4 == null) {
        break missingId;
      }

      id = R.id.tools_history_im_5;
      ImageView toolsHistoryIm5 = rootView.findViewById(R.id.tools_history_im_5);
      if (toolsHistoryIm5 == null) {
        break missingId;
      }

      // These two lookups sit between the numbered images and the tool sections. Lookup order, not
      // layout position, decides which missing id is reported first.
      id = R.id.tools_history_ll;
      LinearLayout toolsHistoryLl = rootView.findViewById(R.id.tools_history_ll);
      if (toolsHistoryLl == null) {
        break missingId;
      }

      id = R.id.tools_history_view_all;
      TextView toolsHistoryViewAll = rootView.findViewById(R.id.tools_history_view_all);
      if (toolsHistoryViewAll == null) {
        break missingId;
      }

      id = R.id.tools_photo_grid;
      ImageView toolsPhotoGrid = rootView.findViewById(R.id.tools_photo_grid);
      if (toolsPhotoGrid == null) {
        break missingId;
      }

      id = R.id.tools_photo_grid_cl;
      ConstraintLayout toolsPhotoGridCl = rootView.findViewById(R.id.tools_photo_grid_cl);
      if (toolsPhotoGridCl == null) {
        break missingId;
      }

      id = R.id.tools_photo_grid_tv;
      TextView toolsPhotoGridTv = rootView.findViewById(R.id.tools_photo_grid_tv);
      if (toolsPhotoGridTv == null) {
        break missingId;
      }

      id = R.id.tools_resize_photo;
      ImageView toolsResizePhoto = rootView.findViewById(R.id.tools_resize_photo);
      if (toolsResizePhoto == null) {
        break missingId;
      }

      id = R.id.tools_resize_photo_cl;
      ConstraintLayout toolsResizePhotoCl = rootView.findViewById(R.id.tools_resize_photo_cl);
      if (toolsResizePhotoCl == null) {
        break missingId;
      }

      id = R.id.tools_resize_photo_tv;
      TextView toolsResizePhotoTv = rootView.findViewById(R.id.tools_resize_photo_tv);
      if (toolsResizePhotoTv == null) {
        break missingId;
      }

      id = R.id.tools_section_caption;
      LinearLayout toolsSectionCaption = rootView.findViewById(R.id.tools_section_caption);
      if (toolsSectionCaption == null) {
        break missingId;
      }

      id = R.id.tools_section_caption_tv;
      TextView toolsSectionCaptionTv = rootView.findViewById(R.id.tools_section_caption_tv);
      if (toolsSectionCaptionTv == null) {
        break missingId;
      }

      id = R.id.tools_section_container;
      LinearLayout toolsSectionContainer = rootView.findViewById(R.id.tools_section_container);
      if (toolsSectionContainer == null) {
        break missingId;
      }

      id = R.id.tools_section_dp_download;
      CardView toolsSectionDpDownload = rootView.findViewById(R.id.tools_section_dp_download);
      if (toolsSectionDpDownload == null) {
        break missingId;
      }

      id = R.id.tools_section_dp_download_btn;
      // This is the one lookup whose result must be a Button. A layout that turns this widget into
      // something not extending Button fails at this assignment with a ClassCastException, not
      // with the NullPointerException below.
      Button toolsSectionDpDownloadBtn = rootView.findViewById(R.id.tools_section_dp_download_btn);
      if (toolsSectionDpDownloadBtn == null) {
        break missingId;
      }

      id = R.id.tools_section_dp_download_ll;
      LinearLayout toolsSectionDpDownloadLl = rootView.findViewById(R.id.tools_section_dp_download_ll);
      if (toolsSectionDpDownloadLl == null) {
        break missingId;
      }

      id = R.id.tools_section_dp_download_tv;
      TextView toolsSectionDpDownloadTv = rootView.findViewById(R.id.tools_section_dp_download_tv);
      if (toolsSectionDpDownloadTv == null) {
        break missingId;
      }

      id = R.id.tools_section_hashtag;
      LinearLayout toolsSectionHashtag = rootView.findViewById(R.id.tools_section_hashtag);
      if (toolsSectionHashtag == null) {
        break missingId;
      }

      id = R.id.tools_section_hashtag_tv;
      TextView toolsSectionHashtagTv = rootView.findViewById(R.id.tools_section_hashtag_tv);
      if (toolsSectionHashtagTv == null) {
        break missingId;
      }

      id = R.id.tools_section_heading;
      TextView toolsSectionHeading = rootView.findViewById(R.id.tools_section_heading);
      if (toolsSectionHeading == null) {
        break missingId;
      }

      id = R.id.tools_story_maker;
      ImageView toolsStoryMaker = rootView.findViewById(R.id.tools_story_maker);
      if (toolsStoryMaker == null) {
        break missingId;
      }

      id = R.id.tools_story_maker_cl;
      ConstraintLayout toolsStoryMakerCl = rootView.findViewById(R.id.tools_story_maker_cl);
      if (toolsStoryMakerCl == null) {
        break missingId;
      }

      id = R.id.tools_wa_downloader;
      ImageView toolsWaDownloader = rootView.findViewById(R.id.tools_wa_downloader);
      if (toolsWaDownloader == null) {
        break missingId;
      }

      id = R.id.tools_wa_downloader_cl;
      ConstraintLayout toolsWaDownloaderCl = rootView.findViewById(R.id.tools_wa_downloader_cl);
      if (toolsWaDownloaderCl == null) {
        break missingId;
      }

      id = R.id.tools_wa_downloader_tv;
      TextView toolsWaDownloaderTv = rootView.findViewById(R.id.tools_wa_downloader_tv);
      if (toolsWaDownloaderTv == null) {
        break missingId;
      }

      // This TextView is looked up on its own and is not tied to the toolsStoryMaker ImageView or
      // its ConstraintLayout. Each of the three must be present separately.
      id = R.id.tools_wa_storymaker_tv;
      TextView toolsWaStorymakerTv = rootView.findViewById(R.id.tools_wa_storymaker_tv);
      if (toolsWaStorymakerTv == null) {
        break missingId;
      }

      id = R.id.tv_tools_sm_heading;
      TextView tvToolsSmHeading = rootView.findViewById(R.id.tv_tools_sm_heading);
      if (tvToolsSmHeading == null) {
        break missingId;
      }

      id = R.id.tv_tools_sm_progress_1;
      TextView tvToolsSmProgress1 = rootView.findViewById(R.id.tv_tools_sm_progress_1);
      if (tvToolsSmProgress1 == null) {
        break missingId;
      }

      id = R.id.tv_tools_sm_progress_2;
      TextView tvToolsSmProgress2 = rootView.findViewById(R.id.tv_tools_sm_progress_2);
      if (tvToolsSmProgress2 == null) {
        break missingId;
      }

      // This is the last lookup, so its id is the one reported only when every earlier view was
      // found. Any View subclass satisfies it.
      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only when no break ran, so every argument here is non-null. The root is cast to
      // ConstraintLayout at this point, after all lookups have passed.
      return new FragmentToolsBinding((ConstraintLayout) rootView, clToolsSmDownload, dotsLayout,
          imToolsSmDownload, lpiToolsSmProgress, nativeAdAreaTools, randomContainer,
          randomPagerTools, scrollMain, toolsCaptionCreator, toolsCaptionCreatorCl, toolsCaptionTv,
          toolsCollage, toolsCollageCl, toolsCollageTv, toolsDpDownload, toolsDpDownloadCl,
          toolsDpDownloadTv, toolsDpEditor, toolsDpEditorCl, toolsDpEditorTv, toolsHistory1,
          toolsHistory2, toolsHistory3, toolsHistory4, toolsHistory5, toolsHistoryContainer,
          toolsHistoryCv1, toolsHistoryCv2, toolsHistoryCv3, toolsHistoryCv4, toolsHistoryCv5,
          toolsHistoryFallback1, toolsHistoryFallback2, toolsHistoryFallback3, toolsHistoryFallback4,
          toolsHistoryFallback5, toolsHistoryFl1, toolsHistoryFl2, toolsHistoryFl3, toolsHistoryFl4,
          toolsHistoryFl5, toolsHistoryHeading, toolsHistoryHereTv, toolsHistoryIm1,
          toolsHistoryIm2, toolsHistoryIm3, toolsHistoryIm4, toolsHistoryIm5, toolsHistoryLl,
          toolsHistoryViewAll, toolsPhotoGrid, toolsPhotoGridCl, toolsPhotoGridTv, toolsResizePhoto,
          toolsResizePhotoCl, toolsResizePhotoTv, toolsSectionCaption, toolsSectionCaptionTv,
          toolsSectionContainer, toolsSectionDpDownload, toolsSectionDpDownloadBtn,
          toolsSectionDpDownloadLl, toolsSectionDpDownloadTv, toolsSectionHashtag,
          toolsSectionHashtagTv, toolsSectionHeading, toolsStoryMaker, toolsStoryMakerCl,
          toolsWaDownloader, toolsWaDownloaderCl, toolsWaDownloaderTv, toolsWaStorymakerTv,
          tvToolsSmHeading, tvToolsSmProgress1, tvToolsSmProgress2, view);
    }
    // getResourceName turns the numeric id left by the failing lookup into a readable name of the
    // form package:id/entry. A missing dotsLayout, for example, ends with id/dotsLayout in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means callers never receive a binding with null fields. The message names
    // only the first missing id, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
