/*
 * Runs the post saver home screen. It shows a three-page pager for post, DP and profile downloads,
 * tool tiles that open other activities and log analytics, a rating prompt, an invite card that
 * shares the app logo, a Telegram button and a native ad. onViewCreated first fills the binding
 * and the lateinit view and helper fields. Then it loads an ad if the SHOW_ADS preference allows
 * it, recolours everything for night or light mode and wires the listeners; every later method
 * reads those fields. downloadPost lets other code pass a link to the post download page after a
 * short delay.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import admost.sdk.AdMostView
import admost.sdk.AdMostViewBinder
import admost.sdk.listener.AdMostViewListener
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.calvetec.in_app_review.EmojiRatingBar
import com.calvetec.in_app_review.InAppReviewFlow
import instagram.photo.video.downloader.repost.insta.BuildConfig
import instagram.photo.video.downloader.repost.insta.DpDownloadActivity
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ads.AdConstants
import instagram.photo.video.downloader.repost.insta.ads.AdMostStatics
import instagram.photo.video.downloader.repost.insta.ads.loadWideNative
import instagram.photo.video.downloader.repost.insta.databinding.FragmentHomePostSaverBinding
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagMakerActivity
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.photogrid.PhotoGridIntroActivity
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.joinTelegram
import instagram.photo.video.downloader.repost.insta.whatsapp.WhatsappActivity
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.backgroundDrawable

/**
 * The layout id passed to Fragment is inflated by the base class, so onViewCreated only binds to
 * the view that already exists.
 */
class PostSaverFragment : Fragment(R.layout.fragment_home_post_saver) {

    /**
     * Holds the current AdMost banner so it can be destroyed before a reload and when the view
     * goes away; it stays null on the non-AdMost ad path.
     */
    var ad: AdMostView? = null
    /**
     * Set in onViewCreated and read with !! by every later method, so none of them may run before
     * the view is created.
     */
    var binding: FragmentHomePostSaverBinding? = null
    /**
     * Assigned only in setupViewPager; downloadPost checks isInitialized before it uses this
     * field.
     */
    lateinit var postDownloadFragment: PostDownloadFragment
    lateinit var dpDownloadFragment: DpDownloadFragment
    lateinit var profileDownloadFragment: ProfileDownloadFragment
    /**
     * Created from the hosting activity; the rating buttons and both theme methods use it to start
     * the review flow and restyle the rating views.
     */
    lateinit var inapp: InAppReviewFlow
    lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * The rating views below are looked up by id in the fragment's view, some with ids from the
     * in-app review library, so the layout must contain them.
     */
    lateinit var rateNow: TextView
    lateinit var rateLater: TextView
    lateinit var ratingValue: EmojiRatingBar
    lateinit var ratingTitle: TextView
    lateinit var ratingSubTitle:TextView
    lateinit var rateImgDown: ImageView
    lateinit var rateImgUp: ImageView
    lateinit var ratingLike: TextView
    lateinit var ratingDislike: TextView
    lateinit var ratingParent: ConstraintLayout

    /**
     * Order matters here: binding, inapp and the rating views must be assigned before the theme
     * methods and initViews use them, and binding must exist before showAd, whose ad callbacks
     * write into binding.nativeAdAreaPS.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomePostSaverBinding.bind(view)
        inapp = InAppReviewFlow(requireActivity())
        // getInstance() returning null would throw here, because of the !!.
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        rateNow = view.findViewById(com.calvetec.in_app_review.R.id.rate_now)
        rateLater = view.findViewById(com.calvetec.in_app_review.R.id.rate_later)
        ratingValue = view.findViewById(com.calvetec.in_app_review.R.id.rating_bar)
        ratingTitle = view.findViewById(R.id.ratingTitleTv)
        ratingSubTitle = view.findViewById(R.id.ratingMessageTv1)
        rateImgDown = view.findViewById(R.id.imgDown)
        rateImgUp = view.findViewById(R.id.imgUp)
        ratingLike = view.findViewById(R.id.ratingLike)
        ratingDislike = view.findViewById(R.id.ratingDislike)
        ratingParent = view.findViewById(R.id.parentContainer)
        // Ads default to on; they are skipped only when SHOW_ADS has been saved as false.
        if (sharedPrefUtil.getBoolean("SHOW_ADS", true))
            showAd()
        // Defaults to light mode when the preference was never set.
        val isNightMode = sharedPrefUtil.getBoolean("IS_NIGHT_MODE",false)
        if(isNightMode){
            switchToDarkMode()
        }else switchToLightMode()
        initViews()
    }

    /**
     * Destroys the AdMost view before the fragment's view goes away and clears the reference; the
     * ?. makes this a no-op when the wide native path was used and ad is still null.
     */
    override fun onDestroyView() {
        ad?.destroy()
        ad = null
        super.onDestroyView()
    }

    /**
     * BuildConfig.USE_ADMOST picks the ad network at build time; on the AdMost path the 250 height
     * selects the large native layout in getNativeBannerAdMost.
     */
    private fun showAd(){
        if (BuildConfig.USE_ADMOST){
            getNativeBannerAdMost(250)
        }else{
            loadNativeBigNativeAdWideCta()
        }
    }

    /**
     * Builds the pager, then attaches click handlers. Each tool tile logs a downPageClicked event
     * whose ClickedOn value names the tile. It also shows or hides the rating dialog based on the
     * RATED preference.
     */
    private fun initViews() {
        setupViewPager(binding!!.vpPostSaver)

        binding!!.llHashTagMakerLayout.setOnClickListener {
            requireActivity().startActivity(
                Intent(activity, HashtagMakerActivity::class.java)
            )
            val bundle = Bundle()
            bundle.putString("ClickedOn", "hashtags")
            addAnalytics("downPageClicked", bundle, false)
        }
        binding!!.llCaptionGenerator.setOnClickListener {
            requireActivity().startActivity(
                Intent(activity, HashtagMakerActivity::class.java)
            )
            val bundle = Bundle()
            bundle.putString("ClickedOn", "caption generator")
            addAnalytics("downPageClicked", bundle, false)
        }
        binding!!.llPhotoGrid.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("ClickedOn", "photo grid")
            addAnalytics("downPageClicked", bundle, false)
            requireActivity().startActivity(
                Intent(activity, PhotoGridIntroActivity::class.java)
            )
        }
        binding!!.dpDownload.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("ClickedOn", "dpdownload")
            addAnalytics("downPageClicked", bundle, false)
            requireActivity().startActivity(
                Intent(activity, DpDownloadActivity::class.java)
            )
        }
        // The review flow receives the chosen emoji rating and 4f. RATED is saved as true whatever
        // the rating was, so the dialog stays hidden on every later visit because of the check
        // below.
        rateNow.setOnClickListener {
            inapp.startInAppReviewFlow(
                ratingValue.rating,
                4f
            )
            sharedPrefUtil.saveBoolean("RATED", true)
            binding!!.ratingDialog.visibility = View.GONE
        }

        // Later only hides the dialog for this view; RATED is not saved, so the prompt returns the
        // next time the view is created.
        rateLater.setOnClickListener {
            binding!!.ratingDialog.visibility = View.GONE
        }
        // Closing the invite card hides it only until the view is created again; nothing is
        // persisted.
        binding!!.imgPsInviteClose.setOnClickListener {
            binding!!.rlPsInvite.visibility = View.GONE
        }
        // context can be null once the fragment is detached, so the Telegram call is skipped in
        // that case.
        binding!!.btnTelegram.setOnClickListener {
            context?.let { joinTelegram(it) }
        }

        // Runs on every view creation, so the dialog is visible unless a previous Rate now tap
        // saved RATED.
        if (sharedPrefUtil.getBoolean("RATED", false))
            binding!!.ratingDialog.visibility = View.GONE
        else binding!!.ratingDialog.visibility = View.VISIBLE

        // Switches HomeActivity to its tools tab; the cast throws if this fragment is hosted by
        // any other activity.
        binding!!.cvPsToolsAll.setOnClickListener {
            (requireActivity() as HomeActivity).moveToTab(R.id.navTools, null, 2)
        }

        // Shares the app logo together with the invite text
        binding!!.rlPsInvite.setOnClickListener {
            val bm = BitmapFactory.decodeResource(resources, R.drawable.ic_app_logo)
            // The path is always Pictures/Share.png, so each tap overwrites the logo written by
            // the previous tap.
            val loc =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .toString() + "/Share" + ".png"
            val file = File(loc)
            try {

                // The logo is written as a PNG at quality 100. PNG is lossless, so the quality
                // value does not change the output.
                val outStream = FileOutputStream(file)
                bm.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                outStream.flush()
                outStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // The logo could not be written: the invite text is shared alone.
                val textIntent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                    Intent.EXTRA_TEXT, getString(R.string.share_text_home) + " " + getString(R.string.share_url_home)
                )
                startActivity(Intent.createChooser(textIntent, getString(R.string.share_with)))
                return@setOnClickListener
            }
            // The file must be exposed through a FileProvider content URI rather than a file path
            // before another app can read it; the authority string must match a provider declared
            // for the app.
            val data: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    "story.reels.downloader.video.easyfile.fileprovider", file
            )
            // One ACTION_SEND carries both the image stream and the invite text; with type
            // image/png the chooser lists apps that accept images.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_STREAM, data)
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share_text_home) + " " + getString(R.string.share_url_home)
            )
            shareIntent.type = "image/png"
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_with)))
        }
    }
    /**
     * Paints the screen black with white text and gives the invite and Telegram cards
     * rounded_black backgrounds. The rating panel gets the dark_mode_bg background, a pink Rate
     * now button, a black_dark Later button and pink like/dislike labels and arrows.
     */
    private fun switchToDarkMode() {
        val white = ContextCompat.getColor(requireContext(), R.color.white)
        val black = ContextCompat.getColor(requireContext(), R.color.black)
        binding!!.clPostSaverRoot.setBackgroundColor(black)
        binding!!.ctlPostSaver.setContentScrimColor(black)
        binding!!.llPostSaver.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_lower_dark_mode))
        binding!!.cvPsTools.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.card_bg_dark))

        binding!!.llHashTagMakerText.setTextColor(white)
        binding!!.llCaptionGeneratorText.setTextColor(white)
        binding!!.llPhotoGridText.setTextColor(white)
        binding!!.dpDownloadText.setTextColor(white)
        binding!!.cvPsToolsTitle.setTextColor(white)

        // backgroundDrawable is the Anko property, which sets the view background the same way as
        // setBackgroundDrawable above.
        binding!!.rlPsInvite.backgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_black)
        binding!!.clTelegram.backgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_black)
        binding!!.tvPsInviteText.setTextColor(white)
        binding!!.tvJoinInStore.setTextColor(white)
        binding!!.tvJoinInStoreDesc.setTextColor(white)
        binding!!.tvPsInviteDes.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_e0))
        binding!!.imgPsInviteClose.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))

        // The rating title and message are set here as well as coloured, so both themes show the
        // same strings.
        inapp.changeBackgroundOfView(ratingParent, ContextCompat.getColor(requireContext(), R.color.dark_mode_bg))
        inapp.changeTextOfView(ratingTitle, getString(R.string.enjoying_instore))
        inapp.changeTextOfView(ratingSubTitle, getString(R.string.please_rate_us_and_show_your_love))
        inapp.changeTextColorOfView(ratingTitle, white)
        inapp.changeTextColorOfView(ratingSubTitle, ContextCompat.getColor(requireContext(), R.color.white_e0))
        inapp.changeBackgroundOfView(rateNow, ContextCompat.getColor(requireContext(), R.color.pink))
        inapp.changeTextColorOfView(rateNow, white)
        inapp.changeBackgroundOfView(rateLater, ContextCompat.getColor(requireContext(), R.color.black_dark))
        inapp.changeTextColorOfView(rateLater, white)
        inapp.changeTextColorOfView(ratingLike, ContextCompat.getColor(requireContext(), R.color.pink))
        inapp.changeTextColorOfView(ratingDislike, ContextCompat.getColor(requireContext(), R.color.pink))
        inapp.changeTintOfArrow(rateImgDown, ContextCompat.getColor(requireContext(), R.color.pink))
        inapp.changeTintOfArrow(rateImgUp, ContextCompat.getColor(requireContext(), R.color.pink))
    }

    /**
     * Mirrors switchToDarkMode with light colours: a white_lilac root, a deep_purple scrim and a
     * purple rounded header.
     */
    private fun switchToLightMode() {
        // Here black holds the white colour and white holds the black colour, so the tile texts
        // below become black and the rating panel background and Rate now text become white.
        val black = ContextCompat.getColor(requireContext(), R.color.white)
        val white = ContextCompat.getColor(requireContext(), R.color.black)
        binding!!.clPostSaverRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_lilac))
        binding!!.ctlPostSaver.setContentScrimColor(ContextCompat.getColor(requireContext(), R.color.deep_purple))
        binding!!.llPostSaver.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_lower_dark_purple))
        binding!!.cvPsTools.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.card_bg))

        binding!!.llHashTagMakerText.setTextColor(white)
        binding!!.llCaptionGeneratorText.setTextColor(white)
        binding!!.llPhotoGridText.setTextColor(white)
        binding!!.dpDownloadText.setTextColor(white)
        binding!!.cvPsToolsTitle.setTextColor(white)

        binding!!.rlPsInvite.backgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_white)
        binding!!.tvPsInviteText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        binding!!.tvPsInviteDes.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_2))
        binding!!.imgPsInviteClose.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))

        inapp.changeBackgroundOfView(ratingParent, black)
        inapp.changeTextOfView(ratingTitle, getString(R.string.enjoying_instore))
        inapp.changeTextOfView(ratingSubTitle, getString(R.string.please_rate_us_and_show_your_love))
        inapp.changeTextColorOfView(ratingTitle, ContextCompat.getColor(requireContext(), R.color.black))
        inapp.changeTextColorOfView(ratingSubTitle, ContextCompat.getColor(requireContext(), R.color.grey_2))
        inapp.changeBackgroundOfView(rateNow, ContextCompat.getColor(requireContext(), R.color.pink))
        inapp.changeTextColorOfView(rateNow, black)
        inapp.changeBackgroundOfView(rateLater, ContextCompat.getColor(requireContext(), R.color.white_lilac))
        inapp.changeTextColorOfView(rateLater, ContextCompat.getColor(requireContext(), R.color.black))
        inapp.changeTextColorOfView(ratingLike, ContextCompat.getColor(requireContext(), R.color.pink))
        inapp.changeTextColorOfView(ratingDislike, ContextCompat.getColor(requireContext(), R.color.pink))
        inapp.changeTintOfArrow(rateImgDown, ContextCompat.getColor(requireContext(), R.color.pink))
        inapp.changeTintOfArrow(rateImgUp, ContextCompat.getColor(requireContext(), R.color.pink))
    }

    /**
     * Forwards to AnalyticsProvider; every call in this fragment passes firebaseOnly as false.
     */
    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean) {
        AnalyticsProvider.logEvent(event, bundle, firebaseOnly)
    }

    /**
     * Builds the three-page pager in the order post download (index 0), DP (index 1), profile (index 2).
     * onPageSelected relies on these indices for its analytics names.
     */
    private fun setupViewPager(viewPager: ViewPager?) {
        postDownloadFragment = PostDownloadFragment()
        dpDownloadFragment = DpDownloadFragment()
        profileDownloadFragment = ProfileDownloadFragment()

        // The three pages are added in order, and the titles given here become the tab labels.
        val adapter = WhatsappActivity.ViewPagerAdapter(childFragmentManager, 1)
        adapter.addFragment(postDownloadFragment, getString(R.string.post))
        adapter.addFragment(dpDownloadFragment, getString(R.string.dp))
        adapter.addFragment(profileDownloadFragment, getString(R.string.profile))


        viewPager!!.adapter = adapter
        // A limit of 2 covers the other two pages, so no page fragment is destroyed when the user
        // swipes between them.
        viewPager.offscreenPageLimit = 2
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) in the loop below is
        // non-null for each index up to adapter.count.
        binding!!.tlPostSaver.setupWithViewPager(binding!!.vpPostSaver)
        val mContext = requireContext()
        // Each tab's default view is replaced by an inflated text view that shows the same page
        // title with the download icon drawn on its right.
        for (i in 0 until adapter.count) {
            val tabTwo = LayoutInflater.from(mContext)
                    .inflate(R.layout.post_download_tab_view, null) as AppCompatTextView
            tabTwo.text = adapter.getPageTitle(i)
            tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_download_tab, 0)
            binding!!.tlPostSaver.getTabAt(i)!!.customView = tabTwo
        }
        // Setting item 0 before the listener is added does not log a tab selection for the first
        // page.
        viewPager.currentItem = 0
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {

            }

            // Logs a downPageClicked event for each page change. With the three pages added above,
            // positions 0, 1 and 2 map to "post download tab", "dp tab" and "ProfileTab". Any
            // other position would use the tab's text, so a tab titled X gives "X Tab".
            override fun onPageSelected(position: Int) {
                val bundle = Bundle()
                val tabName = when (position) {
                    0 -> {
                        "post download tab"

                    }
                    1 -> {
                        "dp tab"
                    }
                    2 -> {
                        "ProfileTab"

                    }
                    else -> {
                        "${binding!!.tlPostSaver.getTabAt(position)?.text} Tab"
                    }
                }
                bundle.putString("ClickedOn", tabName)
                addAnalytics("downPageClicked", bundle, false)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Builds and loads an AdMost native banner into nativeAdAreaPS. height 250 selects the 250
     * layout with a main image, and any other value selects the 50 layout without one; each picks
     * its dark variant when IS_NIGHT_MODE is true.
     */
    private fun getNativeBannerAdMost(height: Int) {
        // Destroys any earlier banner first so that a repeat call does not leave the previous ad
        // alive once ad is reassigned.
        ad?.destroy()
        val adIntegrationType = AdMostStatics.ADZONES.BANNER
        val adMostViewListener = object : AdMostViewListener {
            // Each ready ad replaces whatever the container held, so the container never holds
            // more than one ad view.
            override fun onReady(network: String, ecpm: Int, adView: View) {
                binding!!.nativeAdAreaPS.removeAllViews()
                binding!!.nativeAdAreaPS.addView(adView)
            }

            // A failed load is ignored, and the container keeps its previous content.
            override fun onFail(errorCode: Int) {}

            // Ad clicks are logged as tools_ad_click.
            override fun onClick(network: String) {
                AnalyticsManager.logEvent("tools_ad_click", true)
            }
        }

        val builder = if (height == 250)
            AdMostViewBinder.Builder(if(sharedPrefUtil.getBoolean("IS_NIGHT_MODE",false)) R.layout.ad_native_250_dark else R.layout.ad_native_250)
                .iconImageId(R.id.ad_app_icon)
                .titleId(R.id.ad_headline)
                .callToActionId(R.id.ad_call_to_action)
                .textId(R.id.ad_body)
                .attributionId(R.id.ad_attribution)
                .mainImageId(R.id.ad_image)
                .isRoundedMode(true).build()
        else
            AdMostViewBinder.Builder(if(sharedPrefUtil.getBoolean("IS_NIGHT_MODE",false)) R.layout.ad_native_50_dark else R.layout.ad_native_50)
                    .iconImageId(R.id.ad_app_icon)
                    .titleId(R.id.ad_headline)
                    .callToActionId(R.id.ad_call_to_action)
                    .textId(R.id.ad_body)
                    .attributionId(R.id.ad_attribution)
                    .isRoundedMode(true).build()

        // The ad id comes from the BANNER zone, and the binder decides which views in the chosen
        // layout receive the icon, title, body, call to action and attribution.
        ad = AdMostView(
            activity,
            AdMostStatics.getAdId(adIntegrationType),
            adMostViewListener,
            builder
        )
        // Loading starts with the N_ToolsFragment tag; the listener above receives the result.
        ad!!.load("N_ToolsFragment")
    }

    /**
     * The non-AdMost path hands the context, the fragment lifecycle, the container and the
     * HOME_PAGE_N id to loadWideNative.
     */
    private fun loadNativeBigNativeAdWideCta(){
        loadWideNative(requireContext(), lifecycle,binding!!.nativeAdAreaPS,AdConstants.getAdId(AdConstants.ADS.HOME_PAGE_N))
    }

    /**
     * Passes a link, with its route and source flags, to the post download page's clipboard
     * checker. Every parameter has a default, so a call with no arguments passes an empty link.
     */
    fun downloadPost(instaLink:String="",skipIfSame:Boolean =false,downloadRoute:String="",isFromWebView:Boolean=false) {
        // A new single-thread scheduler is created for each call, used for one delayed task and
        // then shut down.
        val executor = Executors.newSingleThreadScheduledExecutor()
        // The task runs 200 ms later on the scheduler thread and hops to the UI thread before it
        // touches the fragment.
        executor.schedule({
            // running the checker on the UI thread
            requireActivity().runOnUiThread {
                // postDownloadFragment is assigned only in setupViewPager. If this runs before the
                // view is created, the link is not lost silently: a PostDownloadSkipped event
                // records its url, route and reason.
                if (::postDownloadFragment.isInitialized){
                    postDownloadFragment.checkClipBoardForNewUrl(instaLink,skipIfSame,downloadRoute,isFromWebView)
                }else{
                    AnalyticsProvider.logEvent(
                        "PostDownloadSkipped",
                        Bundle().apply {
                            putString("url", instaLink)
                            putString("route", downloadRoute)
                            putString("reason", "PostDownloadFragment not initialized")
                        }
                    )
                }
            }

        }, 200, TimeUnit.MILLISECONDS)
        // shutdown stops new tasks only; by default the already scheduled 200 ms task still runs,
        // after which the thread ends.
        executor.shutdown()
    }

}
